/*
 * Binds a DiaryMoment and a DiaryExpandedFragment to the expanded diary layout. Each setter stores
 * its variable, sets a dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits under the object lock and copies the moment's name, footer and day title into three text
 * views. On a full invalidation it also attaches both click listeners and the share drawable.
 * Clicks come back through onItemClick, which uses the presenter current at click time.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.memories.diary.DiaryExpandedFragment;
import com.hp.babyplus.model.DiaryMoment;

public class LayoutDiaryExpandedBinding extends DiaryMomentItemBinding implements ClickCallbackListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five view ids to slots 6 to 10 of the bindings array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final View.OnClickListener shareClickListener;
    public final View.OnClickListener secondClickListener;
    public final ConstraintLayout rootLayout3;

    static {
        sViewsWithIds.put(R.id.diary_expanded_view_content, 6);
        sViewsWithIds.put(R.id.headerLayout, 7);
        sViewsWithIds.put(R.id.diaryImageParentLayout, 8);
        sViewsWithIds.put(R.id.diaryImageLayout, 9);
        sViewsWithIds.put(R.id.bottomLayout, 10);
    }

    public LayoutDiaryExpandedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // These indices must agree with sViewsWithIds and the layout; a wrong index gives a failed
        // cast or the wrong view.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[10],
                (TextView) bindings[1],
                (ConstraintLayout) bindings[6],
                (ImageView) bindings[9],
                (MaterialCardView) bindings[8],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[7],
                (TextView) bindings[4]);
        titleText.setTag(null);
        dateText.setTag(null);
        subtitleText.setTag(null);
        ageText.setTag(null);
        rootLayout3 = (ConstraintLayout) bindings[0];
        rootLayout3.setTag(null);
        noteText.setTag(null);
        setRootTag(root);
        // The second argument is the source id that onItemClick switches on: 1 schedules a share
        // and 2 opens the manual diary.
        shareClickListener = new ClickCallbackListener(this, 1);
        secondClickListener = new ClickCallbackListener(this, 2);
        // Sets bit 4, so the first executeBindings also wires the listeners and the drawable.
        invalidateAll();
    }

    public LayoutDiaryExpandedBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array, covering indices 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = false;
        // 26 and 108 are the variable ids for the moment and the presenter; any other id returns
        // false to show the variable was not applied.
        if (26 == variableId) {
            setMoment((DiaryMoment) variable);
            result = true;
        } else if (108 == variableId) {
            setPresenter((DiaryExpandedFragment) variable);
            result = true;
        }
        return result;
    }

    @Override
    public void setMoment(DiaryMoment moment) {
        this.diaryMoment = moment;
        // Setting bits and the read-and-clear in executeBindings share this lock, so a bit set
        // during binding stays for the next pass.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setPresenter(DiaryExpandedFragment fragment) {
        this.diaryPresenter = fragment;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }


    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // A null presenter makes the click do nothing.
                DiaryExpandedFragment fragment2 = this.diaryPresenter;
                if (fragment2 != null) {
                    fragment2.scheduleShare();
                }
                break;
            }
            case 2: {
                DiaryExpandedFragment fragment = this.diaryPresenter;
                if (fragment != null) {
                    fragment.openManualDiary();
                }
                break;
            }
        }
    }


    @Override
    public void executeBindings() {
        String subtitle = null;
        String description = null;
        long dirtyFlag = 0;
        // Takes a snapshot of the bits and clears them; anything set after this point waits for
        // the next pass.
        synchronized (this) {
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = null;
        DiaryMoment moment = diaryMoment;
        // Mask 5 covers bit 1 (moment) and bit 4 (invalidateAll); after setMoment alone, 1 & 5 =
        // 1, so the texts update. A null moment writes null into all three texts.
        if ((dirtyFlag & 5) != 0) {
            if (moment != null) {
                subtitle = moment.getName();
                description = moment.getMonthDayFooter();
                title = moment.getDayTitle();
            }
        }
        if ((dirtyFlag & 5) != 0) {
            TextViewUtils.setTextIfChanged(titleText, title);
            TextViewUtils.setTextIfChanged(dateText, description);
            TextViewUtils.setTextIfChanged(subtitleText, subtitle);
        }
        // Only invalidateAll sets bit 4, so setPresenter (bit 2) rewires nothing; the listeners
        // read the presenter when clicked instead.
        if ((dirtyFlag & 4) != 0) {
            ageText.setOnClickListener(secondClickListener);
            ViewBindings.setTopDrawableRes(noteText, R.drawable.share_ic_primary);
            noteText.setOnClickListener(shareClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }


    // flag mapping
    //   flag 0 (0x1L): diaryMoment
    //   flag 1 (0x2L): diaryPresenter
    //   flag 2 (0x4L): null
}
