/*
 * Generated two-way binding between a manual diary form and a ManualDiaryFragment, its only
 * variable. The fragment's note text and note maximum length are watched as observable fields, and
 * edits in the text box flow back into the note field through an inverse listener. Changes set
 * bits in dirtyFlags, and executeBindings reads and clears them to decide what to reapply. Clicks
 * on three views reach the fragment through onItemClick by id.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.hp.babyplus.baby20.memories.diary.ManualDiaryFragment;
import com.hp.babyplus.baby20.utils.CustomDateView;

public class LayoutManualDiaryBinding extends ManualDiaryBinding implements ClickCallbackListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public InverseBindingListener dateTextCallback;
    public final RelativeLayout rootLayout;
    public final MaterialCardView cardView;
    public final View.OnClickListener dateLayoutClickListener;
    public final View.OnClickListener saveClickListener;
    public final View.OnClickListener cardClickListener;
    /**
     * Bit 1 means the note field changed, 2 the max-length field, 4 a new fragment and 8 a full
     * invalidation. executeBindings tests them with masks 13, 14 and 8.
     */
    public long dirtyFlags;
    static {
        SparseIntArray sparseIntArray = sViewsWithIds = new SparseIntArray();
        sparseIntArray.put(com.hp.babyapp.R.id.diaryLayout, 5);
        sparseIntArray.put(com.hp.babyapp.R.id.startDate, 6);
        sparseIntArray.put(com.hp.babyapp.R.id.default_photo_view, 7);
        sparseIntArray.put(com.hp.babyapp.R.id.add_photo_text, 8);
        sparseIntArray.put(com.hp.babyapp.R.id.selected_photo, 9);
        sparseIntArray.put(com.hp.babyapp.R.id.bottomLayout, 10);
    }

    public LayoutManualDiaryBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Local field 0 is the note and 1 is the max length, matching the ids passed to
     * updateRegistration. Any other id is ignored.
     */
    @Override 
    public boolean onFieldChange(int i2, Object obj, int i3) {
        if (i2 != 0) {
            if (i2 != 1) {
                return false;
            }
            return onNoteMaxLengthChanged((ObservableField) obj, i3);
        }
        return onNoteChanged((ObservableField) obj, i3);
    }

    /**
     * Accepts only id 108, the same id setFragment announces through notifyPropertyChanged.
     * Returning false reports any other variable as unknown here.
     */
    @Override 
    public boolean setVariable(int i2, Object obj) {
        if (108 != i2) {
            return false;
        }
        setFragment((ManualDiaryFragment) obj);
        return true;
    }

    public LayoutManualDiaryBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Local field count 2 covers the note and max-length observables. Mapped slots 0 and 3 are
        // the root and card, kept here, and the other slots go to the superclass.
        super(bindingComponent, view, 2, (EditText) objArr[1], (ConstraintLayout) objArr[2], (TextView) objArr[8], (ConstraintLayout) objArr[10], (ImageView) objArr[7], (ConstraintLayout) objArr[5], (TextView) objArr[4], (ImageView) objArr[9], (CustomDateView) objArr[6]);
        // Copies the text box contents into the fragment's note field. It does nothing while no
        // fragment or no note field is set.
        this.dateTextCallback = new InverseBindingListener() {
            @Override 
            public void onChange() {
                String text = TextViewUtils.getText(LayoutManualDiaryBinding.this.diaryEditText);
                ManualDiaryFragment manualDiaryFragment = LayoutManualDiaryBinding.this.fragment;
                if (manualDiaryFragment != null) {
                    ObservableField<String> noteField1 = manualDiaryFragment.getNoteField();
                    if (noteField1 != null) {
                        noteField1.set(text);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        this.diaryEditText.setTag(null);
        this.dateLayout.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        MaterialCardView materialCardView = (MaterialCardView) objArr[3];
        this.cardView = materialCardView;
        materialCardView.setTag(null);
        this.saveText.setTag(null);
        setRootTag(view);
        // Ids 1, 2 and 3 are the cases onItemClick handles. The listeners are assigned before
        // invalidateAll so they exist for the first binding pass.
        this.dateLayoutClickListener = new ClickCallbackListener(this, 1);
        this.saveClickListener = new ClickCallbackListener(this, 3);
        this.cardClickListener = new ClickCallbackListener(this, 2);
        invalidateAll();
    }

    /**
     * Only property id 0 sets bit 1. A change for any other property id leaves the binding
     * untouched and returns false.
     */
    public final boolean onNoteChanged(ObservableField<String> observableField, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onNoteMaxLengthChanged(ObservableField<Integer> observableField, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override 
    public void executeBindings() {
        long j2;
        ObservableField<String> observableField;
        String str;
        ObservableField<Integer> observableField2;
        synchronized (this) {
            // Reading and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being wiped.
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ManualDiaryFragment manualDiaryFragment2 = this.fragment;
        int i3 = 0;
        // Mask 15 matches any of the four bits. Example: after setFragment only bit 4 is set, so 4
        // & 13 and 4 & 14 both reread the note and max length, while 4 & 8 is zero and the
        // listeners are not reattached.
        if ((15 & j2) != 0) {
            if ((j2 & 13) != 0) {

                if (manualDiaryFragment2 != null) {
                    observableField = manualDiaryFragment2.getNoteField();
                } else {
                    observableField = null;
                }
                // Re-registering follows the fragment's current note field, so an old field no
                // longer reports into onFieldChange.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    str = observableField.get();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((j2 & 14) != 0) {
                if (manualDiaryFragment2 != null) {
                    observableField2 = manualDiaryFragment2.getNoteMaxLengthField();
                } else {
                    observableField2 = null;
                }
                updateRegistration(1, observableField2);
                Integer maxLength = null;
                if (observableField2 != null) {
                    maxLength = observableField2.get();
                }
                // A null max length, or no fragment, unboxes to 0.
                i3 = ViewDataBinding.safeUnbox(maxLength);
            }
        } else {
            str = null;
        }
        if ((14 & j2) != 0) {
            TextViewUtils.setMaxLength(this.diaryEditText, i3);
        }
        if ((j2 & 13) != 0) {
            TextViewUtils.setTextIfChanged(this.diaryEditText, str);
        }
        // Bit 8 comes only from invalidateAll or the initial -1, so the text watcher and click
        // listeners are attached on full invalidations, not on every field change.
        if ((j2 & 8) != 0) {
            TextViewUtils.setTextWatcher(this.diaryEditText, null, null, null, this.dateTextCallback);
            this.dateLayout.setOnClickListener(this.dateLayoutClickListener);
            this.cardView.setOnClickListener(this.cardClickListener);
            this.saveText.setOnClickListener(this.saveClickListener);
        }
    }

    @Override 
    public void setFragment(ManualDiaryFragment manualDiaryFragment) {
        this.fragment = manualDiaryFragment;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // Announces the change with the id setVariable accepts, then schedules a binding pass to
        // apply bit 4.
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override 
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone falls inside masks 13, 14 and 8, so the next
            // pass reapplies everything.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int i2, View view) {
        // Ids 1 and 2 both call showPhotoOptions and id 3 calls onSaveButtonClick. Other ids, or a
        // missing fragment, do nothing.
        if (i2 != 1) {
            if (i2 != 2) {
                if (i2 == 3) {
                    ManualDiaryFragment manualDiaryFragment = this.fragment;
                    if (manualDiaryFragment != null) {
                        manualDiaryFragment.onSaveButtonClick();
                        return;
                    }
                    return;
                }
                return;
            }
            ManualDiaryFragment manualDiaryFragment2 = this.fragment;
            if (manualDiaryFragment2 != null) {
                manualDiaryFragment2.showPhotoOptions();
                return;
            }
            return;
        }
        ManualDiaryFragment manualDiaryFragment3 = this.fragment;
        if (manualDiaryFragment3 != null) {
            manualDiaryFragment3.showPhotoOptions();
        }
    }
}
