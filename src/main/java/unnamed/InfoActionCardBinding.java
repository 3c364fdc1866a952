/*
 * Binds a card layout to a presenter variable and one observable-field slot; the layout holds an
 * ImageView, several TextViews, a MaterialSwitch, a LinearLayout and an included buttons binding.
 * Setters and field callbacks only set bits in mDirtyFlags; setPresenter and invalidateAll also
 * request a rebind. executeBindings takes and clears the bits under the lock, derives
 * visibilities, updates the views whose masks match and then runs the included binding. Bit 1 is
 * the field slot, 2 the presenter and 4 a full refresh. hasPendingBindings and invalidateAll also
 * consult or reset the included binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.hp.babyplus.baby20.dao.IListItem;

public class InfoActionCardBinding extends AbstractInfoActionCardBinding implements ClickDispatcher.ClickCallback{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout infoLayout;
    public final CtaButtonsBinding ctaButtonsBinding;
    public final TextView subtitleText;

    public final View.OnClickListener cardClickListener;

    public InverseBindingListener mCtaListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // The switch state is read but not written back to any model.
            toggleSwitch.isChecked();
        }
    };
    // Bit flags marking which bindings have to be executed again.
    public long mDirtyFlags = -1L;

    static {
        // Eleven view slots; slot 6, the LinearLayout, hosts one included layout whose binding
        // lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(6, new String[] {"dpui_layout_card_base_cta_buttons"}, new int[] {8}, new int[] {LayoutIds.dpui_layout_card_base_cta_buttons});
        // Views known only by id: the card view goes to slot 9 and the guideline to slot 10,
        // matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.hp.babyapp.R.id.dpuiInfoActionCard, 9);
        sViewsWithIds.put(com.hp.babyapp.R.id.dpuiGuideline, 10);
    }


    public InfoActionCardBinding(final DataBindingComponent component, final View root) {
        this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    public InfoActionCardBinding(final DataBindingComponent component, final View clickListener, final Object[] views) {
        // 1 is the number of observable-field slots; the parent receives slots 2 to 6, 9 and 10,
        // while this class keeps slots 0, 1, 7 and 8.
        super(component, clickListener, 1, (Guideline) views[10], (MaterialCardView) views[9], (LinearLayout) views[6], (TextView) views[4], (ImageView) views[2], (MaterialSwitch) views[5], (TextView) views[3]);
        ctaContainer.setTag(null);
        descriptionText.setTag(null);
        iconImage.setTag(null);
        toggleSwitch.setTag(null);
        titleText.setTag(null);
        cardLayout = (ConstraintLayout) views[0];
        cardLayout.setTag(null);
        infoLayout = (ConstraintLayout) views[1];
        infoLayout.setTag(null);
        ctaButtonsBinding = (CtaButtonsBinding) views[8];
        // Marks the included binding as contained by this one before the first rebind.
        setContainedBinding(ctaButtonsBinding);
        subtitleText = (TextView) views[7];
        subtitleText.setTag(null);
        // The second constructor argument is the root view passed in by the first constructor.
        setRootTag(clickListener);
        cardClickListener = new ClickDispatcher(this, 1);
        // Last step: sets the flags to 4, invalidates the included binding and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int id, View view) {

    }

    @Override
    public boolean onFieldChange(int localField, Object obj, int i2) {
        // Only slot 0 exists; other slots report no change.
        switch (localField) {
            case 0 :
                return onChangeField((ObservableField) obj, i2);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Accepts only the presenter id: the value is type-checked, then setPresenter is called
        // with null; other ids return false.
        if (BR.presenter == variableId) {
            ListCardItemUtils.checkType(variable);
            setPresenter(null);
        }
        else {
            z = false;
        }
        return z;
    }

    public final boolean onChangeField(ObservableField field, int fieldId) {
        // A BR._all change sets bit 1, which on the next pass only reapplies the switch's checked
        // state.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }


    @Override
    public void setPresenter(IListItem presenter) {
        synchronized (this) {
            // Bit 2 makes executeBindings redo the texts, icon, visibilities and the included view
            // model; the argument itself is not kept.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under one lock, so bits set during the pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Starts as GONE and becomes VISIBLE only when neither bit 2 nor bit 4 is set, and in that
        // case the subtitle visibility is not applied.
        int textVisibility = TextView.GONE;
        int hideSubtitle;
        int checkVisibility;
        boolean isChecked;

        // For bits 1, 2 or 4: with bit 2 or 4 the subtitle is hidden (hideSubtitle 1) and the
        // switch gets visibility 8, which is GONE. The extra bits 0x400, 0x20 and 0x80 only mark
        // the branch taken.
        if ((dirtyFlags & 7) != 0) {
            long presenterFlags = dirtyFlags & 6L;
            if (presenterFlags != 0) {
                if (presenterFlags != 0) {
                    dirtyFlags |= 0x400L;
                }
                if ((dirtyFlags & 6) != 0) {
                    dirtyFlags |= 160L;
                }
                hideSubtitle = 1;
                checkVisibility = 8;
            } else {
                hideSubtitle = 0;
                checkVisibility = 0;
            }
            // Re-registering slot 0 with null drops a listener on any earlier field, and safeUnbox
            // of a null Boolean gives false, so a pass through this branch always leaves the
            // switch unchecked.
            updateRegistration(0, (ObservableField) null);
            isChecked = ViewDataBinding.safeUnbox((Boolean) null);
        } else {
            hideSubtitle = 0;
            checkVisibility = 0;
            isChecked = false;
        }

        long presenterFlags = dirtyFlags & 6L;
        // Example: invalidateAll leaves 4, so hideSubtitle is 1, bit 16 is added and
        // textVisibility stays GONE. With only bit 1, this branch is skipped and the VISIBLE value
        // goes unused.
        if (presenterFlags != 0) {
            if (presenterFlags != 0) {
                dirtyFlags |= hideSubtitle != 0 ? 16L : 8L;
            }
            if (hideSubtitle == 0) {
                textVisibility = TextView.VISIBLE;
            }
        } else {
            textVisibility = TextView.VISIBLE;
        }

        // Runs for bit 2 or 4: it shows the container, clears the texts and icon, hides the switch
        // and subtitle and passes a null view model to the included binding.
        if ((dirtyFlags & 6) != 0) {
            // Bindings
            this.ctaContainer.setVisibility(View.VISIBLE);
            TextViewBindingAdapter.setText(this.descriptionText, null);
            ImageResViews.show(this.iconImage, null);
            this.toggleSwitch.setVisibility(checkVisibility);
            TextViewBindingAdapter.setText(this.titleText, null);
            this.ctaButtonsBinding.setViewModel(null);
            TextViewBindingAdapter.setText(this.subtitleText, null);
            this.subtitleText.setVisibility(textVisibility);
        }

        // Bit 1, 2 or 4 reapplies the checked state computed above.
        if ((dirtyFlags & 7) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, isChecked);
        }
        // Only a full refresh attaches the switch's inverse listener and the click listener on the
        // info layout, so they are set once per invalidateAll.
        if ((dirtyFlags & 4) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, mCtaListener);
            this.infoLayout.setOnClickListener(this.cardClickListener);
        }
        // The included binding is executed on every pass, whatever the bits.
        ViewDataBinding.executeBindingsOn(this.ctaButtonsBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if(ctaButtonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops other bits; bit 4 alone matches every mask in executeBindings (7, 6
            // and 4), so nothing is lost.
            this.mDirtyFlags = 4L;
        }
        this.ctaButtonsBinding.invalidateAll();
        requestRebind();
    }
}
