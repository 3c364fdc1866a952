/*
 * Data binding for a layout with an included title/subtitle binding, a date view, a caption and
 * two ruler pickers. The AmountTrackerView decides whether the title or the caption shows, which
 * values the title gets, and the date view's clickability and style. The WeightInputState supplies
 * the two pickers' ranges. Each setter ORs its bit and requests a rebind. executeBindings
 * recomputes only the groups whose bits are set and then always runs the included binding, so the
 * included binding's own pending changes also apply here. A click on the caption calls refresh on
 * the view model.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.utils.CustomAmountView;
import com.hp.babyplus.baby20.utils.CustomDateView;
import com.kevalpatel2106.rulerpicker.RulerValuePicker;

import kotlin.Pair;

/**
 * Binding for a layout with an included title, a date view and two ruler pickers, driven by a
 * AmountTrackerView and a WeightInputState.
 */
public class FeedingAmountBinding extends ConsentLayoutBinding implements ClickCallbackListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final DualTextBinding layoutTitleSubtitle;
    public final View.OnClickListener clickListener;
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1 in the constructor until invalidateAll sets it to 4. It is read and written
     * under the object lock.
     */
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        // 108 selects the view model and 62 the state; these are the same ids each setter passes
        // to notifyPropertyChanged.
        if (108 == variableId) {
            this.setViewModel((AmountTrackerView)value);
            return true;
        }
        if (62 == variableId) {
            this.setState((WeightInputState)value);
            return true;
        }
        return false;
    }

    @Override
    public void setState(final WeightInputState state) {
        this.state = state;
        synchronized (this) {
            // Only the state bit is set, so the next pass refreshes the picker ranges and leaves
            // the title, caption and date settings alone.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final AmountTrackerView viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int index, final View view) {
        // The field is read once so the check and the call use the same object. With no view model
        // the click is ignored.
        final AmountTrackerView viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both models are read once, so every value in this pass comes from the same pair of
        // objects even if a setter runs meanwhile.
        final AmountTrackerView viewModel = this.viewModel;
        final WeightInputState state = this.state;
        // Dirty bits: 0x1 view model, 0x2 state, 0x4 full rebind
        final long viewModelFlags = dirtyFlags & 0x5L;
        kotlin.ranges.ClosedFloatingPointRange<Double> firstRange = null;
        // The default when the title is shown.
        int titleVisibility = View.VISIBLE;
        Integer second;
        Integer first;
        int captionVisibility;
        boolean dateClickable;
        String dateStyle;
        if (viewModelFlags != 0L) {
            Pair<Integer, Integer> pair = null;
            boolean titleVisible = false;
            boolean onboarding = false;
            if (viewModel != null) {
                // With a null view model, the pair stays null and both flags stay false. The title
                // is then hidden, the caption shown, the date view clickable and the
                // non-onboarding style used.
                pair = viewModel.getDefaultRange();
                titleVisible = viewModel.isTrackable();
                onboarding = viewModel.isEditable();
            }
            if (viewModelFlags != 0L) {
                dirtyFlags |= titleVisible ? 1040L : 520L;
            }
            if ((dirtyFlags & 0x5L) != 0x0L) {
                dirtyFlags |= onboarding ? 320L : 160L;
            }
            // A null pair sends null to both title values.
            if (pair != null) {
                second = pair.getSecond();
                first = pair.getFirst();
            }
            else {
                second = null;
                first = null;
            }
            // A visible title hides the caption, and a hidden title shows the
            // caption instead.
            captionVisibility = titleVisible ? View.GONE : View.VISIBLE;
            if (!titleVisible) {
                titleVisibility = View.GONE;
            }
            // The date view is clickable only when isEditable is false.
            dateClickable = !onboarding;
            // The style string is loaded from the date view's resources. An editable view model
            // selects the onboarding style and any other the regular one.
            if (onboarding) {
                dateStyle = this.dateView.getResources().getString(com.hp.babyapp.R.string.my_weight_onboarding_date_style);
            }
            else {
                dateStyle = this.dateView.getResources().getString(com.hp.babyapp.R.string.my_weight_date_style);
            }
        }
        else {
            dateStyle = null;
            second = null;
            first = null;
            dateClickable = false;
            captionVisibility = 0;
        }
        final long stateFlags = dirtyFlags & 0x6L;
        kotlin.ranges.ClosedFloatingPointRange<Double> secondRange;
        // Mask 6 is the state bit plus the full-rebind bit. If the state is null, both ranges stay
        // null and setRange below still runs with null.
        if (stateFlags != 0L && state != null) {
            firstRange = state.getDecimalNumberPickerMinMax();
            secondRange = state.getWholeNumberPickerMinMax();
        }
        else {
            secondRange = null;
        }
        if (stateFlags != 0L) {
            // The decimal range goes to dayPicker and the whole-number range to weekPicker.
            ViewBindings.setRange(this.dayPicker, firstRange);
            ViewBindings.setRange(this.weekPicker, secondRange);
        }
        // This uses the same 0x5 mask as the compute block above, so only values computed in this
        // pass are written.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.layoutTitleSubtitle.getRoot().setVisibility(titleVisibility);
            // The pair's second element goes to the first value and its first element to the
            // second. For example, a pair (3, 7) sets firstValue 7 and secondValue 3.
            this.layoutTitleSubtitle.setFirstValue(second);
            this.layoutTitleSubtitle.setSecondValue(first);
            this.captionText.setVisibility(captionVisibility);
            ViewBindings.setDateStyle(this.dateView, dateStyle);
            this.dateView.setClickable(dateClickable);
        }
        // The caption's click listener is attached only on a full rebind, because onItemClick
        // reads the view model at click time.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.captionText.setOnClickListener(this.clickListener);
        }
        // This runs on every pass, so the included binding's own pending changes apply even when
        // this binding has no dirty bits.
        ViewDataBinding.executeBindingsOn(this.layoutTitleSubtitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check on this binding's bits holds the lock; the included binding is asked after
            // the lock is released.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.layoutTitleSubtitle.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // The included binding is invalidated too, so a full rebind refreshes its views as well.
        this.layoutTitleSubtitle.invalidateAll();
        this.requestRebind();
    }

    static {
        (INCLUDES = new ViewDataBinding.IncludedLayouts(12)).setIncludes(0, new String[] { "layout_title_subtitle" }, new int[] { 5 }, new int[] { com.hp.babyapp.R.layout.layout_title_subtitle });
        (VIEW_IDS = new SparseIntArray()).put(com.hp.babyapp.R.id.picker_layout, 6);
        // The root is slot 0 and the included layout sits in slot 5; these ids fill slots 6 to 11
        // of the 12-entry array.
        FeedingAmountBinding.VIEW_IDS.put(com.hp.babyapp.R.id.guidelineTop, 7);
        FeedingAmountBinding.VIEW_IDS.put(com.hp.babyapp.R.id.amountView, 8);
        FeedingAmountBinding.VIEW_IDS.put(com.hp.babyapp.R.id.amountViewOz, 9);
        FeedingAmountBinding.VIEW_IDS.put(com.hp.babyapp.R.id.amountViewOzGuideline, 10);
        FeedingAmountBinding.VIEW_IDS.put(com.hp.babyapp.R.id.iv_indicator, 11);
    }

    public FeedingAmountBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // 12 must match the size given to IncludedLayouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, FeedingAmountBinding.INCLUDES, FeedingAmountBinding.VIEW_IDS));
    }

    public FeedingAmountBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (CustomAmountView) array[8], (CustomAmountView) array[9], (Guideline) array[10],
                (RulerValuePicker) array[3], (Guideline) array[7], (ImageView) array[11], (ConstraintLayout) array[6],
                (TextView) array[4], (CustomDateView) array[1], (RulerValuePicker) array[2]);
        this.dirtyFlags = -1L;
        this.dayPicker.setTag(null);
        // Slot 5 holds the included binding, not a view, because of the include entry above.
        this.layoutTitleSubtitle = (DualTextBinding)array[5];
        // This registers the included binding as contained in this one.
        this.setContainedBinding(this.layoutTitleSubtitle);
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.captionText.setTag(null);
        this.dateView.setTag(null);
        this.weekPicker.setTag(null);
        this.setRootTag(view);
        this.clickListener = new ClickCallbackListener(this, 1);
        // Runs after every view is assigned, so the first executeBindings can set up all groups
        // and the click listener.
        this.invalidateAll();
    }
}
