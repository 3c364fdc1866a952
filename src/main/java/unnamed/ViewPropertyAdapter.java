/*
 * Implements ViewPropertyBase by calling the matching View methods directly, covering transition
 * alpha and visibility, layout bounds and matrix transforms.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public class ViewPropertyAdapter extends ViewPropertyBase {
    @Override // unnamed.ViewPropertyBase
    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    /**
     * Reads the transition alpha, a value kept apart from the view's ordinary alpha, so it pairs
     * with setTransitionAlpha.
     */
    @Override // unnamed.ViewPropertyBase
    public float getAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override // unnamed.ViewPropertyBase
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    /**
     * Sets all four edges in one call.
     */
    @Override // unnamed.ViewPropertyBase
    public void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    /**
     * Changes the given matrix in place so it maps view-local coordinates to on-screen ones;
     * toLocalMatrix goes the other way.
     */
    @Override // unnamed.ViewPropertyBase
    public void toGlobalMatrix(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override // unnamed.ViewPropertyBase
    public void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    @Override // unnamed.ViewPropertyBase
    public void toLocalMatrix(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
