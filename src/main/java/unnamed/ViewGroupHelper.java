/*
 * Gives one entry point for child drawing order and layout suppression across API levels. From API
 * 29 both go straight to the public ViewGroup methods. Earlier, drawing order uses a reflectively
 * fetched getChildDrawingOrder, and layout suppression tries the direct call, remembering failure
 * in sSuppressLayoutAvailable.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ViewGroupHelper
{
    public static boolean sGetChildDrawingOrderMethodFetched;
    public static Method sGetChildDrawingOrderMethod;
    public static boolean sSuppressLayoutAvailable = true;

    public static int getChildDrawingOrder(final ViewGroup viewGroup, final int index) {
        if (Build.VERSION.SDK_INT >= 29) {
            return Api29Impl.getChildDrawingOrder(viewGroup, index);
        }
        // Before API 29 the hidden method is looked up once by reflection
        if (!sGetChildDrawingOrderMethodFetched) {
            try {
                (sGetChildDrawingOrderMethod = ViewGroup.class.getDeclaredMethod("getChildDrawingOrder", int.class, int.class)).setAccessible(true);
            }
            catch (NoSuchMethodException ex) {}
            // The flag is set even when lookup fails, so the search happens once and a missing
            // method stays null from then on.
            sGetChildDrawingOrderMethodFetched = true;
        }
        final Method sGetChildDrawingOrderMethod = ViewGroupHelper.sGetChildDrawingOrderMethod;
        if (sGetChildDrawingOrderMethod != null) {
            try {
                // The older signature takes the child count first; e.g. index 2 with 5 children
                // asks which child is drawn at position 2.
                return (int)sGetChildDrawingOrderMethod.invoke(viewGroup, viewGroup.getChildCount(), index);
            }
            catch (IllegalAccessException ex2) {}
            catch (InvocationTargetException ex3) {}
        }
        // If the method is missing or the call fails, the index itself is returned, i.e. the
        // default drawing order.
        return index;
    }

    public static void suppressLayoutLegacy(final ViewGroup viewGroup, final boolean b) {
        if (!ViewGroupHelper.sSuppressLayoutAvailable) {
            return;
        }
        try {
            Api29Impl.suppressLayout(viewGroup, b);
        }
        catch (NoSuchMethodError noSuchMethodError) {
            // After one NoSuchMethodError, every later legacy call returns at once without
            // retrying.
            ViewGroupHelper.sSuppressLayoutAvailable = false;
        }
    }

    public static void suppressLayout(final ViewGroup viewGroup, final boolean b) {
        if (Build.VERSION.SDK_INT >= 29) {
            Api29Impl.suppressLayout(viewGroup, b);
        }
        else {
            suppressLayoutLegacy(viewGroup, b);
        }
    }

    public abstract static class Api29Impl
    {
        public static int getChildDrawingOrder(final ViewGroup viewGroup, final int index) {
            return viewGroup.getChildDrawingOrder(index);
        }

        public static void suppressLayout(final ViewGroup viewGroup, final boolean suppressLayout) {
            viewGroup.suppressLayout(suppressLayout);
        }
    }
}
