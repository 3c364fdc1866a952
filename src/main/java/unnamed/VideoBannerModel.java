/*
 * Data for a video banner: image URI, text, link, mode and palette, plus a listener. onClick
 * forwards the stored link to the listener given at construction.
 */
package unnamed;

import android.net.Uri;

import com.philips.uicomponent.utils.gam.VideoDataModel;

public final class VideoBannerModel {
    public final Uri imageUrl;

    public final String text;

    public final String link;

    public final VideoDataModel.Mode mode;

    public final String palette;

    public final LinkClickListener onClickListener;

    public final Uri getImageUrl() {
        return this.imageUrl;
    }

    public final VideoDataModel.Mode getMode() {
        return this.mode;
    }

    public final String getPalette() {
        return this.palette;
    }

    public final String getText() {
        return this.text;
    }

    public final void onClick() {
        // The listener is called without a check, so a null listener makes this throw
        // NullPointerException.
        this.onClickListener.onLinkClick(this.link);
    }

    public VideoBannerModel(Uri imageUrl, String text, String link, VideoDataModel.Mode mode, String palette, VideoBannerModel.LinkClickListener onClickListener) {
        this.imageUrl = imageUrl;
        this.text = text;
        this.link = link;
        this.mode = mode;
        this.palette = palette;
        this.onClickListener = onClickListener;
    }

    /**
     * Receives the banner's link string when the banner is clicked.
     */
    public interface LinkClickListener {
        void onLinkClick(String url);
    }
}
