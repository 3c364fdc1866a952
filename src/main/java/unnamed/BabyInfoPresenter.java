package unnamed;

import android.view.View;

/**
 * The baby step's contract view (OnboardingBabyFragment): what the baby-info layout's clicks call.
 */
public interface BabyInfoPresenter extends ChartBase {
    /** The primary button: saves the babies entered. */
    void onSubmit();

    /** "Add child": checks the last baby entered and shows the next one's fields. */
    void onContinue();

    /** Removes the last extra baby shown. */
    void toggleChildGroup();

    /** A birth-date field: opens the date picker for that baby. */
    void onViewClicked(View view);
}
