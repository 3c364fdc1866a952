/*
 * Builds an ObjectAnimator that moves a property along a Path.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public abstract class PathAnimatorCompat {

    public static ObjectAnimator createPathAnimator(Object obj, Property property, Path path) {
        return PathAnimatorImpl.ofPath(obj, property, path);
    }

    public abstract static class PathAnimatorImpl {

        public static <T, V> ObjectAnimator ofPath(T t, Property<T, V> property, Path path) {
            // With a null converter, the property must accept the path's PointF positions
            // directly.
            return ObjectAnimator.ofObject(t, property, null, path);
        }
    }
}
