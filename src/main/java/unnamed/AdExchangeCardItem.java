/*
 * A card item for the ad exchange card type that keeps a weak reference, a mutable title and icon
 * resource id, and an optional DfpModel listener. It hands BaseChipCard an empty text model
 * together with the card type, icon and title, and exposes the title and icon through the
 * IIconCardItem getters and setters.
 */
package unnamed;

import com.philips.uicomponent.constants.DPUICardType;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdExchangeCardItem extends BaseChipCard implements IIconCardItem {

    public final DfpModel listener;
    public final WeakReference weakReference;
    public int title;
    public int icon;

    /**
     * Bit 8 of mask marks the listener argument as omitted, so it becomes null; for example, mask
     * 8 gives a null listener, while mask 0 keeps the one passed in.
     */
    public AdExchangeCardItem(WeakReference reference, int title, int icon, DfpModel listener, int mask, DefaultConstructorMarker marker) {
        this(reference, title, icon, (mask & 8) != 0 ? null : listener);
    }

    public AdExchangeCardItem(WeakReference reference, int title, int icon, DfpModel listener) {
        super(new CardTextModel(new TextContent(""), null, null, 6, null), DPUICardType.AdExchangeCard, icon, title, null, 16, null);
        this.weakReference = reference;
        this.title = title;
        this.icon = icon;
        this.listener = listener;
    }

    @Override
    public int getTitleResId() {
        return this.title;
    }

    @Override
    public int getIconResId() {
        return this.icon;
    }

    /**
     * Changes only this field; the title handed to the superclass constructor is not touched by
     * this method.
     */
    @Override
    public void setTitleResId(int i) {
        this.title = i;
    }

    @Override
    public void setIconResId(int i) {
        this.icon = i;
    }

    public final WeakReference getReference() {
        return this.weakReference;
    }

    @Override
    public DfpModel getListener() {
        return this.listener;
    }
}
