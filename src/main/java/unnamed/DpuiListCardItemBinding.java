/*
 * Binds a list card model onto a row with an icon, a title, a subtitle and an action icon. The
 * binding observes the model's title-subtitle text object: a title or subtitle change sets its own
 * bit and rebinds only that text, while a new model or a full invalidate redoes the icon, the
 * visibilities and both texts. executeBindings takes and clears the bit mask under the lock and
 * picks the views to update by masking it.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


public class DpuiListCardItemBinding extends DpuiLayoutCardListItemBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The title-subtitle container is found by id and goes into slot 6 of the seven-slot
        // bindings array.
        VIEWS_WITH_IDS.put(com.hp.babyapp.R.id.dpuiListCardItemTitleSubtitleLayout, 6);
    }

    /**
     * Bits: 1 is any change of the text object, 2 a new model, 4 a subtitle change, 8 a title
     * change and 16 a full invalidate.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView subtitle;
    public DpuiListCardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    public DpuiListCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[6], (ImageView) bindings[5]);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.actionIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one observed, and it is the text object registered in
        // executeBindings.
        return localFieldId != 0?false:this.onChangeItemViewModel((TextContent) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if(BR.listCardItemModel == variableId) {
            this.setViewModel((ListCardModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(ListCardModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 lies in every mask that executeBindings tests, so a new model refreshes
            // everything.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.listCardItemModel);
        super.requestRebind();
    }

    public final boolean onChangeItemViewModel(TextContent textContent, int fieldId) {
        // The catch-all id sets bit 1, which both text masks include, so both texts are read
        // again.
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if(fieldId == BR.subtitle) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if(fieldId == BR.title) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ListCardModel viewModel = this.viewModel;
        int actionIconVisibility;
        int subtitleVisibility;
        String subtitleText;
        ImageRes icon;
        String titleText;
        // 31 covers all five bits. With none set, every view update below is skipped.
        if((dirtyFlags & 31L) != 0L) {
            // 18 is bits 2 and 16, the cases where the icon and the visibilities are recomputed.
            long modelFlags = dirtyFlags & 18L;
            if(modelFlags != 0L) {
                boolean visible;
                if(viewModel != null) {
                    viewModel.getAccessory();
                    visible = viewModel.isVisible();
                    icon = viewModel.getHeaderModel();
                } else {
                    icon = null;
                    visible = false;
                }

                if(modelFlags != 0L) {
                    dirtyFlags |= visible ? 64L : 32L;
                }
                // INVISIBLE keeps the action
                // icon's layout space.
                actionIconVisibility = visible ? View.VISIBLE : View.INVISIBLE;
                if((dirtyFlags & 18L) != 0L) {
                    dirtyFlags |= 1280L;
                }
                // The view held in the subtitle field is hidden on each model pass. The subtitle
                // text itself goes to subtitleView.
                subtitleVisibility = View.GONE;
            } else {
                icon = null;
                // These zeros are never applied, because the visibility block further down needs
                // the same 18 mask.
                actionIconVisibility = 0;
                subtitleVisibility = 0;
            }

            CardTextModel cardTextModel;
            if(viewModel != null) {
                cardTextModel = viewModel.getCardTextModel();
            } else {
                cardTextModel = null;
            }
            TextContent textContent;
            if(cardTextModel != null) {
                textContent = cardTextModel.getTitleSubtitleModel();
            } else {
                textContent = null;
            }
            // Registering the current text object makes its property changes come back through
            // onFieldChange as local field 0. Passing null stops observing.
            this.updateRegistration(0, textContent);
            // For example, a title change sets only bit 8: 8 & 27 is nonzero but 8 & 23 is zero,
            // so only the title is read and set.
            titleText = (dirtyFlags & 27L) != 0L && textContent != null ? textContent.getTitle() : null;
            subtitleText = (dirtyFlags & 23L) != 0L && textContent != null ? textContent.getSubtitle() : null;
        }
        else {
            subtitleText = null;
            icon = null;
            titleText = null;
            actionIconVisibility = 0;
            subtitleVisibility = 0;
        }

        if((dirtyFlags & 18L) != 0L) {
            ImageResViews.show(this.iconView, icon);
            // The icon view is made visible on every model pass, whether or not an icon was found.
            this.iconView.setVisibility(View.VISIBLE);
            this.actionIcon.setVisibility(actionIconVisibility);
            this.subtitle.setVisibility(subtitleVisibility);
        }

        if((dirtyFlags & 27L) != 0L) {
            TextViewUtils.setTextIfChanged(this.titleView, titleText);
        }

        if((dirtyFlags & 23L) != 0L) {
            TextViewUtils.setTextIfChanged(this.subtitleView, subtitleText);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no includes, so only this binding's own mask counts.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 16 drops any other bits. Bit 16 is in every mask, so the next pass
            // rebuilds all views.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }
}
