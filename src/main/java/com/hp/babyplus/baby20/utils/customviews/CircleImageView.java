/*
 * Draws its image cropped into a circle, with an optional stroked ring around it and an optional
 * blurred shadow. Every image setter (bitmap, drawable, resource, URI) turns the image into a
 * Bitmap and calls setupShader. setupShader builds a clamped BitmapShader, sizes the image circle
 * and the ring from the view size and border width, and has updateShaderMatrix scale and center
 * the bitmap as CENTER_CROP does. onDraw only paints circles with the prepared paints and radii.
 * The ready and setupPending flags hold setupShader back until setup() has run at the end of
 * construction.
 */
package com.hp.babyplus.baby20.utils.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.hp.babyapp.R;

import androidx.core.content.ContextCompat;

public class CircleImageView extends AppCompatImageView {
    public static final ImageView.ScaleType DEFAULT_SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * drawableRect is the area the bitmap is fitted into and borderRect is the full view bounds;
     * setupShader recomputes both.
     */
    public final RectF drawableRect = new RectF();
    public final RectF borderRect = new RectF();
    public final Matrix shaderMatrix = new Matrix();
    public final Paint bitmapPaint = new Paint();
    public final Paint borderPaint = new Paint();
    public final Paint fillPaint = new Paint();
    public int borderColor = Color.BLACK;
    public int borderWidth = 0;
    /**
     * The current image as a Bitmap, with its size cached in bitmapWidth and bitmapHeight for
     * updateShaderMatrix. It is null when there is no image or conversion failed, and then
     * setupShader leaves the paints as they were.
     */
    public Bitmap bitmap;
    public BitmapShader bitmapShader;
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * Radii that onDraw uses for the image circle and for the border stroke, in pixels, both
     * centered on the view.
     */
    public float drawableRadius;
    public float borderRadius;
    public ColorFilter colorFilter;
    /**
     * ready turns true once setup() runs. Until then setupShader only sets setupPending, because
     * it can be reached before this class's field initializers have run, for example from the
     * superclass constructor.
     */
    public boolean ready;
    public boolean setupPending;
    public boolean borderOverlay;
    public boolean showShadow;

