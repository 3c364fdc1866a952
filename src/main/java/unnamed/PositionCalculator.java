/*
 * Single method deriving a long offset from a density converter, a pointer value and an input
 * offset.
 */
package unnamed;

import androidx.compose.ui.input.pointer.c;

public interface PositionCalculator {
    long calculateOffset(DensityConverter density, c pointer, long offset);
}
