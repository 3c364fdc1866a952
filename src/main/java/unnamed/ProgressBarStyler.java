/*
 * Restyles a ProgressBar so that bitmap-based drawables tile horizontally inside rounded
 * rectangles. applyStyle reads the indeterminate and progress drawables from the styled
 * attributes. It passes the indeterminate one through tileAnimationDrawable and the progress one
 * through tileDrawable, then recycles the attributes. tileDrawable recurses through wrapped and
 * layered drawables and replaces each bitmap with a round-rect ShapeDrawable whose shader repeats
 * the bitmap along x. The first bitmap it meets is kept in tileBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.util.Arrays;

public class ProgressBarStyler {
    /**
     * applyStyle reads these by position, so index 0 must stay the indeterminate drawable and
     * index 1 the progress drawable.
     */
    public static final int[] PROGRESS_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    public final ProgressBar progressBar;
    public Bitmap tileBitmap;

    public ProgressBarStyler(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public final Shape createRoundRectShape() {
        // RoundRectShape takes eight values, an x and a y radius for each of the four corners.
        float[] radii = new float[8];
        // Every corner radius is 5
        Arrays.fill(radii, 5f);
        return new RoundRectShape(radii, null, null);
    }

    public Bitmap getTileBitmap() {
        return this.tileBitmap;
    }

    public void applyStyle(AttributeSet attributes, int style) {
        StyledAttributes styledAttributesObtain = StyledAttributes.obtain(this.progressBar.getContext(), attributes, PROGRESS_ATTRS, style, 0);
        Drawable drawable = styledAttributesObtain.getDrawable(0);
        if (drawable != null) {
            this.progressBar.setIndeterminateDrawable(tileAnimationDrawable(drawable));
        }
        Drawable drawable2 = styledAttributesObtain.getDrawable(1);
        if (drawable2 != null) {
            this.progressBar.setProgressDrawable(tileDrawable(drawable2, false));
        }
        styledAttributesObtain.recycle();
    }

    /**
     * Returns a replacement for LayerDrawables and BitmapDrawables. A wrapper is returned as the
     * same object with its inner drawable swapped. Any other type comes back untouched.
     */
    public Drawable tileDrawable(Drawable drawable, boolean clip) {
        if (!(drawable instanceof WrappedDrawable)) {
            if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                int numberOfLayers = layerDrawable.getNumberOfLayers();
                Drawable[] drawableArr = new Drawable[numberOfLayers];
                for (int i = 0; i < numberOfLayers; i++) {
                    int id = layerDrawable.getId(i);
                    // Each layer is tiled recursively, and only layers whose id equals one of the
                    // two listed ids are clipped.
                    drawableArr[i] = tileDrawable(layerDrawable.getDrawable(i), id == 16908301 || id == 16908303);
                }
                // The LayerDrawable constructor takes only the drawables, so ids and per-layer
                // geometry are copied afterwards, index by index.
                LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
                for (int i2 = 0; i2 < numberOfLayers; i2++) {
                    layerDrawable2.setId(i2, layerDrawable.getId(i2));
                    LayerDrawableCopier.copyLayerProperties(layerDrawable, layerDrawable2, i2);
                }
                return layerDrawable2;
            }
            if (!(drawable instanceof BitmapDrawable)) {
                return drawable;
            }
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Only the first bitmap seen is recorded; later bitmaps never overwrite it.
            if (this.tileBitmap == null) {
                this.tileBitmap = bitmap;
            }
            ShapeDrawable shapeDrawable = new ShapeDrawable(createRoundRectShape());
            Drawable drawable2 = shapeDrawable;
            // REPEAT tiles the bitmap across the width, and CLAMP stretches its edge rows
            // vertically when the shape is taller than the bitmap.
            shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            // Carries over any color filter from the source bitmap's paint so tinting survives the
            // replacement.
            shapeDrawable.getPaint().setColorFilter(((BitmapDrawable) drawable).getPaint().getColorFilter());
            // The clipped variant shows only the share of the shape given by its level, which the
            // progress value drives.
            return clip ? new ClipDrawable(drawable2, 3, 1) : drawable2;
        }
        WrappedDrawable wrappedDrawable = (WrappedDrawable) drawable;
        Drawable wrappedDrawable2 = wrappedDrawable.getWrappedDrawable();
        // A wrapper with a null inner drawable is returned as is.
        if (wrappedDrawable2 != null) {
            wrappedDrawable.setWrappedDrawable(tileDrawable(wrappedDrawable2, clip));
        }
        return drawable;
    }

    public final Drawable tileAnimationDrawable(Drawable drawable) {
        // Non-animation drawables are returned unchanged and never tiled.
        if (!(drawable instanceof AnimationDrawable)) {
            return drawable;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
        int numberOfFrames = animationDrawable.getNumberOfFrames();
        AnimationDrawable animationDrawable2 = new AnimationDrawable();
        animationDrawable2.setOneShot(animationDrawable.isOneShot());
        for (int i = 0; i < numberOfFrames; i++) {
            Drawable drawableTileDrawable = tileDrawable(animationDrawable.getFrame(i), true);
            // Each frame is tiled with clipping, so it is set to the maximum level of 10000;
            // otherwise a level-driven clip would hide it.
            drawableTileDrawable.setLevel(10000);
            animationDrawable2.addFrame(drawableTileDrawable, animationDrawable.getDuration(i));
        }
        animationDrawable2.setLevel(10000);
        return animationDrawable2;
    }

    public static abstract class LayerDrawableCopier {
        /**
         * Copies gravity, size and all inset values for layer i. The destination must already have
         * a layer at that index.
         */
        public static void copyLayerProperties(LayerDrawable src, LayerDrawable dst, int i) {
            dst.setLayerGravity(i, src.getLayerGravity(i));
            dst.setLayerWidth(i, src.getLayerWidth(i));
            dst.setLayerHeight(i, src.getLayerHeight(i));
            dst.setLayerInsetLeft(i, src.getLayerInsetLeft(i));
            dst.setLayerInsetRight(i, src.getLayerInsetRight(i));
            dst.setLayerInsetTop(i, src.getLayerInsetTop(i));
            dst.setLayerInsetBottom(i, src.getLayerInsetBottom(i));
            dst.setLayerInsetStart(i, src.getLayerInsetStart(i));
            dst.setLayerInsetEnd(i, src.getLayerInsetEnd(i));
        }
    }
}
