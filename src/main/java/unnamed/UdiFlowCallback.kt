package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** What the identity provider's sign-in page returns to: the screen's activity-result launcher. */
typealias UdiFlowCallback = ActivityResultLauncher<Intent>
