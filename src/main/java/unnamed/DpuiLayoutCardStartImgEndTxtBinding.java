/*
 * Binds a card to a BaseChipCard view model: an icon, a label and three included layouts for the
 * top background, header and content. setViewModel and the change handlers record bits in
 * mDirtyFlags. executeBindings takes and clears them, and when the view model changed it rebuilds
 * the icon image, the root visibility and the included view models. It also reads the label
 * through the view model's card text model and registers the current TextContent as local field 0,
 * so that object's own changes come back through onChangeItem. The three child bindings run at the
 * end of every pass.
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

import com.google.android.material.card.MaterialCardView;

public class DpuiLayoutCardStartImgEndTxtBinding extends DpuiLayoutCardStartImgEndTxtBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final MaterialCardView cardView;
    public final TopBackgroundBinding topBackgroundLayout;
    /**
     * Bits: 1 TextContent on BR.all, 16 its BR.textContent property, 2 and 4 the two included
     * bindings, 8 view model, 32 full rebind. The value starts as -1 until invalidateAll in the
     * constructor sets 32.
     */
    public long mDirtyFlags = -1L;

    static {
        // The root constraint layout in slot 1 hosts three included layouts, and their bindings
        // land in slots 4, 5 and 6 of the seven-slot array.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includes;
        includes.setIncludes(
                1,
                new String[]{"dpui_layout_card_top_background", "dpui_layout_card_bump", "dpui_layout_card_bottom"},
                new int[]{4, 5, 6},
                new int[]{com.hp.babyapp.R.layout.dpui_layout_card_top_background, com.hp.babyapp.R.layout.dpui_layout_card_bump, com.hp.babyapp.R.layout.dpui_layout_card_bottom}
        );
        sViewsWithIds = null;
    }

    public DpuiLayoutCardStartImgEndTxtBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public DpuiLayoutCardStartImgEndTxtBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // 3 is the count of observed local fields, which matches ids 0 to 2 in onFieldChange.
        super(dataBindingComponent, view, 3,
                (ViewModelBinding) objects[6],
                (InfoCardBinding) objects[5],
                (ImageView) objects[2],
                (TextView) objects[3],
                (ConstraintLayout) objects[1]
        );
        this.setContainedBinding(headerInclude);
        this.setContainedBinding(contentInclude);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.root.setTag(null);
        this.cardView = (MaterialCardView) objects[0];
        this.cardView.setTag(null);
        this.topBackgroundLayout = (TopBackgroundBinding) objects[4];
        this.setContainedBinding(this.topBackgroundLayout);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return switch (localFieldId) {
            case 2 -> onChangeBottomLayout((InfoCardBinding) object, fieldId);
            case 1 -> onChangeTopLayout((ViewModelBinding) object, fieldId);
            case 0 -> onChangeItem((TextContent) object, fieldId);
            default -> false;
        };
    }

    /**
     * Tells a BR.all change (bit 1) apart from a BR.textContent change (bit 16); both fall under
     * mask 57, so either one refreshes the label.
     */
    private boolean onChangeItem(TextContent textContent, int fieldId) {
        boolean handled = true;
        if (fieldId == BR.all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == BR.textContent) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Bits 2 and 4 match no mask in executeBindings, so changes in the included layouts reach the
     * screen only through their own executeBindingsOn calls.
     */
    private boolean onChangeTopLayout(ViewModelBinding viewModelBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeBottomLayout(InfoCardBinding infoCardBinding, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((BaseChipCard) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * The view model is stored before bit 8 is set, so the next executeBindings reads the new
     * value.
     */
    public void setViewModel(BaseChipCard viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title = null;
        CharSequence spannableString = null;
        // Copying and clearing the flags under the lock keeps any change that arrives mid-pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int visibility = 0;
        BaseChipCard viewModel = this.viewModel;

        ImageRes imageRes = null;
        boolean isViewModelNull = false;

        // 57 = 1|8|16|32: any change to the view model or its TextContent re-reads the label
        // chain.
        if ((dirtyFlags & 57L) != 0L) {
            // 40 = view model changed (8) or full rebind (32)
            if ((dirtyFlags & 40L) != 0L) {
                if (viewModel != null) {
                    imageRes = new ImageRes(viewModel.getIconResId(), "");
                    // title is the alt text of this newly built ImageRes and becomes the icon's
                    // content description below.
                    title = imageRes.getAltText();
                }

                isViewModelNull = viewModel == null;
                if ((dirtyFlags & 40L) != 0L) {
                    if (isViewModelNull) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                // 8 is View.GONE and 0 is View.VISIBLE, so a null view model hides the root
                // layout.
                visibility = isViewModelNull ? 8 : 0;
            }

            CardTextModel cardTextModel = null;

            // Each link from view model to card text model to TextContent may be null, and a null
            // anywhere leaves the label null.
            if (viewModel != null) {
                cardTextModel = viewModel.getCardTextModel();
            }

            TextContent textContent = null;

            if (cardTextModel != null) {
                textContent = cardTextModel.getTitleSubtitleModel();
            }

            // Runs whenever mask 57 matched; it registers the current TextContent, or clears the
            // registration with null, so later changes to that object call onChangeItem.
            updateRegistration(0, textContent);

            if (textContent != null) {
                spannableString = textContent.getTitle();
            }
        }

        // Only a view model change or a full rebind pushes the model into both includes, the icon,
        // the root visibility and the top background; with a null model, imageRes and title stay
        // null.
        if ((dirtyFlags & 40L) != 0L) {
            this.headerInclude.setViewModel(viewModel);
            this.contentInclude.setViewModel(viewModel);
            this.icon.setContentDescription(title);

            ImageResViews.show(this.icon, imageRes);

            this.root.setVisibility(visibility);

            this.topBackgroundLayout.setImage(imageRes);
        }

        if ((dirtyFlags & 57L) != 0L) {
            TextViewUtils.setTextIfChanged(this.label, spannableString);
        }

        // The children run on every pass, whatever this binding's own bits are.
        executeBindingsOn(this.topBackgroundLayout);
        executeBindingsOn(this.contentInclude);
        executeBindingsOn(this.headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's own bits are set or any of the three children has
        // pending bindings.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.topBackgroundLayout.hasPendingBindings()) {
            return true;
        }

        if (this.contentInclude.hasPendingBindings()) {
            return true;
        }

        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 alone is enough, because masks 57 and 40 both include it; the three children
            // are invalidated as well.
            this.mDirtyFlags = 32L;
        }
        this.topBackgroundLayout.invalidateAll();
        this.contentInclude.invalidateAll();
        this.headerInclude.invalidateAll();
        this.requestRebind();
    }
}
