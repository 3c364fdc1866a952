package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

/** One numbered entry of a multi-entry custom format ad: its image, its text and its link (DfpModel's Link_Entry<n>). */
public final class CustomFormatEntry {
    private final NativeAd.Image content;
    private final String url;
    private final String body;

    public CustomFormatEntry(int index, NativeCustomFormatAd ad) {
        this.content = ad.getImage("Image_Entry" + index);
        CharSequence link = ad.getText(DfpModel.companion.getLinkEntry(index));
        this.url = link != null ? link.toString() : null;
        CharSequence text = ad.getText("Body_Entry" + index);
        this.body = text != null ? text.toString() : null;
    }

    public NativeAd.Image getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    /** The entry's text, which a video ad's companion shows under its image. */
    public String getBody() {
        return body;
    }
}
