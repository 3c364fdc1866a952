/*
 * Holds the data for a profile header card: a header model, two images, two integer values, a
 * buttons map and observable badge text. The full constructor passes the header's title, a fixed
 * card type and both integers to the base card, then checks and stores every field. Through the
 * overridden accessors, the two integers also serve as the base card's icon and title resource
 * ids. A second constructor fills in default images and badge text chosen by a bit mask.
 */
package unnamed;

import androidx.databinding.ObservableField;

import com.philips.uicomponent.constants.DPUICardType;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileHeaderCardModel extends BaseChipCard {
    public int primaryValue;

    public final HeroCardHeader headerTextModel;

    public ImageRes primaryImageRes;

    public ImageRes secondaryImageRes;

    public HashMap buttonsMap;
    public int secondaryValue;

    public ObservableField primaryImageBadgeText;

    public ProfileHeaderCardModel(HeroCardHeader headerTextModel, ImageRes primaryImageRes, ImageRes secondaryImageRes, int primaryValue, HashMap buttonsMap, int secondaryValue, ObservableField primaryImageBadgeText, int i, DefaultConstructorMarker u) {
        // Bit 2 of i replaces primaryImageRes and bit 4 replaces secondaryImageRes, each with the
        // avatar drawable and empty text. Bit 64 replaces the badge with an empty ObservableField,
        // and other bits change nothing. Example: i = 6 swaps both images but keeps the badge that
        // was passed in.
        this(headerTextModel, (i & 2) != 0 ? new ImageRes(DrawableIds2.dpui_ic_user_avatar, "") : primaryImageRes, (i & 4) != 0 ? new ImageRes(DrawableIds2.dpui_ic_user_avatar, "") : secondaryImageRes, primaryValue, buttonsMap, secondaryValue, (i & 64) != 0 ? new ObservableField("") : primaryImageBadgeText);
    }

    /**
     * Null checks run once the base is built. Only the images, map, badge and header are
     * checked.
     */
    public ProfileHeaderCardModel(HeroCardHeader headerTextModel, ImageRes primaryImageRes, ImageRes secondaryImageRes, int primaryValue, HashMap buttonsMap, int secondaryValue, ObservableField primaryImageBadgeText) {
        super(headerTextModel.getTitle(), DPUICardType.ProfileIconsHeaderCard, primaryValue, secondaryValue, null, 16, null);
        Intrinsics.checkNotNullParameter(headerTextModel, "headerTextModel");
        Intrinsics.checkNotNullParameter(primaryImageRes, "primaryImageRes");
        Intrinsics.checkNotNullParameter(secondaryImageRes, "secondaryImageRes");
        Intrinsics.checkNotNullParameter(buttonsMap, "buttonsMap");
        Intrinsics.checkNotNullParameter(primaryImageBadgeText, "primaryImageBadgeText");
        this.headerTextModel = headerTextModel;
        this.primaryImageRes = primaryImageRes;
        this.secondaryImageRes = secondaryImageRes;
        this.primaryValue = primaryValue;
        this.buttonsMap = buttonsMap;
        this.secondaryValue = secondaryValue;
        this.primaryImageBadgeText = primaryImageBadgeText;
    }

    @Override
    public void setButtonsMap(HashMap map) {
        Intrinsics.checkNotNullParameter(map, "<set-?>");
        this.buttonsMap = map;
    }

    @Override
    public int getTitleResId() {
        // The title resource id is read from secondaryValue, so setTitleResId and the
        // constructor's secondaryValue share one field.
        return this.secondaryValue;
    }

    @Override
    public int getIconResId() {
        // The icon resource id and primaryValue are the same field.
        return this.primaryValue;
    }

    @Override
    public void setTitleResId(int value) {
        this.secondaryValue = value;
    }

    @Override
    public void setIconResId(int value) {
        this.primaryValue = value;
    }

    public final HeroCardHeader getHeaderTextModel() {
        return this.headerTextModel;
    }

    public final ObservableField getPrimaryImageBadgeText() {
        return this.primaryImageBadgeText;
    }

    public final ImageRes getPrimaryImageRes() {
        return this.primaryImageRes;
    }

    public final ImageRes getSecondaryImageRes() {
        return this.secondaryImageRes;
    }

    @Override
    public HashMap getButtonsMap() {
        return this.buttonsMap;
    }
}
