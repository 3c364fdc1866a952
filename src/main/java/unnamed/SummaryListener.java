package unnamed;

import android.view.View;

/** What a summary screen (fragment_summary_feeding, fragment_summary_growth) does when its summary row is clicked. */
public interface SummaryListener {
    void onSummaryClick(View view);
}