    public CircleImageView(Context context) {
        super(context);
        this.setup();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Falls back to no border, black, no overlay and no shadow when an attribute is absent. It
     * then calls setup() so that any shader build deferred during super(...) uses these values.
     */
    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
        this.borderWidth = array.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0);
        this.borderColor = array.getColor(R.styleable.CircleImageView_civ_border_color, this.borderColor);
        this.borderOverlay = array.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false);
        this.showShadow = array.getBoolean(R.styleable.CircleImageView_civ_show_shadow, false);
        array.recycle();
        this.setup();
    }

    /**
     * Forces CENTER_CROP, marks the view ready and runs any setupShader call that was deferred
     * while ready was false.
     */
    private void setup() {
        this.setScaleType(DEFAULT_SCALE_TYPE);
        this.ready = true;
        if (this.setupPending) {
            this.setupShader();
            this.setupPending = false;
        }

    }

    /**
     * Rebuilds paints, radii and the shader matrix from the current bitmap, view size and border
     * settings, then invalidates. Before setup() it only sets setupPending, and it returns early
     * when there is no bitmap.
     */
    private void setupShader() {
        if (!this.ready) {
            this.setupPending = true;
        } else {
            if (this.bitmap == null) {
                return;
            }

            this.bitmapShader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.bitmapPaint.setAntiAlias(true);
            this.bitmapPaint.setShader(this.bitmapShader);
            this.borderPaint.setStyle(Paint.Style.STROKE);
            this.borderPaint.setAntiAlias(true);
            this.borderPaint.setColor(this.borderColor);
            this.borderPaint.setStrokeWidth((float) this.borderWidth);
            this.fillPaint.setStyle(Paint.Style.STROKE);
            this.fillPaint.setAntiAlias(true);
            this.fillPaint.setColor(this.borderColor);
            this.fillPaint.setStrokeWidth((float) this.borderWidth);
            this.bitmapHeight = this.bitmap.getHeight();
            this.bitmapWidth = this.bitmap.getWidth();
            // Example with a 100x100 view and borderWidth 4: borderRadius = min(96/2, 96/2) = 48,
            // so the 4 px stroke centered on it spans radius 46 to 50 and stays inside the view.
            this.borderRect.set(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
            this.borderRadius = Math.min((this.borderRect.height() - (float) this.borderWidth) / 2.0F, (this.borderRect.width() - (float) this.borderWidth) / 2.0F);
            this.drawableRect.set(this.borderRect);
            // Without overlay the image area is inset by the full border width on each side, so
            // 100x100 becomes 92x92 and drawableRadius is 46, which meets the inner edge of the
            // stroke. With overlay drawableRadius stays 50 and the ring is drawn over the image
            // edge.
            if (!this.borderOverlay) {
                this.drawableRect.inset((float) this.borderWidth, (float) this.borderWidth);
            }

            this.drawableRadius = Math.min(this.drawableRect.height() / 2.0F, this.drawableRect.width() / 2.0F);
            // Adding a 5f radius shadow
            if (this.showShadow) {
                // Both circles shrink by the 5 px blur so the shadow is not cut off at the view
                // bounds. When a ViewGroup parent is present, LAYER_TYPE_SOFTWARE puts the
                // parent on software rendering for the shadow layer.
                this.borderRadius -= 5f;
                this.drawableRadius -= 5f;
                if (this.getParent() instanceof ViewGroup) {
                    ((ViewGroup) this.getParent()).setLayerType(LAYER_TYPE_SOFTWARE, this.bitmapPaint);
                }
                int shadowColor = ContextCompat.getColor(this.getContext(), R.color.black);
                this.bitmapPaint.setShadowLayer(5f, 0f, 0f, shadowColor);
            } else {
                this.bitmapPaint.clearShadowLayer();
            }
            this.updateShaderMatrix();
            this.invalidate();
        }
    }

    /**
     * A BitmapDrawable yields its own bitmap; any other drawable is drawn into a new ARGB_8888
     * bitmap. A ColorDrawable gets 2x2. Other drawables get their intrinsic size with at least 25
     * px per side, so one that reports -1 gets 25x25. Returns null for a null drawable or when
     * allocation runs out of memory.
     */
    public final Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            try {
                Object bitmap;
                if (drawable instanceof ColorDrawable) {
                    bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
                } else {
                    bitmap = Bitmap.createBitmap(Math.max(25, drawable.getIntrinsicWidth()), Math.max(25, drawable.getIntrinsicHeight()), BITMAP_CONFIG);
                }

                Canvas canvas = new Canvas((Bitmap) bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return (Bitmap) bitmap;
            } catch (OutOfMemoryError error) {
                return null;
            }
        }
    }

    /**
     * Scales the bitmap uniformly so it covers drawableRect and centers the overflow. The
     * comparison tests which side is relatively wider. For a 200x100 bitmap in a 100x100 rect,
     * 200*100 > 100*100, so scale = 100/100 = 1 and dx = (100 - 200) * 0.5 = -50, which crops 50
     * px from each side. It needs bitmapShader, so it is called from setupShader after the shader
     * is built.
     */
    public final void updateShaderMatrix() {
        float scale = 0.0F;
        float dx = 0.0F;
        float dy = 0.0F;
        this.shaderMatrix.set(null);
        if ((float) this.bitmapWidth * this.drawableRect.height() > this.drawableRect.width() * (float) this.bitmapHeight) {
            scale = this.drawableRect.height() / (float) this.bitmapHeight;
            dx = (this.drawableRect.width() - (float) this.bitmapWidth * scale) * 0.5F;
        } else {
            scale = this.drawableRect.width() / (float) this.bitmapWidth;
            dy = (this.drawableRect.height() - (float) this.bitmapHeight * scale) * 0.5F;
        }

        this.shaderMatrix.setScale(scale, scale);
        // Offsets are rounded by adding 0.5 and casting, then moved to drawableRect's corner. The
        // cast truncates toward zero, so dx = -50 becomes (int)(-49.5) = -49.
        this.shaderMatrix.postTranslate((float) ((int) (dx + 0.5F)) + this.drawableRect.left, (float) ((int) (dy + 0.5F)) + this.drawableRect.top);
        this.bitmapShader.setLocalMatrix(this.shaderMatrix);
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    /**
     * Reports CENTER_CROP whatever the superclass holds, matching what updateShaderMatrix draws.
     */
    @Override
    public ImageView.ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    /**
     * Paints nothing without a drawable. Otherwise it paints the shader-filled circle, and the
     * ring only when borderWidth is non-zero.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (this.getDrawable() != null) {
            canvas.drawCircle((float) this.getWidth() / 2.0F, (float) this.getHeight() / 2.0F, this.drawableRadius, this.bitmapPaint);
            if (this.borderWidth != 0) {
                canvas.drawCircle((float) this.getWidth() / 2.0F, (float) this.getHeight() / 2.0F, this.borderRadius, this.borderPaint);
            }

        }
    }

    /**
     * setupShader reads getWidth and getHeight, so the radii and matrix have to be rebuilt on
     * every size change, including the first layout.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.setupShader();
    }

    /**
     * true throws; false is ignored and not forwarded to the superclass.
     */
    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    /**
     * Only recolors borderPaint and redraws, because the geometry does not change.
     */
    public void setBorderColor(int borderColor) {
        if (borderColor != this.borderColor) {
            this.borderColor = borderColor;
            this.borderPaint.setColor(this.borderColor);
            this.invalidate();
        }
    }

    /**
     * Width changes the radii and the inset, so it goes through setupShader.
     */
    public void setBorderWidth(int borderWidth) {
        if (borderWidth != this.borderWidth) {
            this.borderWidth = borderWidth;
            this.setupShader();
        }
    }

    /**
     * The filter is set on bitmapPaint, which paints the image, and super is not called.
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
        if (cf != this.colorFilter) {
            this.colorFilter = cf;
            this.bitmapPaint.setColorFilter(this.colorFilter);
            this.invalidate();
        }
    }

    /**
     * Each image setter lets the superclass store the drawable first, which onDraw checks through
     * getDrawable, then caches a Bitmap and rebuilds the shader.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.bitmap = bm;
        this.setupShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        this.bitmap = this.getBitmapFromDrawable(drawable);
        this.setupShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        this.bitmap = this.getBitmapFromDrawable(this.getDrawable());
        this.setupShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        this.bitmap = this.getBitmapFromDrawable(this.getDrawable());
        this.setupShader();
    }

    /**
     * Any scale type other than CENTER_CROP throws IllegalArgumentException.
     */
    @Override
    public final void setScaleType(ImageView.ScaleType scaleType) {
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", new Object[]{scaleType}));
        }
        super.setScaleType(scaleType);
    }

    /**
     * Only stores the flag and redraws. The shadow layer and the shrunken radii take effect the
     * next time setupShader runs, such as on a size, border or image change.
     */
    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        this.invalidate();
    }
}
