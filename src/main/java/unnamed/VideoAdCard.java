/*
 * Builds a video ad card model from a DfpModel. The constructor fills the title, subtitle, images,
 * palette, button labels and custom-format rows from the ad data, and the getters then expose
 * them. Images and palette are filled only while still blank, and the subtitle only when the body
 * is non-blank. The card type decides isProgressive, and the icon and title resource accessors
 * read and write cardPosition and cardIndex.
 */
package unnamed;

import android.net.Uri;
import android.text.SpannableString;

import androidx.databinding.ObservableField;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.philips.uicomponent.constants.DPUICardType;
import com.philips.uicomponent.utils.gam.VideoAdFormatting;
import com.philips.uicomponent.utils.gam.VideoControllerCallback;
import com.philips.uicomponent.widgets.DPUIButton;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VideoAdCard extends BaseChipCard implements GamCardModel {

    public final DfpModel dfpModel;

    public final VideoAdFormatting videoAdFormatting;

    public final VideoControllerCallback.AdEventListener videoCallback;

    public int cardPosition;

    public DPUICardType cardType;

    public ArrayList chips;

    public int cardIndex;

    /** The ad's aspect ratio as a ConstraintLayout dimension ratio ("16:9"), set when the card is bound. */
    public String aspectRatio;

    /** The ad's icon and preview image. */
    public final ImageRes iconImage = new ImageRes();
    public final ImageRes previewImage = new ImageRes();

    /** The ad's custom-format entries, one row each. */
    public final ArrayList<ImageTextItem> listItems = new ArrayList<>();

    /**
     * Kotlin default-argument bridge. Mask bit 8 gives the VideoCard type, bit 16 a new empty
     * chips list and bit 32 a null callback; any other bits are ignored here, and the marker is
     * unused.
     */
    public VideoAdCard(DfpModel dfpModel, VideoAdFormatting videoAdFormatting, int cardPosition, DPUICardType dpuiCardType, ArrayList chipsList, VideoControllerCallback.AdEventListener videoCallback, int cardIndex, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(dfpModel, videoAdFormatting, cardPosition, (mask & 8) != 0 ? DPUICardType.VideoCard : dpuiCardType, (mask & 16) != 0 ? new ArrayList() : chipsList, (mask & 32) != 0 ? null : videoCallback, cardIndex);
    }

    public VideoAdCard(DfpModel dfpModel, VideoAdFormatting videoAdFormatting, int cardPosition, DPUICardType dpuiCardType, ArrayList chipsList, VideoControllerCallback.AdEventListener videoCallback, int cardIndex) {
        // The headline is read before the null checks, so a null dfpModel fails in getHeadline
        // rather than at checkNotNullParameter. videoCallback is never checked and may be null.
        super(new CardTextModel(new TextContent(dfpModel.getHeadline()), null, null, 6, null), dpuiCardType, cardPosition, cardIndex, null, 16, null);
        NativeCustomFormatAd customFormatAd;
        Intrinsics.checkNotNullParameter(dfpModel, "dfpModel");
        Intrinsics.checkNotNullParameter(videoAdFormatting, "videoAdFormatting");
        Intrinsics.checkNotNullParameter(dpuiCardType, "dpuiCardType");
        Intrinsics.checkNotNullParameter(chipsList, "chipsList");
        this.dfpModel = dfpModel;
        this.videoAdFormatting = videoAdFormatting;
        this.cardPosition = cardPosition;
        this.cardType = dpuiCardType;
        this.chips = chipsList;
        this.videoCallback = videoCallback;
        this.cardIndex = cardIndex;
        // Titles are capped at four lines.
        getCardTextModel().getTitleSubtitleModel().setMaxLines(4);
        Uri iconUri = getDfpModel().getIconUri();
        // The ad icon URL is copied only when the ad has an icon URI and StringsKt.isBlank holds for the
        // current icon URL.
        if (iconUri != null && StringsKt.isBlank(getIconImage().getImageURL())) {
            ImageRes iconImage = getIconImage();
            String iconUrl = iconUri.toString();
            Intrinsics.checkNotNullExpressionValue(iconUrl, "toString(...)");
            iconImage.setImageURL(iconUrl);
        }
        Uri imageUri = getDfpModel().getImageUri();
        // Follows the icon rule: the preview URL is copied only when the ad has an image URI and
        // the current URL is blank.
        if (imageUri != null && StringsKt.isBlank(getPreviewImage().getImageURL())) {
            ImageRes previewImage = getPreviewImage();
            String imageUrl = imageUri.toString();
            Intrinsics.checkNotNullExpressionValue(imageUrl, "toString(...)");
            previewImage.setImageURL(imageUrl);
        }
        // The icon palette falls back to the resolved palette only when it is blank.
        if (StringsKt.isBlank(getIconImage().getPalette())) {
            getIconImage().setPalette(getDfpModel().getResolvedPalette());
        }
        if (!StringsKt.isBlank(getDfpModel().getBody())) {
            getCardTextModel().getTitleSubtitleModel().setSubtitle(getDfpModel().getBody());
        }
        // Both button labels receive the resolved palette; a missing button or a null label is
        // skipped.
        DPUIButton primaryButton = (DPUIButton) getButtonsMap().get(DPUIButton.Type.Primary);
        if (primaryButton != null) {
            ObservableField label = primaryButton.getLabel();
            if (label != null) {
                label.set(getDfpModel().getResolvedPalette());
            }
        }
        DPUIButton secondaryButton = (DPUIButton) getButtonsMap().get(DPUIButton.Type.Secondary);
        if (secondaryButton != null) {
            ObservableField secondaryLabel = secondaryButton.getLabel();
            if (secondaryLabel != null) {
                secondaryLabel.set(getDfpModel().getResolvedPalette());
            }
        }
        CustomFormatParser.Companion companion = CustomFormatParser.Companion;
        NativeAdWrapper adWrapper = getDfpModel().getAdWrapper();
        // A missing wrapper, or a wrapper without a custom-format ad, passes null to parseItems.
        Iterator it = companion.parseItems((adWrapper == null || (customFormatAd = adWrapper.getCustomFormatAd()) == null) ? null : customFormatAd).iterator();
        while (it.hasNext()) {
            CustomFormatEntry item = (CustomFormatEntry) it.next();
            Uri itemImageUri = item.getContent() != null ? item.getContent().getUri() : null;
            String itemImageUrl;
            // An entry without content, or whose content has no URI, gets an empty image URL.
            if (itemImageUri == null || (itemImageUrl = itemImageUri.toString()) == null) {
                itemImageUrl = "";
            }
            Intrinsics.checkNotNull(itemImageUrl);
            // Adds one row per parsed entry, in parse order. Each row pairs the fixed drawable and
            // the entry's image URL with the entry's URL and the resolved palette.
            getListItems().add(new ImageTextItem(new ImageRes(R.drawable.dpui_ic_hnp, itemImageUrl), item.getUrl(), getDfpModel().getResolvedPalette()));
        }
    }

    /**
     * Returns cardPosition rather than a separate resource id, and setIconResId writes the same
     * field.
     */
    @Override
    public int getIconResId() {
        return this.cardPosition;
    }

    /**
     * Returns cardIndex, and setTitleResId writes the same field.
     */
    @Override
    public int getTitleResId() {
        return this.cardIndex;
    }

    @Override
    public void setIconResId(int cardPosition) {
        this.cardPosition = cardPosition;
    }

    @Override
    public void setTitleResId(int cardIndex) {
        this.cardIndex = cardIndex;
    }

    public final String getAspectRatio() {
        return this.aspectRatio;
    }

    public final void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public final ImageRes getIconImage() {
        return this.iconImage;
    }

    public final ImageRes getPreviewImage() {
        return this.previewImage;
    }

    public final ArrayList<ImageTextItem> getListItems() {
        return this.listItems;
    }

    public final VideoAdFormatting getVideoAdFormatting() {
        return this.videoAdFormatting;
    }

    public final VideoControllerCallback.AdEventListener getVideoCallback() {
        return this.videoCallback;
    }

    @Override
    public DfpModel getDfpModel() {
        return this.dfpModel;
    }

    @Override
    public ArrayList getChips() {
        return this.chips;
    }

    @Override
    public DPUICardType getDpuiCardType() {
        return this.cardType;
    }

    /**
     * Only VideoCardProgressive counts, so the default VideoCard type gives false.
     */
    @Override
    public boolean isProgressive() {
        return getDpuiCardType() == DPUICardType.VideoCardProgressive;
    }

}
