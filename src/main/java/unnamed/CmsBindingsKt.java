/*
 * Static helper that stores the given CMS content repository in the SoundsFragment's
 * cmsDataFactory field.
 */
package unnamed;

import com.hp.babyplus.baby20.cms.CmsContentRepository;

public abstract class CmsBindingsKt {
    public static void setCmsConfig(SoundsFragment soundsFragment, CmsContentRepository any) {
        soundsFragment.cmsDataFactory = any;
    }
}
