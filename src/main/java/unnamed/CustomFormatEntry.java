package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

/** One numbered entry of a multi-entry custom format ad: its image and its link (DfpModel's Link_Entry<n>). */
public final class CustomFormatEntry {
    private final NativeAd.Image content;
    private final String url;

    public CustomFormatEntry(int index, NativeCustomFormatAd ad) {
        this.content = ad.getImage("Image_Entry" + index);
        CharSequence link = ad.getText(DfpModel.companion.getLinkEntry(index));
        this.url = link != null ? link.toString() : null;
    }

    public NativeAd.Image getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
