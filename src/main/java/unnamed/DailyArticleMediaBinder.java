/*
 * Copies the media field of a Contentful entry onto a model: the asset URL, rewritten to HTTPS,
 * and its MIME type. If the entry has no media asset, the model is left unchanged.
 */
package unnamed;

import com.contentful.java.cda.CDAAsset;
import com.contentful.java.cda.CDAEntry;
import com.contentful.java.cda.image.ImageOption;
import kotlin.jvm.internal.Intrinsics;

public final class DailyArticleMediaBinder {
    public final void bindMedia(HasMedia hasMedia, CDAEntry cdaEntry) {
        Intrinsics.checkNotNullParameter(hasMedia, "dailyArticleCardModel");
        Intrinsics.checkNotNullParameter(cdaEntry, "cdaEntry");
        CDAAsset cdaAsset = (CDAAsset) cdaEntry.getField(CardFieldKeys.mediaField());
        if (cdaAsset != null) {
            // The image option rewrites the asset URL to use the https scheme before it is stored.
            String applyToHttps = ImageOption.https().apply(cdaAsset.url());
            Intrinsics.checkNotNull(applyToHttps);
            hasMedia.setMediaUrl(applyToHttps);
            String mimeType = cdaAsset.mimeType();
            // An asset with no MIME type is treated as MPEG audio.
            if (mimeType == null) {
                mimeType = "audio/mpeg";
            } else {
                Intrinsics.checkNotNull(mimeType);
            }
            hasMedia.setMediaType(mimeType);
        }
    }
}
