/*
 * Connects the add/edit moment layout to a MemoriesAddEditViewModel and a MemoriesAddEditFragment.
 * Setting either one calls invalidateAll, and the next executeBindings attaches the four click
 * listeners and, once a view model exists, reads its title, date and flow fields. One boolean
 * holds all pending work: invalidateAll and onFieldChange set it, and executeBindings clears it.
 * Taps go through ClickCallbackListener to onItemClick, which reads the fragment at tap time.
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
import androidx.databinding.Observable;

import com.google.android.material.card.MaterialCardView;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.memories.memories.MemoriesAddEditFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment;

/**
 * The binding DataBinderMapperImpl makes for fragment_moments_add_edit: the medal's title, the date
 * line and the button text follow the view model; a tap on the photo opens it full screen (viewing)
 * or picks a new one (adding), the edit icon switches to adding, the date picks a date and the
 * button saves or shares.
 */
public class FragmentMomentsAddEditBinding extends MemoriesEditBinding implements ClickCallbackListener.ClickCallback {
    /**
     * Maps view ids to indices in the bindings array; indices 1 to 14 must match the casts in the
     * private constructor, and 15 in mapBindings is the array length.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.momentTitleText, 1);
        sViewsWithIds.put(R.id.momentSubtitleText, 2);
        sViewsWithIds.put(R.id.momentTagsLayout, 3);
        sViewsWithIds.put(R.id.momentGuideline, 4);
        sViewsWithIds.put(R.id.momentDateText, 5);
        sViewsWithIds.put(R.id.momentDivider, 6);
        sViewsWithIds.put(R.id.momentPhotoLayout, 7);
        sViewsWithIds.put(R.id.momentPhotoImage, 8);
        sViewsWithIds.put(R.id.momentPhotoCard, 9);
        sViewsWithIds.put(R.id.momentAddImage, 10);
        sViewsWithIds.put(R.id.momentEmptyText, 11);
        sViewsWithIds.put(R.id.momentCountText, 12);
        sViewsWithIds.put(R.id.momentFooterLayout, 13);
        sViewsWithIds.put(R.id.momentSaveText, 14);
    }

    /**
     * Each listener carries the id that onItemClick switches on: 1 photo card, 2 add image, 3 date
     * text, 4 save text, which lands in the default branch.
     */
    private final View.OnClickListener photoClick = new ClickCallbackListener(this, 1);
    private final View.OnClickListener editClick = new ClickCallbackListener(this, 2);
    private final View.OnClickListener dateClick = new ClickCallbackListener(this, 3);
    private final View.OnClickListener buttonTwoClick = new ClickCallbackListener(this, 4);
    /**
     * A single flag, not a bitmask, so any change reruns the whole of executeBindings.
     */
    private boolean dirty;

    public FragmentMomentsAddEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentMomentsAddEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching registration slots 0 to 2 in
        // executeBindings.
        super(bindingComponent, root, 3, (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3],
                (Guideline) bindings[4], (TextView) bindings[5], (View) bindings[6], (ConstraintLayout) bindings[7],
                (ImageView) bindings[8], (MaterialCardView) bindings[9], (ImageView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (ConstraintLayout) bindings[13], (TextView) bindings[14]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(MemoriesAddEditViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void setFragment(MemoriesAddEditFragment fragment) {
        this.fragment = fragment;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The runtime type of the value picks the setter; variableId is not read, so any id works
        // for these two types. A null value matches neither and returns false.
        if (variable instanceof MemoriesAddEditViewModel) {
            setViewModel((MemoriesAddEditViewModel) variable);
            return true;
        }
        if (variable instanceof MemoriesAddEditFragment) {
            setFragment((MemoriesAddEditFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither id is read, so a change in any registered field marks everything dirty;
        // returning true makes ViewDataBinding schedule a rebind.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the fields are read, so a change made during this pass sets
        // it again and leads to another pass.
        synchronized (this) {
            dirty = false;
        }
        MemoriesAddEditViewModel model = viewModel;
        // Listeners are attached before the null check, so the views respond to taps even without
        // a view model.
        photoCard.setOnClickListener(photoClick);
        addImage.setOnClickListener(editClick);
        dateText.setOnClickListener(dateClick);
        saveText.setOnClickListener(buttonTwoClick);
        if (model == null) {
            return;
        }
        // Slots 0 to 2 follow the current model's fields; a new model moves each registration to
        // its own fields so their changes reach onFieldChange.
        updateRegistration(0, (Observable) model.getTitleResField());
        updateRegistration(1, (Observable) model.getDateField());
        updateRegistration(2, (Observable) model.getFlowField());
        Integer titleRes = model.getTitleResField().get();
        // A null or 0 resource id leaves the previous title in place, since 0 is not a valid
        // string resource.
        if (titleRes != null && titleRes != 0) {
            titleText.setText(titleRes);
        }
        dateText.setText(model.getDateField().get());
        // Only Flow.EDIT gives the share text and the edit icon; any other flow, including null,
        // gives save and the add-photo icon.
        boolean viewing = model.getFlowField().get() == ManualTrackerFragment.Flow.EDIT;
        saveText.setText(viewing ? R.string.share : R.string.save);
        addImage.setImageResource(viewing ? R.drawable.edit_grey_icon : R.drawable.add_photo_default);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public void onItemClick(int id, View view) {
        // A null fragment drops the tap.
        MemoriesAddEditFragment screen = fragment;
        if (screen == null) {
            return;
        }
        switch (id) {
            case 1:
                // In the EDIT flow the photo card calls submitMomentTracking; otherwise, and when
                // the view model is null, it calls onPhotoButtonClicked, the same as the edit
                // icon.
                if (viewModel != null && viewModel.getFlowField().get() == ManualTrackerFragment.Flow.EDIT) {
                    screen.submitMomentTracking();
                } else {
                    screen.onPhotoButtonClicked();
                }
                break;
            case 2:
                screen.onPhotoButtonClicked();
                break;
            case 3:
                screen.showDatePicker();
                break;
            default:
                screen.onButtonTwoClicked();
                break;
        }
    }
}
