/*
 * Wraps an Android Canvas, or a new one drawn onto a bitmap made from a Dimensioned, in a
 * StateStore, and casts back to reach the native canvas.
 */
package unnamed

import android.graphics.Canvas

fun Dimensioned.wrapFromScope(): ComposeCanvas = StateStore().also { wrapper ->
    wrapper.attachCanvas(Canvas(BitmapUtil.toBitmap(this)))
}

fun wrapCanvas(canvas: Canvas): ComposeCanvas = StateStore()
    .also { wrapper -> wrapper.attachCanvas(canvas) }

val emptyCanvas: Canvas = Canvas()

fun ComposeCanvas.unwrapCanvas(): Canvas = (this as StateStore)
    .nativeCanvas()
