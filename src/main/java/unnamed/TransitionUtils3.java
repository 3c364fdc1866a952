/*
 * Chooses between two helper classes by platform level: API 28 uses TransitionUtils1 and every
 * other level TransitionUtils2, both for create and for remove.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public abstract class TransitionUtils3 {
    public static ViewAttacher createTransitionUtils(View view, ViewGroup viewGroup, Matrix matrix) {
        return Build.VERSION.SDK_INT == 28 ? TransitionUtils1.create(view, viewGroup, matrix) : TransitionUtils2.create(view, viewGroup, matrix);
    }

    public static void removeTransitionView(View view) {
        if (Build.VERSION.SDK_INT == 28) {
            TransitionUtils1.remove(view);
        } else {
            TransitionUtils2.remove(view);
        }
    }
}
