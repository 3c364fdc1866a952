/*
 * Subclasses the constraint layout analyzer class a, only passing a WidgetRun to its constructor.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public class WidgetRunAnalyzer extends androidx.constraintlayout.core.widgets.analyzer.a
{
    public WidgetRunAnalyzer(WidgetRun widgetRun) {
        super(widgetRun);
    }
}
