/*
 * Stateless position calculator shared through INSTANCE; its one method reads the list of pointer
 * samples from the input change and returns the result as a packed long offset.
 */
package unnamed;

import androidx.compose.ui.input.pointer.c;

import java.util.List;

public final class SizeMeasurePolicy implements PositionCalculator {
    public static final SizeMeasurePolicy INSTANCE = new SizeMeasurePolicy();

    // Sums the positions of all pointer changes, then offsets the result by -64dp
    @Override
    public long calculateOffset(ScreenDensity density, c pointerInputChange, long prevWidth) {
        List changes = pointerInputChange.c();
        // Starting from the zero offset means an empty list gives only the 64dp shift; two samples
        // at (10, 20) and (30, 5) add up to (40, 25) before the shift.
        PointOffset offset = PointOffset.box(PointOffset.Companion.getZero());
        int size = changes.size();
        for (int i = 0; i < size; i++) {
            PointerSample sample = (PointerSample) changes.get(i);
            offset = PointOffset.box(PointOffset.plus(offset.unbox(), sample.getPosition()));
        }
        // The 64dp value is turned into pixels with the given density before it is subtracted.
        return PointOffset.offsetBy(offset.unbox(), -density.toPx(DensityUtils.toDp(64)));
    }
}
