package unnamed;

import com.hp.babyplus.injections.ICMSDependency;

/** The name the CMS store and parser give CmsLocaleResolver. */
public class CmsLocaleManager extends CmsLocaleResolver {
    public CmsLocaleManager(ICMSDependency iCMSDependency) {
        super(iCMSDependency);
    }
}
