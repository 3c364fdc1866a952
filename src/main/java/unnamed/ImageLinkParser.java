package unnamed;

import com.contentful.java.cda.CDAAsset;
import com.contentful.java.cda.CDAEntry;
import com.contentful.java.cda.image.ImageOption;

public final class ImageLinkParser {
    /**
     * The entry's Image asset gives the model its HTTPS URL; without one the URL stays as it was.
     */
    public final void parseImageLink(HasImageUrl model, CDAEntry cdaEntry) {
        CDAAsset cdaAsset = cdaEntry.getField("Image");
        if (cdaAsset != null) {
            model.setImageURL(ImageOption.https().apply(cdaAsset.url()));
        }
    }
}
