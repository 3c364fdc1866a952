package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

/**
 * This class allows to read points from any given {@link View}.
 * Keep in mind it's not thread safe!
 */
public final class ViewPointMapper implements PointMapper {

    /**
     * Scratch buffers shared by every call; concurrent calls would overwrite each other's location
     * and matrix.
     */
    public final int[] location = new int[2];
    public final Matrix matrix = new Matrix();

    @Override
    public void mapPointsToWindow(final View view, final float[] points) {
        // Reset the matrix
        matrix.reset();
        // Add global view transformation (e.g. scroll)
        view.transformMatrixToGlobal(matrix);
        // Find the root view
        View root = view;
        // Climbs until the parent is no longer a View, so root is the topmost View of this
        // hierarchy.
        while(root.getParent() instanceof View) {
            root = (View) root.getParent();
        }

        // Get the absolute position of the root view
        root.getLocationOnScreen(location);
        final int absX = location[0];
        final int absY = location[1];

        // Get the relative position of the root view inside the window
        root.getLocationInWindow(location);
        final int x = location[0];
        final int y = location[1];

        // Add translation so that the points are relative to the window X,Y
        matrix.postTranslate(x - absX, y - absY);
        // Example: a root at (0, 100) on screen and (0, 0) in its window gives a translation of
        // (0, -100) before the copy.
        MatrixUtils.getGlArrayFromMatrix(points, matrix);
    }
}
