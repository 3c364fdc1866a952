package unnamed

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes

/**
 * ToFixedDimension from Bitmap resource
 */

fun ToFixedDimension.Defaults.fromResource(resources: Resources, @DrawableRes id: Int): ToFixedDimension {
    // The resource must be a BitmapDrawable. Vector or other drawable types make this cast throw.
    val drawable = resources.getDrawable(id, null) as BitmapDrawable
    return drawable.bitmap.toFixedDimension()
}
