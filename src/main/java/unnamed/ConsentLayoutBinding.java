/*
 * Abstract data-binding base for a layout made of amount views, a date view, two ruler pickers,
 * guidelines, a header image and a caption. The constructor stores each view it receives in a
 * final field, so callers reach the views without lookups. Only getState is implemented here;
 * storing values and rebinding are left to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.utils.CustomAmountView;
import com.hp.babyplus.baby20.utils.CustomDateView;
import com.kevalpatel2106.rulerpicker.RulerValuePicker;

/**
 * Binding base whose variables are a WeightInputState and an AmountTrackerView. It holds the
 * bound views, and subclasses implement both setters.
 */
public abstract class ConsentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CustomAmountView amountView;
    @NonNull
    public final CustomAmountView amountViewAlt;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final RulerValuePicker dayPicker;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final CustomDateView dateView;
    @NonNull
    public final RulerValuePicker weekPicker;
    /**
     * Nothing in this class writes these two fields; getState returns whatever a subclass has
     * stored.
     */
    public WeightInputState state;
    public AmountTrackerView viewModel;

    public ConsentLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                CustomAmountView amountView, CustomAmountView amountViewAlt, Guideline startGuideline,
                                RulerValuePicker dayPicker, Guideline endGuideline, ImageView headerImage,
                                ConstraintLayout contentLayout, TextView captionText, CustomDateView dateView,
                                RulerValuePicker weekPicker) {
        // localFieldCount goes unchanged to ViewDataBinding, which uses it as the number of
        // observable field slots.
        super(bindingComponent, root, localFieldCount);
        this.amountView = amountView;
        this.amountViewAlt = amountViewAlt;
        this.startGuideline = startGuideline;
        this.dayPicker = dayPicker;
        this.endGuideline = endGuideline;
        this.headerImage = headerImage;
        this.contentLayout = contentLayout;
        this.captionText = captionText;
        this.dateView = dateView;
        this.weekPicker = weekPicker;
    }

    public abstract void setState(@Nullable WeightInputState state);

    @Nullable
    public WeightInputState getState() {
        return state;
    }

    public abstract void setViewModel(@Nullable AmountTrackerView viewModel);
}
