/*
 * Binds the expanded milestone card to a view model and a presenter. Title, subtitle, banner and
 * progress come from plain getters that are read only when the view model is set or on the first
 * pass. The achieved state, achieved date and achieved title are observable fields registered in
 * slots 0, 2 and 3, so their changes set dirty bits. Edits to the two achieved text views flow
 * back into those fields through inverse listeners, and clicks carry ids 1 to 3 that onItemClick
 * sends to the presenter. The included iconLayout binding is invalidated, checked and executed
 * together with this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hp.babyplus.baby20.utils.CustomDateView;

public class MilestoneCategoryBinding extends MilestoneExpandedBinding implements ClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Writes the edited achieved title back to the view model
    public InverseBindingListener achievedTitleViewTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each achievedTitleView change once the watcher is installed in the first
            // pass; a null view model or null field drops the edit.
            String text = TextViewBindingAdapter.getTextString(MilestoneCategoryBinding.this.achievedTitleView);
            MilestoneViewModel viewModel = MilestoneCategoryBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableField field = viewModel.getAchievedTitle();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    // Writes the edited achieved date back to the view model
    public InverseBindingListener achievedDateViewTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes into getAchievedDateOrTitle, the same field executeBindings reads for
            // achievedDateView, so the view and the field stay two-way.
            String text = TextViewBindingAdapter.getTextString(MilestoneCategoryBinding.this.achievedDateView);
            MilestoneViewModel viewModel = MilestoneCategoryBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableField field = viewModel.getAchievedDateOrTitle();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    // Dirty flags: 0x1 viewModel.isAchieved, 0x2 iconLayout, 0x4 viewModel.achievedDateOrTitle,
    // 0x8 viewModel.achievedTitle, 0x10 presenter, 0x20 viewModel, 0x40 initial binding
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public MilestoneCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // Maps into 13 slots using the include and id tables, then continues in the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MilestoneCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, one per onFieldChange case; bindings[9] is the included iconLayout
        // binding placed there by sIncludes.
        super(bindingComponent, root, 4
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (Guideline) bindings[11]
            , (ImageView) bindings[10]
            , (IncludeBinding) bindings[9]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[12]
            , (CustomDateView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        this.achievedTitleView.setTag(null);
        this.headerView.setTag(null);
        setContainedBinding(this.iconLayout);
        this.bannerImage.setTag(null);
        this.starImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.achievedDateView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Ids 1 header, 2 clear and 3 achieved date must match the cases in onItemClick.
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        // Starts with only the initial bit set, so the first pass installs watchers and listeners
        // and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone suffices because every update mask in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        iconLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while the included iconLayout binding has work of its own.
        if (iconLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 29 sets the presenter and id 65 the view model; any other id returns false.
        if (29 == variableId) {
            setPresenter((MilestoneExpandedFragment) variable);
        }
        else if (65 == variableId) {
            setViewModel((MilestoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setPresenter(MilestoneExpandedFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
                // 0x10 is in none of the update masks, so a new presenter triggers a pass that
                // changes no view; onItemClick reads the presenter at click time.
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setViewModel(MilestoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
                // 0x20 is in every update mask, so a new view model rereads all values and moves
                // the three field registrations to its fields.
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 2 and 3 match the updateRegistration calls in executeBindings; slot 1 is the
        // included iconLayout.
        switch (localFieldId) {
            case 0 :
                return onChangeIsAchievedField((ObservableField) object, fieldId);
            case 1 :
                return onChangeIconModel((IncludeBinding) object, fieldId);
            case 2 :
                return onChangeAchievedDateField((ObservableField) object, fieldId);
            case 3 :
                return onChangeAchievedTitleField((ObservableField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIconModel(IncludeBinding IconModel, int fieldId) {
        // As in each handler below, only fieldId 0 sets a bit; any other id returns false and
        // requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeAchievedDateField(ObservableField AchievedDateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeAchievedTitleField(ObservableField AchievedTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeIsAchievedField(ObservableField IsAchievedField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Each case reads mPresenter into a local and does nothing while it is null: headerView
        // (1) shares, iconView (2) calls clearPresenter, and starImage (3) calls markNotAchieved.
        switch (sourceId) {
            case 1 : {
                MilestoneExpandedFragment presenter = mPresenter;
                if (presenter != null) {
                    presenter.shareMilestone();
                }
                break;
            }
            case 2 : {
                MilestoneExpandedFragment presenter = mPresenter;
                if (presenter != null) {
                    presenter.clearPresenter();
                }
                break;
            }
            case 3 : {
                MilestoneExpandedFragment presenter = mPresenter;
                if (presenter != null) {
                    presenter.markNotAchieved();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes during this pass set fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every value in this pass comes from the same instance.
        MilestoneViewModel viewModel = mViewModel;
        String viewModelMilestoneSubTitle;
        int viewModelProgressValue;
        int goneUnlessAchieved;
        String achievedDateOrTitleValue;
        String achievedTitleValue;
        int invisibleUnlessAchieved;
        String viewModelMilestoneTitle;
        int viewModelMilestoneId;
        // 0x6d covers the isAchieved, date, title, view model and initial bits; with none set,
        // every value keeps a placeholder and none is applied below.
        if ((dirtyFlags & 0x6dL) != 0) {
            // For example, a date-only change (0x4) skips these getters; that is safe because
            // their views are only updated under 0x60.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelMilestoneSubTitle = viewModel.getMilestoneSubTitle();
                viewModelProgressValue = viewModel.getProgressValue();
                viewModelMilestoneTitle = viewModel.getMilestoneTitle();
                viewModelMilestoneId = viewModel.getMilestoneId();
            } else {
                viewModelMilestoneSubTitle = null;
                viewModelMilestoneTitle = null;
                viewModelProgressValue = 0;
                viewModelMilestoneId = 0;
            }
            // Defaults to VISIBLE (0) and drops to INVISIBLE only for a milestone that is not
            // achieved.
            int notAchievedVisibility = 0;
            long isAchievedFlags = dirtyFlags & 0x61L;
            if (isAchievedFlags != 0) {
                ObservableField viewModelIsAchieved;
                if (viewModel != null) {
                    viewModelIsAchieved = viewModel.isAchieved();
                } else {
                    viewModelIsAchieved = null;
                }
                updateRegistration(0, viewModelIsAchieved);
                // A missing field or null value unboxes to false, so it is shown the same way as
                // not achieved.
                boolean isAchieved = ViewDataBinding.safeUnbox(
                        viewModelIsAchieved != null ? (Boolean) viewModelIsAchieved.get() : null);
                int achieved = 1;
                if (!isAchieved) {
                    achieved = 0;
                }
                if (isAchievedFlags != 0) {
                    dirtyFlags |= achieved != 0 ? 1280L : 640L;
                }
                // The clear target drops out of the
                // layout unless the milestone is achieved.
                goneUnlessAchieved = achieved != 0 ? View.VISIBLE : View.GONE;
                if (achieved == 0) {
                    // INVISIBLE keeps the date target's space. Not achieved gives
                    // INVISIBLE date and GONE clear; achieved gives both VISIBLE.
                    notAchievedVisibility = View.INVISIBLE;
                }
            } else {
                // Placeholder: with the isAchieved, view model and initial bits clear, the 0x61
                // block below does not run, so this 0 is never applied.
                goneUnlessAchieved = 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField viewModelAchievedDateOrTitle;
                if (viewModel != null) {
                    viewModelAchievedDateOrTitle = viewModel.getAchievedDateOrTitle();
                } else {
                    viewModelAchievedDateOrTitle = null;
                }
                // Ties the date field to slot 2, so its changes reach onChangeAchievedDateField.
                updateRegistration(2, viewModelAchievedDateOrTitle);
                if (viewModelAchievedDateOrTitle != null) {
                    achievedDateOrTitleValue = (String) viewModelAchievedDateOrTitle.get();
                } else {
                    achievedDateOrTitleValue = null;
                }
            } else {
                achievedDateOrTitleValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField viewModelAchievedTitle;
                if (viewModel != null) {
                    viewModelAchievedTitle = viewModel.getAchievedTitle();
                } else {
                    viewModelAchievedTitle = null;
                }
                // Ties the title field to slot 3, so its changes reach onChangeAchievedTitleField.
                updateRegistration(3, viewModelAchievedTitle);
                if (viewModelAchievedTitle != null) {
                    achievedTitleValue = (String) viewModelAchievedTitle.get();
                } else {
                    achievedTitleValue = null;
                }
            } else {
                achievedTitleValue = null;
            }
            invisibleUnlessAchieved = notAchievedVisibility;
        } else {
            achievedTitleValue = null;
            viewModelMilestoneSubTitle = null;
            achievedDateOrTitleValue = null;
            viewModelMilestoneTitle = null;
            viewModelProgressValue = 0;
            invisibleUnlessAchieved = 0;
            goneUnlessAchieved = 0;
            viewModelMilestoneId = 0;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.achievedTitleView, achievedTitleValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Only the inverse listeners are passed to both text watchers, so each edit calls the
            // matching TextAttrChanged listener.
            TextViewBindingAdapter.setTextWatcher(this.achievedTitleView, null, null, null,
                    achievedTitleViewTextAttrChanged);
            this.headerView.setOnClickListener(mCallback1);
            // The icon is set once, on the first pass.
            this.iconLayout.setIcon(com.hp.babyapp.R.drawable.ic_milestone_bump_icon);
            this.starImage.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.achievedDateView, null, null, null,
                    achievedDateViewTextAttrChanged);
            this.iconView.setOnClickListener(mCallback2);
        }
        // Banner, subtitle, tint and title are reapplied only for a new view model or the first
        // pass, because their getters are not observed; with no view model the id and progress are
        // 0 and the texts are null.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindings.setImageRes(this.bannerImage, viewModelMilestoneId);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelMilestoneSubTitle);
            ViewBindings.setCompoundDrawableWithTint(this.subtitleView,
                    com.hp.babyapp.R.drawable.milestone_expanded_category_color, viewModelProgressValue);
            TextViewBindingAdapter.setText(this.titleView, viewModelMilestoneTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // starImage takes invisibleUnlessAchieved and iconView takes goneUnlessAchieved, both
            // derived from the same isAchieved value.
            this.starImage.setVisibility(invisibleUnlessAchieved);
            this.iconView.setVisibility(goneUnlessAchieved);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.achievedDateView, achievedDateOrTitleValue);
        }
        // Runs the included iconLayout's pending bindings after this binding's own updates,
        // including the icon set on it above.
        ViewDataBinding.executeBindingsOn(this.iconLayout);
    }

    static {
        // 13 slots: the layout_card_icon include inside root view 0 goes to slot 9, and
        // banner_image, bannerContentGuideline and clearButtonConstraintLayout go to slots 10 to
        // 12, matching the constructor casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            0, new String[] {"layout_card_icon"}, new int[] {9},
            new int[] {com.hp.babyapp.R.layout.layout_card_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.hp.babyapp.R.id.banner_image, 10);
        sViewsWithIds.put(com.hp.babyapp.R.id.bannerContentGuideline, 11);
        sViewsWithIds.put(com.hp.babyapp.R.id.clearButtonConstraintLayout, 12);
    }

}
