/*
 * Looks up the platform accessibility service once, when the object is built, and exposes it as an
 * accessibility status provider.
 */
package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityManager

class AccessibilityManagerWrapper(context: Context) : AccessibilityStatusProvider {
    val accessibilityManager: AccessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    companion object
}
