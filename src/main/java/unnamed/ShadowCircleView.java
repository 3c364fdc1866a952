/*
 * An ImageView whose background is a colored circle with a shadow. The constructor picks one of
 * two approaches through useOvalShape: a plain oval drawable with elevation, or a ShadowOvalShape
 * that paints its own radial shadow, with padding and onMeasure making room for it. An optional
 * AnimationListener receives the view's animation start and end callbacks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

public class ShadowCircleView extends ImageView {

    public Animation.AnimationListener listener;
    public int shadowRadius;

    public ShadowCircleView(Context context, int color) {
        super(context);
        final float density = getContext().getResources().getDisplayMetrics().density;

        // These dp values are converted to pixels and truncated; at density 2, yOffset is 3,
        // shadowRadius is 7 and the elevation is 8.
        final int yOffset = (int) (1.75f * density);
        final int xOffset = (int) (0.0f * density);
        shadowRadius = (int) (3.5f * density);

        ShapeDrawable circle;
        if (useOvalShape()) {
            circle = new ShapeDrawable(new OvalShape());
            androidx.core.view.ViewCompat.setElevation(this, 4.0f * density);
        } else {
            OvalShape oval = new ShadowOvalShape(shadowRadius);
            circle = new ShapeDrawable(oval);
            // setShadowLayer needs software rendering to draw a shadow under a shape. The padding
            // keeps the image inside the circle rather than over the shadow.
            setLayerType(LAYER_TYPE_SOFTWARE, circle.getPaint());
            circle.getPaint().setShadowLayer(shadowRadius, xOffset, yOffset,
                    0x1E000000);

            int padding = shadowRadius;

            setPadding(padding, padding, padding, padding);
        }
        circle.getPaint().setColor(color);
        androidx.core.view.ViewCompat.setBackground(this, circle);
    }

    public final boolean useOvalShape() {
        return true;
    }

    public class ShadowOvalShape extends OvalShape {
        public RadialGradient gradient;
        public Paint shadowPaint;

        public ShadowOvalShape(int shadowRadius) {
            shadowPaint = new Paint();
            // This sets the outer view's shadowRadius, which both updateGradient and draw read.
            ShadowCircleView.this.shadowRadius = shadowRadius;
            // onResize recomputes the gradient with the real width whenever the shape is resized.
            updateGradient((int) rect().width());
        }

        public final void updateGradient(int diameter) {

            // The integer division happens before the conversion, so a diameter of 41 gives a
            // center of 20, not 20.5.
            float radius = diameter / 2;

            gradient = new RadialGradient(
                    radius,
                    radius,
                    shadowRadius,
                    new int[]{0x3D000000, Color.TRANSPARENT},
                    null,
                    Shader.TileMode.CLAMP
            );

            shadowPaint.setShader(gradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = ShadowCircleView.this.getWidth();
            final int viewHeight = ShadowCircleView.this.getHeight();

            // Both circles take their radius from the view's width. The fill circle is inset by
            // shadowRadius so that the gradient ring shows around it.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (viewWidth / 2),
                    shadowPaint);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2,
                    (viewWidth / 2) - shadowRadius, paint);
        }

        @Override
        public void onResize(float width, float height) {
            super.onResize(width, height);
            updateGradient((int) width);
        }
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (listener != null) {
            listener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (listener != null) {
            listener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!useOvalShape()) {
            // Each dimension grows by twice shadowRadius to match the shadow padding set in the
            // constructor.
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2, getMeasuredHeight()
                    + shadowRadius * 2);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // This only recolors the circle's paint; with any other background the call does nothing,
        // and the superclass method is never called.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }
}
