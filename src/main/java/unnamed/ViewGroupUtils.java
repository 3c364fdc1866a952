/*
 * Static forwarding to ViewGroup methods through Api21Impl; only isTransitionGroup has an outer
 * entry point, so the setter and axes query must be called on Api21Impl.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Static helpers for {@link ViewGroup} transition-group and nested-scroll state.
 */
public abstract class ViewGroupUtils {

    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return Api21Impl.isTransitionGroup(viewGroup);
    }

    public abstract static class Api21Impl {

        public static boolean isTransitionGroup(ViewGroup viewGroup) {
            return viewGroup.isTransitionGroup();
        }

        public static void setTransitionGroup(ViewGroup viewGroup, boolean isTransitionGroup) {
            viewGroup.setTransitionGroup(isTransitionGroup);
        }

        /**
         * Returns the ViewGroup's SCROLL_AXIS_* flags for the nested scroll it currently takes
         * part in, 0 when there is none.
         */
        public static int getNestedScrollAxes(ViewGroup viewGroup) {
            return viewGroup.getNestedScrollAxes();
        }
    }
}
