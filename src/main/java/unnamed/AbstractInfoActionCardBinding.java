package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.hp.babyplus.baby20.dao.IListItem;

/**
 * Binding base of dpui_layout_card_info_action: an info card's icon, title, description, switch and its
 * call-to-action row; the profile row (CardInfoBinding) includes it too.
 */
public abstract class AbstractInfoActionCardBinding extends ViewDataBinding {
    /**
     * Holds the views of an info card, each handed in by the concrete binding's constructor and
     * kept in a public final field. The binding itself binds no data: the subclass implements
     * setPresenter to wire the card to an IListItem.
     */
    public final Guideline guideline;
    public final MaterialCardView card;
    /**
     * Container for the call-to-action row's views.
     */
    public final LinearLayout ctaContainer;
    public final TextView descriptionText;
    public final ImageView iconImage;
    /**
     * The card's on/off switch, kept here so the presenter's state can be shown on it.
     */
    public final MaterialSwitch toggleSwitch;
    public final TextView titleText;

    public AbstractInfoActionCardBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline, MaterialCardView card,
            LinearLayout ctaContainer, TextView descriptionText, ImageView iconImage, MaterialSwitch toggleSwitch, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.card = card;
        this.ctaContainer = ctaContainer;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
    }

    /**
     * Implemented by the concrete binding, which decides how the presenter's values reach the
     * views above.
     */
    public abstract void setPresenter(IListItem presenter);
}
