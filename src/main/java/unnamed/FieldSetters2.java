/*
 * Static setters that each write one field of a ViewHolderState, so outside code can assign the
 * renderer, progress tracker, label source and unit converter. Each setter overwrites any earlier
 * value and none checks for null.
 */
package unnamed;

import com.hp.babyplus.baby20.utils.UnitConverter;

public abstract class FieldSetters2 {


    public static void setRenderer(ViewHolderState holder, BabyPlusAnalyticsTracker renderer) {
        holder.renderer = renderer;
    }

    public static void setProgressTracker(ViewHolderState viewHolderState, RxEventing progressUpdateTracker) {
        viewHolderState.progressTracker = progressUpdateTracker;
    }

    public static void setLabelSource(ViewHolderState viewHolderState, LabelSource labelTextSource) {
        viewHolderState.labelSource = labelTextSource;
    }
    public static void setUnitConverter(ViewHolderState holder, UnitConverter unitConverter){
        holder.unitConverter =unitConverter;

    }

}
