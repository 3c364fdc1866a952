/*
 * Maps paint settings onto android.graphics.Paint and back. Alpha is a float from 0 to 1, colours
 * are long values, and stroke cap, stroke join, filter quality and style are integer ids tested
 * with hasFlag. The factory methods create or wrap a Paint in PaintWrapperImpl. setBlendMode uses
 * the platform blend mode on API 29 and up and a PorterDuff xfermode below that.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;

public abstract class PaintExtensionsKt {

    public static final PaintWrapper createPaint() {
        return new PaintWrapperImpl();
    }

    public static final PaintWrapper wrapPaint(Paint $this$wrapPaint) {
        return new PaintWrapperImpl($this$wrapPaint);
    }

    public static final Paint newNativePaint() {
        // 7 combines Paint.ANTI_ALIAS_FLAG (1), FILTER_BITMAP_FLAG (2) and DITHER_FLAG (4).
        return new Paint(7);
    }

    public static final float getAlpha(Paint $this$alpha) {
        // Example: an alpha of 51 reads as 0.2.
        return $this$alpha.getAlpha() / (float) 255;
    }

    public static final void setAlpha(Paint $this$alpha, float value) {
        // Math.rint rounds half to even: 0.5 gives 127.5, which is stored as 128; values outside 0
        // to 1 are not clamped here.
        $this$alpha.setAlpha((int) (float) Math.rint(value * 255));
    }

    public static final long getColor(Paint $this$color) {
        // ColorConversions converts between the Paint's int colour and the long form.
        return ColorConversions.toLongColor($this$color.getColor());
    }

    public static final void setColor(Paint $this$color, long value) {
        $this$color.setColor(ColorConversions.toIntColor(value));
    }

    public static final int getStrokeCap(Paint $this$strokeCap) {
        Paint.Cap cap = $this$strokeCap.getStrokeCap();
        // Any cap other than ROUND or SQUARE reports the butt id.
        if (cap == Paint.Cap.ROUND) {
            return BlendModeIds.values.getRound();
        } else if (cap == Paint.Cap.SQUARE) {
            return BlendModeIds.values.getSquare();
        } else {
            return BlendModeIds.values.getButt();
        }

    }

    public static final void setStrokeCap(Paint $this$strokeCap, int value) {
        // Checked in the order square, round, butt; a value that matches none of them also gives
        // BUTT.
        $this$strokeCap.setStrokeCap(
                BlendModeIds.hasFlag(
                        value,
                        BlendModeIds.values.getSquare()
                ) ? Paint.Cap.SQUARE :
                        BlendModeIds
                                .hasFlag(
                                        value,
                                        BlendModeIds.values.getRound()
                                ) ? Paint.Cap.ROUND :
                                BlendModeIds
                                        .hasFlag(
                                                value,
                                                BlendModeIds.values.getButt()
                                        ) ? Paint.Cap.BUTT : Paint.Cap.BUTT
        );
    }

    public static final int getStrokeJoin(Paint $this$strokeJoin) {
        Paint.Join join = $this$strokeJoin.getStrokeJoin();
        if (join == Paint.Join.BEVEL) {
            return DrawModeIds.values.getBevel();
        } else if (join == Paint.Join.ROUND) {
            return DrawModeIds.values.getRound();
        } else {
            return DrawModeIds.values.getMiter();
        }

    }

    public static final void setStrokeJoin(Paint $this$strokeJoin, int value) {
        // Checked in the order miter, bevel, round, with MITER as the fallback.
        $this$strokeJoin.setStrokeJoin(
                DrawModeIds.hasFlag(
                        value,
                        DrawModeIds.values.getMiter()
                ) ? Paint.Join.MITER :
                        DrawModeIds
                                .hasFlag(
                                        value,
                                        DrawModeIds.values.getBevel()
                                ) ? Paint.Join.BEVEL : DrawModeIds
                                .hasFlag(
                                        value,
                                        DrawModeIds.values.getRound()
                                ) ? Paint.Join.ROUND : Paint.Join.MITER
        );
    }

    public static final float getStrokeMiter(Paint $this$strokeMiter) {
        return $this$strokeMiter.getStrokeMiter();
    }

    public static final void setStrokeMiter(Paint $this$strokeMiter, float value) {
        $this$strokeMiter.setStrokeMiter(value);
    }

    public static final float getStrokeWidth(Paint $this$strokeWidth) {
        return $this$strokeWidth.getStrokeWidth();
    }

    public static final void setStrokeWidth(Paint $this$strokeWidth, float value) {
        $this$strokeWidth.setStrokeWidth(value);
    }

    public static final int getFilterQuality(Paint $this$filterQuality) {
        // Only two qualities are told apart: bitmap filtering off reads as none, and on reads as
        // filtered.
        return !$this$filterQuality.isFilterBitmap() ?
                FilterQualityIds.values.getNone() :
                FilterQualityIds.values.getFiltered();
    }

    public static final void setFilterQuality(Paint $this$filterQuality, int value) {
        // Filtering is turned on for any value that does not match the none id.
        $this$filterQuality.setFilterBitmap(
                !FilterQualityIds.hasFlag(
                        value,
                        FilterQualityIds.values.getNone()
                )
        );
    }

    public static final void setShader(Paint $this$shader, Shader value) {
        $this$shader.setShader(value);
    }

    public static final void setColorFilter(Paint $this$colorFilter, ColorBase value) {
        // A null ColorBase clears the filter; otherwise ColorFilterKt unwraps it into the platform
        // filter.
        android.graphics.ColorFilter colorFilter = value != null ? ColorFilterKt.unwrapColorFilter(value) : null;

        $this$colorFilter.setColorFilter(colorFilter);
    }

    public static final void setStyle(Paint $this$style, int value) {
        // Only the stroke id is recognised; every other value sets FILL, so
        // Paint.Style.FILL_AND_STROKE is never produced.
        $this$style.setStyle(
                StyleIds.hasFlag(
                        value,
                        StyleIds.values.getStroke()
                ) ? Paint.Style.STROKE :
                        Paint.Style.FILL
        );
    }

    public static final void setPathEffect(Paint $this$pathEffect,
                                           PathEffectWrapper value) {
        ListCardItemUtils.requireNonNull(value);
        $this$pathEffect.setPathEffect(value != null ? value.getNativePathEffect() : null);
    }

    public static final void setBlendMode(Paint $this$blendMode, int value) {
        // API 29 introduced Paint.setBlendMode, which BlendModeApi29 calls; below that level,
        // BlendModeMapper maps the id to a PorterDuff.Mode that is set as an xfermode.
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModeApi29.INSTANCE.setBlendMode(
                    $this$blendMode,
                    value
            );
        } else {
            PorterDuff.Mode
                    mode = BlendModeMapper.toPorterDuffMode(value);
            $this$blendMode.setXfermode(new PorterDuffXfermode(mode));
        }
    }
}
