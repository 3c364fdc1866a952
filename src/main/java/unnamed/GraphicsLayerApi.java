/*
 * Contract for a render layer that a drawn element is painted through. It covers bounds,
 * transform, alpha, elevation, shadow colours, outline, clipping, blend mode and layer type, each
 * exposed as a setter, with a few getters. It also manages a display list: recordDisplayList takes
 * a clip path and a Kotlin drawing block, hasDisplayList reports whether one is held,
 * discardDisplayList drops it, and draw paints the layer onto a Canvas. The interface carries no
 * state; implementations hold it all.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import kotlin.jvm.functions.Function1;

public interface GraphicsLayerApi {
    boolean setLeftTopRightBottom(int l, int t, int r, int b);

    void applyMatrix(Matrix matrix);

    float getAlpha();

    void setLayerType(int layerType);

    void recordDisplayList(StoreHolder holder, Path2 clipPath, Function1 drawBlock);

    boolean hasDisplayList();

    boolean hasOverlappingRendering();

    boolean isValid();

    boolean setOverlappingRendering(boolean overlappingRendering);

    void discardDisplayList();

    int getLayerType();

    int getWidth();

    int getHeight();

    void draw(Canvas paramCanvas);

    void setRenderEffect(RenderEffectHolder effect);

    int getUsage();

    void setScaleX(float paramFloat);

    void setScaleY(float paramFloat);

    void setTranslationX(float paramFloat);

    void setTranslationY(float paramFloat);

    void setTranslationZ(float paramFloat);

    void setElevation(float paramFloat);

    float getElevation();

    void setRotationX(float paramFloat);

    void setRotationY(float paramFloat);

    void setRotationZ(float paramFloat);

    void setCameraDistance(float paramFloat);

    void setShadowElevation(float paramFloat);

    void setAlpha(float paramFloat);

    void setBlendMode(int paramInt);

    void setClipToOutline(boolean paramBoolean);

    void setOutline(Outline outline);

    void setClipToBounds(boolean clipToBounds);

    void setAmbientShadowColor(int ambientShadowColor);

    void setSpotShadowColor(int value);

    int getLeft();

    int getTop();

    void setDisplayListFlags(int value);
}
