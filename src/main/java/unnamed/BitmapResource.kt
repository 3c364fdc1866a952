/*
 * Adds an ImageBitmap companion factory that loads a drawable resource and wraps its bitmap for
 * Compose.
 */
package unnamed

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.asImageBitmap

/**
 * ToFixedDimension from Bitmap resource
 */

fun androidx.compose.ui.graphics.ImageBitmap.Companion.fromResource(resources: Resources, @DrawableRes id: Int): androidx.compose.ui.graphics.ImageBitmap {
    // Throws for drawables that are not bitmaps, such as vectors.
    val drawable = resources.getDrawable(id, null) as BitmapDrawable
    return drawable.bitmap.asImageBitmap()
}
