/*
 * A month adapter for the date picker whose month views are SimpleMonthViews.
 */
package unnamed;

import android.content.Context;

import com.wdullaer.materialdatetimepicker.date.MonthView;
import com.wdullaer.materialdatetimepicker.date.SimpleMonthView;

public class SimpleMonthAdapter extends com.wdullaer.materialdatetimepicker.date.b {
    public SimpleMonthAdapter(Context context, com.wdullaer.materialdatetimepicker.date.a dateController) {
        super(context, dateController);
    }

    @Override
    public MonthView b(Context context) {
        // No attribute set is given, and the inherited b field is passed to the new view.
        return new SimpleMonthView(context, null, this.b);
    }
}
