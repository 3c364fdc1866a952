package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** The drawable for the given resource id, in this context's theme. */
fun Context.resolveDrawable(@DrawableRes drawableId: Int): Drawable? = ContextCompat.getDrawable(this, drawableId)
