/*
 * Data-binding class that shows a medication item in a checkbox row. setViewModel and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the object lock, works out text, colors, checkbox visibility and alpha from the
 * item, and writes them only when bit 1 or bit 2 was set. setVariable accepts only variable id 71,
 * and onFieldChange reports no observable fields.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.hp.babyapp.R;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.TrackerType;

public class MedicationItemBinding extends ItemCheckBoxBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts as -1, with every bit set; the constructor's invalidateAll replaces this with 2
     * before the first binding pass.
     */
    public long dirtyFlags = -1L;

    public MedicationItemBinding(DataBindingComponent cVar, View view) {
        // mapBindings gathers 7 views from the inflated tree into an array. The id map below
        // places two of them, and the three-argument constructor casts each slot.
        this(cVar, view, ViewDataBinding.mapBindings(cVar, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full refresh. Because executeBindings tests j & 3, either this bit or
            // the model bit 1 leads to every view write.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means some dirty bit is still set; executeBindings resets the field to 0
            // when it takes the flags.
            return this.dirtyFlags != 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These views have no binding expressions and are found by id: the item image goes to slot
        // 5 and the divider to slot 6.
        sparseIntArray.put(R.id.overview_item_image, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    @Override
    public void setViewModel(MedicationItem medicationItem) {
        // The field is assigned outside the lock. Bit 1 is OR-ed in, so a pending full-refresh bit
        // 2 is kept.
        this.viewModel = medicationItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 71 is the same variable id that setVariable matches.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Any other id returns false and leaves the model untouched.
        if (71 != i) {
            return false;
        }
        setViewModel((MedicationItem) obj);
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. Bits set by a later setViewModel
            // therefore survive for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MedicationItem medicationItem = this.viewModel;
        // Only bits 1 and 2 matter here; when both are clear, every view keeps its current state.
        long j2 = j & 3;
        boolean checked;
        String name;
        int checkBoxVisibility;
        float alpha;
        int labelColor;
        int titleColor;
        String status;
        String title;
        if (j2 != 0) {
            int medicationType = TrackerType.MEDICATION.getTrackerType();
            boolean selectable;
            Moment moment;
            // With a null model, all texts become null and both flags false, so the row is
            // cleared, unchecked and its checkbox hidden.
            if (medicationItem != null) {
                title = medicationItem.getTitle();
                selectable = medicationItem.isSelectable();
                checked = medicationItem.isChecked();
                moment = medicationItem.getMoment();
                status = medicationItem.getStatus();
                name = medicationItem.getName();
            } else {
                name = null;
                status = null;
                title = null;
                selectable = false;
                checked = false;
                moment = null;
            }
            if (j2 != 0) {
                j |= selectable ? 32 : 16;
            }
            // GONE removes the checkbox from layout entirely for items that cannot be selected.
            checkBoxVisibility = selectable ? View.VISIBLE : View.GONE;
            // A null moment leaves the type null; safeUnbox below turns that into 0.
            Integer momentType = moment != null ? moment.getTrackerType() : null;
            boolean completed;
            boolean labelCompleted;
            if (status != null) {
                // Both flags compare the status with the same completed string resource, looked up
                // through two different views' resources.
                completed = status.equals(this.rootLayout.getResources().getString(R.string.schedule_completed));
                labelCompleted = status.equals(this.labelText.getResources().getString(R.string.schedule_completed));
            } else {
                labelCompleted = false;
                completed = false;
            }
            if ((j & 3) != 0) {
                j |= completed ? 128 : 64;
            }
            if ((j & 3) != 0) {
                j |= labelCompleted ? 8 : 4;
            }
            int unboxedType = ViewDataBinding.safeUnbox(momentType);
            // Completed items are faded out.
            alpha = completed ? 0.5f : 1.0f;
            TextView labelText = this.labelText;
            // Completed status turns the label pink, and any other status, including null, uses
            // the primary color.
            if (labelCompleted) {
                labelColor = ViewDataBinding.getColorFromResource(labelText, R.color.x_pink);
            } else {
                labelColor = ViewDataBinding.getColorFromResource(labelText, R.color.colorPrimary);
            }
            // If the moment type equals the medication tracker type, the title keeps the normal
            // text color; otherwise it uses the primary color. A null moment unboxes to 0, so it
            // matches only when that tracker type is 0.
            boolean isMedication = unboxedType == medicationType;
            if ((j & 3) != 0) {
                j |= isMedication ? 512 : 256;
            }
            if (isMedication) {
                titleColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.text_color);
            } else {
                titleColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.colorPrimary);
            }
        } else {
            // These defaults cover the case with neither bit set, and the write block below is
            // skipped for the same bits.
            alpha = 0.0f;
            name = null;
            status = null;
            labelColor = 0;
            checkBoxVisibility = 0;
            title = null;
            titleColor = 0;
            checked = false;
        }
        if ((j & 3) != 0) {
            // setTextIfChanged calls setText only when the content actually differs.
            TextViewUtils.setTextIfChanged(this.titleText, title);
            this.titleText.setTextColor(titleColor);
            TextViewUtils.setTextIfChanged(this.subtitleText, name);
            TextViewUtils.setTextIfChanged(this.labelText, status);
            this.labelText.setTextColor(labelColor);
            // The adapter changes the checkbox only when its current state differs from checked.
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, checked);
            this.selectCheckBox.setVisibility(checkBoxVisibility);
            // Alpha is applied only on SDK 11 and above.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(alpha);
            }
        }
    }

    public MedicationItemBinding(DataBindingComponent cVar, View view, Object[] objArr) {
        // Array slots are cast in a fixed order. Slot 0 is the root constraint layout, 1 the
        // checkbox, 5 the image and 6 the divider view; 2, 3 and 4 are text views. Reordering the
        // layout's views would break these casts.
        super(cVar, view, 0, (View) objArr[6], (TextView) objArr[3], (ConstraintLayout) objArr[0], (TextView) objArr[2], (ImageView) objArr[5], (TextView) objArr[4], (MaterialCheckBox) objArr[1]);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.selectCheckBox.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first binding pass writes every view.
        invalidateAll();
    }
}
