/*
 * Reads the float growthGraphAspectRatio attribute, with no namespace, from the parser's current
 * tag.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;

public class GrowthGraphConfig {
    public final float aspectRatio;

    public GrowthGraphConfig(XmlPullParser attrs) {
        // A missing attribute makes parseFloat throw; non-numeric text also throws.
        this.aspectRatio = Float.parseFloat(attrs.getAttributeValue(null, "growthGraphAspectRatio"));
    }
}
