/*
 * Binds a card layout to a card view model: the view model's text model supplies a description
 * plus an observable TextContent whose title and subtitle fill three text views, and a missing
 * view model hides the root layout. Setters and change callbacks only OR bits into mDirtyFlags
 * under the binding's lock and then request a rebind. executeBindings swaps the flags for zero and
 * rewrites only the views whose bits are set.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class CardContentBinding extends HeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two views that have ids but no binding expressions land in slots 5 and 6 of the
     * seven-slot array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.hp.babyapp.R.id.dpuiCardImageLayout, 5);
        sViewsWithIds.put(com.hp.babyapp.R.id.dpuiCardCenteredTextLayout, 6);
    }

    /**
     * Bits: 1 whole TextContent changed, 2 view model set, 4 title changed, 8 subtitle changed, 16
     * full invalidation; the initial -1 is replaced by 16 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final MaterialCardView rootCard;

    public CardContentBinding(DataBindingComponent component, View inflate) {
        this(component, inflate, ViewDataBinding.mapBindings(component, inflate, 7, sIncludes, sViewsWithIds));
    }

    public CardContentBinding(DataBindingComponent component, View inflate, Object[] bindings) {
        // The 1 is the number of observable slots, used for the TextContent registered in slot 0.
        super(component, inflate, 1, (LinearLayout) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (ImageView) bindings[5], (ConstraintLayout) bindings[1]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.rootLayout.setTag(null);
        this.rootCard = (MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(inflate);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return localFieldId != 0 ? false : onChangeContent((TextContent) obj, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (BR.viewModel == variableId) {
            setViewModel((BaseChipCard) obj);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BaseChipCard cardModel) {
        this.viewModel = cardModel;
        synchronized (this) {
            // Bit 2 is in every mask executeBindings tests, so a new view model refreshes all
            // three texts and the root visibility.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Maps a TextContent property id to its dirty bit: a whole-object change gives 1, title 4,
     * subtitle 8; any other property returns false, so no rebind is queued.
     */
    public final boolean onChangeContent(TextContent textContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.primaryText) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != BR.secondaryText) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseCard card = this.viewModel;
        String label = null;
        CharSequence secondaryText = null;
        CharSequence primaryText = null;
        int i = 0;
        // 31 covers every input bit; 18 is view model or full invalidation, 27 adds the subtitle
        // bits and 23 the title bits, so a title-only change (4) reads only the title and rewrites
        // only valueView.
        if ((j & 31) != 0) {
            CardTextModel textModel = card != null ? card.getCardTextModel() : null;
            if ((j & 18) != 0 && textModel != null) {
                label = textModel.getDescription();
            }
            TextContent content = textModel != null ? textModel.getTitleSubtitleModel() : null;
            // Re-registering on each pass moves the slot 0 observer to whatever TextContent the
            // current view model holds, or drops it when there is none.
            updateRegistration(0, content);
            secondaryText = (j & 27) != 0 && content != null ? content.getSubtitle() : null;
            primaryText = (j & 23) != 0 && content != null ? content.getTitle() : null;
            if ((j & 18) != 0) {
                boolean noCard = card == null;
                if ((j & 18) != 0) {
                    j |= noCard ? 64 : 32;
                }
                i = noCard ? View.GONE : View.VISIBLE;
            }
        }
        if ((j & 27) != 0) {
            TextViewUtils.setTextIfChanged(this.titleView, secondaryText);
        }
        if ((j & 18) != 0) {
            TextViewUtils.setTextIfChanged(this.subtitleView, label);
            this.rootLayout.setVisibility(i);
        }
        if ((j & 23) != 0) {
            TextViewUtils.setTextIfChanged(this.valueView, primaryText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing discards any partial bits, since 16 alone already
            // matches every mask in executeBindings.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }
}
