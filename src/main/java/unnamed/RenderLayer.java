/*
 * Contract for a drawing layer that holds a transform and an outline and takes property updates
 * under a layout direction and density. It maps offsets and tests points through its matrix,
 * redraws when invalidated and is released with destroy.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function1;

public interface RenderLayer {
    void applyTransform(float[] matrix);

    void setOutline(LayerBounds bounds, boolean inverse);

    void setLayerPaint(ComposeCanvas canvas);

    void updateProperties(androidx.compose.ui.graphics.d scope, LayoutDirection layoutDirection, DensityConverter density);

    boolean containsPoint(long position);

    void move(long position);

    void updateDisplayList();

    void setPivotOffset(long size);

    void invalidate();

    void resize(Function1 drawBlock, ProviderFunction invalidateParentLayer);

    void destroy();

    void getInverseMatrix(float[] matrix);

    long mapOffset(long offset, boolean inverse);
}
