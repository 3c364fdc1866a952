/*
 * Data binding for a layout with three included child bindings and a day text view, driven by a
 * FaceADayView presenter. Pending work is kept as bits in mDirtyFlags: 0x1, 0x2 and 0x4 for the
 * header, empty-state and bottom-state children, 0x8 for the observed zoom text field, 0x10 for
 * the presenter, and 0x40 for the full refresh that invalidateAll sets. executeBindings takes and
 * clears those bits, reads the presenter's labels, pushes models into the children and text into
 * dayText, then flushes the children. A click on dayText reaches onItemClick through mCallback1.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.dao.EditableListItem;
import com.hp.babyplus.baby20.memories.faceaday.BlendingListItemModel;
import com.hp.babyplus.baby20.memories.faceaday.FaceADayView;

public class FaceADayItemBinding extends FaceADayFragmentBinding implements ClickCallbackListener.ClickCallback {

    /**
     * sIncludes places three included layouts at binding slots 3, 4 and 5 under index 1.
     * sViewsWithIds gives slots 6 to 12 to views found by id. 13 is the total slot count passed to
     * mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final View.OnClickListener mCallback1;
    public final RelativeLayout mboundView0;
    public final ConstraintLayout mboundView1;
    /**
     * Starts as -1, but the constructor's invalidateAll replaces it with 0x40 before any binding
     * runs.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1,
                new String[]{"timeline_hero_title_subtitle_layout", "timeline_hero_title_subtitle_layout", "list_item_text_switch"},
                new int[]{3, 4, 5},
                new int[]{R.layout.timeline_hero_title_subtitle_layout, R.layout.timeline_hero_title_subtitle_layout, R.layout.list_item_text_switch});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.animateImageTopView, 7);
        sViewsWithIds.put(R.id.animateImageBottomView, 8);
        sViewsWithIds.put(R.id.sliderLayout, 9);
        sViewsWithIds.put(R.id.playButtonView, 10);
        sViewsWithIds.put(R.id.slider, 11);
        sViewsWithIds.put(R.id.options, 12);
    }

    public FaceADayItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13,
                sIncludes, sViewsWithIds));
    }
    public FaceADayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange.
        // The casts pick children out of the slots declared in the static block, so the slot
        // indexes here must stay in step with it.
        super(bindingComponent, root, 4
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (ListItemTextSwitchBinding) bindings[5]
                , (TitleSubTitleItemBinding) bindings[3]
                , (TextView) bindings[12]
                , (ImageView) bindings[10]
                , (ScrollView) bindings[6]
                , (SeekBar) bindings[11]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[2]
                , (TitleSubTitleItemBinding) bindings[4]
        );
        this.setContainedBinding(this.headerView);
        this.setContainedBinding(this.emptyState);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.dayText.setTag(null);
        this.setContainedBinding(this.bottomState);
        this.setRootTag(root);
        // Source id 1 comes back to onItemClick, which ignores it because only one callback
        // exists.
        this.mCallback1 = new ClickCallbackListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 to 2 are the included bindings, and 3 is the
        // zoom text field registered in executeBindings. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderView((ListItemTextSwitchBinding) object, fieldId);
            case 1 :
                return onChangeEmptyState((TitleSubTitleItemBinding) object, fieldId);
            case 2 :
                return onChangeBottomState((TitleSubTitleItemBinding) object, fieldId);
            case 3 :
                return onChangeDayTextField((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable ids 72 and 108 are accepted. Any other id returns false, which tells the
        // caller that this layout has no such variable.
        if (72 == variableId) {
            setPresenter((FaceADayView) variable);
        }
        else if (108 == variableId) {
            setViewModel((FaceADayAnimateFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(FaceADayView Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Sets bit 0x10 so the next executeBindings rereads the labels; requestRebind
            // schedules that pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FaceADayAnimateFragment ViewModel) {
        // Only stores the field. It sets no dirty bit and requests no rebind, and executeBindings
        // never reads viewModel.
        this.viewModel = ViewModel;
    }

    public final boolean onChangeHeaderView(ListItemTextSwitchBinding headerView, int fieldId) {
        // Only field id 0, the whole-object change, marks a bit. Any other id returns false and
        // leaves the flags alone. The handlers below follow the same pattern with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmptyState(TitleSubTitleItemBinding emptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDayTextField(ObservableField DayTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomState(TitleSubTitleItemBinding bottomState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reads the field once, so clearing the presenter between the check and the call cannot
        // cause a NullPointerException. With no presenter, the click does nothing.
        FaceADayView presenter = this.presenter;
        if (presenter != null) {
            presenter.cycleSpeed();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means changes that arrive during this
        // pass set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String facebookBottomTxt = null;
        TitleSubTitleModel dayTextTitleSubTitleModel = null;
        EditableListItem headerSwitchItem = null;
        FaceADayView presenter = this.presenter;
        TitleSubTitleModel faceDayBottomModel = null;
        ObservableField zoomVideoTxt = null;

        // 0x58 covers the presenter (0x10), the zoom field (0x8) and a full refresh (0x40). For
        // example, a change to the zoom field sets only 0x8: the text is refreshed here, but the
        // 0x50 block below leaves the children alone.
        if ((dirtyFlags & 0x58L) != 0) {

            BlendingListItemModel blendingModel = null;
            if (presenter != null) {
                blendingModel = presenter.getLabels();
            }

            if (((dirtyFlags & 0x50L) != 0) && (blendingModel != null)) {
                faceDayBottomModel = blendingModel.getWeekNumberModel();
                dayTextTitleSubTitleModel = blendingModel.getDayNumberModel();
                headerSwitchItem = blendingModel.getListItem();
            }
            boolean blendingModelNonNull = blendingModel != null;
            if (blendingModelNonNull) {
                zoomVideoTxt = blendingModel.getZoomField();
            }
            // Runs even when zoomVideoTxt is null, so slot 3 follows whatever field the current
            // labels return.
            updateRegistration(3, zoomVideoTxt);

            if (zoomVideoTxt != null) {
                facebookBottomTxt = (String) zoomVideoTxt.get();
            }
        }
        // After setPresenter sets 0x10 alone, this block and the text update run, but the 0x40
        // block does not. The background and click listener are therefore set only after
        // invalidateAll.
        if ((dirtyFlags & 0x50L) != 0) {
            this.headerView.setItem(headerSwitchItem);
            this.emptyState.setItem(dayTextTitleSubTitleModel);
            this.bottomState.setItem(faceDayBottomModel);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewUtils.setTextIfChanged(this.dayText, facebookBottomTxt);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindings.setBackgroundDrawableRes(this.dayText, R.drawable.circle_filled);
            this.dayText.setOnClickListener(this.mCallback1);
        }
        ViewDataBinding.executeBindingsOn(this.emptyState);
        ViewDataBinding.executeBindingsOn(this.bottomState);
        ViewDataBinding.executeBindingsOn(this.headerView);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (bottomState.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping earlier bits; 0x40 alone is enough because every
            // branch in executeBindings tests it.
            mDirtyFlags = 0x40L;
        }
        emptyState.invalidateAll();
        bottomState.invalidateAll();
        headerView.invalidateAll();
        requestRebind();
    }

}
