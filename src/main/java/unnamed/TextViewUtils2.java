/*
 * Passes text and a view to the registered data center dependencies. If none are registered, the
 * call does nothing.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewUtils2 {
    public static void applyStyledText(TextView textView, String text) {
        DataCenterService dataCenterDependencies = DataCenterHolder.INSTANCE.getDataCenterDependencies();
        if (dataCenterDependencies != null) {
            dataCenterDependencies.applyText(textView, text);
        }
    }
}
