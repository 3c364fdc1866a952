/*
 * Stores a fully-drawn reporter owner on a view under the report_drawn tag id, where code reading
 * that tag from the view will find it.
 */
package unnamed;

import android.view.View;
import androidx.activity.FullyDrawnReporterOwner;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReportDrawnKt {
	public static final void setReportDrawnOwner(View view, FullyDrawnReporterOwner fullyDrawnReporterOwner) {
		Intrinsics.checkNotNullParameter(view, "<this>");
		Intrinsics.checkNotNullParameter(fullyDrawnReporterOwner, "fullyDrawnReporterOwner");
		view.setTag(androidx.activity.R.id.report_drawn, fullyDrawnReporterOwner);
	}
}
