/*
 * Binds an expanded ad or article layout: the view model fills the header include's icon and
 * palette, the image, three text views and a call-to-action button, and three views forward clicks
 * to the fragment. setFragment and setViewModel store a variable, set dirty bit 0x4 or 0x8 and
 * request a rebind; executeBindings then reads the view model, derives visibilities from empty
 * checks, updates the views and finally runs both included bindings. Each click listener is a
 * ClickCallbackListener built with this binding and an id from 1 to 3, and onItemClick switches on
 * that id.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.timeline.TodayAdAndArticleExpandedFragment;
import com.hp.babyplus.baby20.timeline.base.viewmodel.TodayAdAndArticleExpandedViewModel;
import com.hp.babyplus.baby20.utils.customviews.ProgressiveImageView;

public class FragmentTodayAdArticleExpandedBinding extends TodayAdAndArticleExpandedBinding implements ClickCallbackListener.ClickCallback {
    /**
     * Slot 0 (root) holds top_gradient_layout at slot 9 and slot 1 (card layout) holds
     * layout_card_icon at slot 8; slots 10 and 11 are found by view id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Attached to actionButton; id 3 calls the fragment's onCallToActionClicked.
     */
    public final View.OnClickListener onExpandClick;
    /**
     * Attached to adImage; id 1 opens the view model's click URL through the fragment.
     */
    public final View.OnClickListener onDisclaimerClick;
    /**
     * Attached to articleImage; id 2 calls the fragment's goBack.
     */
    public final View.OnClickListener onBodyClick;
    /**
     * -1 sets every bit until the constructor's invalidateAll sets 0x10.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TopGradientLayoutBinding topGradientLayout;
    public final ConstraintLayout cardLayout;

    static {
        INCLUDES.setIncludes(0, new String[]{"top_gradient_layout"}, new int[]{9}, new int[]{com.hp.babyapp.R.layout.top_gradient_layout});
        INCLUDES.setIncludes(1, new String[]{"layout_card_icon"}, new int[]{8}, new int[]{com.hp.babyapp.R.layout.layout_card_icon});
        VIEW_ID_MAP.put(com.hp.babyapp.R.id.blogScrollView, 10);
        VIEW_ID_MAP.put(com.hp.babyapp.R.id.buttonLayout, 11);
    }

    public FragmentTodayAdArticleExpandedBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_ID_MAP));
    }

    public FragmentTodayAdArticleExpandedBinding(
            DataBindingComponent dataBindingComponent, View root, Object[] rawBinding) {
        // rawBinding indices must match INCLUDES and VIEW_ID_MAP; slots 0, 1 and 9 are assigned to
        // this class's own fields below.
        super(
                dataBindingComponent,
                root,
                1,
                (IncludeBinding) rawBinding[8],
                (ScrollView) rawBinding[10],
                (LinearLayout) rawBinding[11],
                (ImageView) rawBinding[6],
                (TextView) rawBinding[5],
                (TextView) rawBinding[4],
                (ProgressiveImageView) rawBinding[2],
                (TextView) rawBinding[3],
                (Button) rawBinding[7]);
        this.setContainedBinding(this.headerLayout);
        this.articleImage.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.bodyText.setTag((Object) null);
        this.adImage.setTag((Object) null);
        this.sourceText.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) rawBinding[0];
        this.rootLayout.setTag((Object) null);
        this.topGradientLayout = (TopGradientLayoutBinding) rawBinding[9];
        this.setContainedBinding(this.topGradientLayout);
        this.cardLayout = (ConstraintLayout) rawBinding[1];
        this.cardLayout.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.setRootTag(root);
        // The ids 1 to 3 given here are the cases handled in onItemClick.
        this.onExpandClick = new ClickCallbackListener(this, 3);
        this.onDisclaimerClick = new ClickCallbackListener(this, 1);
        this.onBodyClick = new ClickCallbackListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 passes every mask tested in executeBindings (0x10, 0x18, 0x1c), so all values
            // and listeners are applied on the next pass; the includes are invalidated as well
            // because that pass runs them at the end.
            this.dirtyFlags = 16L;
        }

        this.headerLayout.invalidateAll();
        this.topGradientLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either include also counts, so a rebind is needed even when this
        // binding's own flags are clear.
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        } else if (this.topGradientLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        // Only local field 0 is handled; its handler sets bit 0x1, which lies outside every mask
        // executeBindings tests, so such a change by itself only leads to the includes being run.
        switch (localFieldId) {
            case 0:
                handled = this.onChangeTopGradient((IncludeBinding) object, fieldId);
                break;
        }
        return handled;
    }

    private boolean onChangeTopGradient(IncludeBinding tb, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {
        boolean handled = true;
        // Ids: 98 image URI, 108 fragment, 109 view model; any other returns false. The image URI
        // is only stored, setting no dirty bit and requesting no rebind.
        if (98 == variable) {
            this.setImageUri((Uri) variableValue);
        } else if (108 == variable) {
            this.setFragment((TodayAdAndArticleExpandedFragment) variableValue);
        } else {
            if (109 != variable) {
                return false;
            }
            this.setViewModel((TodayAdAndArticleExpandedViewModel) variableValue);
        }
        return handled;
    }

    @Override
    public void setFragment(TodayAdAndArticleExpandedFragment mFragment) {
        this.fragment = mFragment;
        synchronized (this) {
            // Bit 0x4 only reaches the three text views, which pass the fragment to
            // setTextWithLineBreaks.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TodayAdAndArticleExpandedViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            // Bit 0x8 refreshes every value read from the view model.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(109);
        super.requestRebind();
    }

    public void setImageUri(Uri uri) {
        this.imageUri = uri;
    }

    @Override
    public final void onItemClick(int itemId, View v) {
        // Fields are read at click time; each case does nothing when the fragment, or for id 1
        // also the view model, is null.
        switch (itemId) {
            case 1: {
                TodayAdAndArticleExpandedFragment fragment = this.fragment;
                TodayAdAndArticleExpandedViewModel vm = this.viewModel;
                if (fragment != null && vm != null) {
                    fragment.openGuideLink(vm.getExpClickURL());
                }
                break;
            }
            case 2: {
                TodayAdAndArticleExpandedFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.goBack();
                }
                break;
            }
            case 3: {
                TodayAdAndArticleExpandedFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onCallToActionClicked();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        boolean actionIsEmpty = false;
        long dirtyFlags = 0;
        String palette = null;
        String image = null;
        String actionButtonText = null;
        int icon = 0;
        String contentText = null;
        String title = null;
        String disclaimer = null;
        int disclaimerVisibility = 0;
        synchronized (this) {
            // Copied and cleared under the lock so changes made during this pass set fresh bits
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TodayAdAndArticleExpandedFragment fragment = this.fragment;
        TodayAdAndArticleExpandedViewModel vm = this.viewModel;
        // 0x1c means fragment, view model or full refresh; the view-model-only values below need
        // 0x18, while the texts also depend on the fragment.
        if ((dirtyFlags & 0x1cL) != 0L) {
            if ((dirtyFlags & 0x18L) != 0L) {
                if (vm != null) {
                    palette = vm.getPalette();
                    image = vm.getImage();
                    actionButtonText = vm.getCallToActionButtonText();
                    icon = vm.getIcon();
                }
                if (actionButtonText != null) {
                    actionIsEmpty = actionButtonText.isEmpty();
                }
                if ((dirtyFlags & 0x18L) != 0L) {
                    // Bits 0x20 to 0x400 are set only on this local copy to record which side of
                    // each empty check applies; of them only 0x20 is read later.
                    if (actionIsEmpty) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
            if (vm != null) {
                contentText = vm.getBody();
                title = vm.getTitle();
                disclaimer = vm.getDisclaimer();
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                boolean disclaimerIsEmpty = false;
                if (disclaimer != null) {
                    disclaimerIsEmpty = disclaimer.isEmpty();
                }
                if ((dirtyFlags & 0x18L) != 0L) {
                    if (disclaimerIsEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // 8 is View.GONE and 0 View.VISIBLE; a null disclaimer does not count as empty, so
                // the view stays visible.
                disclaimerVisibility = disclaimerIsEmpty ? 8 : 0;
            }
        }
        boolean urlIsEmpty = false;
        // Bit 0x20 is only set above when the call-to-action text is not empty.
        if ((dirtyFlags & 0x20L) != 0L) {
            // Reached when the button text is null or non-empty, so the URL decides the button's
            // visibility.
            String clickUrl = null;
            if (vm != null) {
                clickUrl = vm.getExpClickURL();
            }
            if (clickUrl != null) {
                urlIsEmpty = clickUrl.isEmpty();
            }
        }
        int actionButtonVisibility = 0;
        if ((dirtyFlags & 0x18L) != 0L) {
            // The button is GONE when its text or its URL is empty. Example: text "Shop" with URL
            // "" gives 8; with a null URL urlIsEmpty stays false and the button shows.
            if (actionIsEmpty) {
                urlIsEmpty = true;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                if (urlIsEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (urlIsEmpty) {
                actionButtonVisibility = 8;
            }
        }
        // When vm is null these views get null strings, icon 0 and visibility 0.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.headerLayout.setIcon(icon);
            this.headerLayout.setPalette(palette);
            this.titleText.setVisibility(disclaimerVisibility);
            ViewBindings.loadProgressiveImage(this.adImage, image);
            ViewBindings.setBackgroundColorFilter(this.actionButton, palette);
            TextViewUtils.setTextIfChanged(this.actionButton, actionButtonText);
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        // Listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.articleImage.setOnClickListener(this.onBodyClick);
            this.adImage.setOnClickListener(this.onDisclaimerClick);
            this.actionButton.setOnClickListener(this.onExpandClick);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewBindings.setTextWithLineBreaks(this.titleText, disclaimer, fragment);
            ViewBindings.setTextWithLineBreaks(this.bodyText, contentText, fragment);
            ViewBindings.setTextWithLineBreaks(this.sourceText, title, fragment);
        }
        // Includes run last, after the header received its icon and palette above.
        ViewDataBinding.executeBindingsOn(this.headerLayout);
        ViewDataBinding.executeBindingsOn(this.topGradientLayout);
    }
}
