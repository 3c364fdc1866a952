package unnamed

import com.philips.dpudicomponent.ParseUdiHelper
import java.util.Locale

/** The locale tag sent to the identity provider: the app's, else the device's. */
object UdiUuidProvider {
    @JvmStatic
    fun getUuid(): String = ParseUdiHelper.localeProvider?.invoke() ?: Locale.getDefault().toLanguageTag()
}
