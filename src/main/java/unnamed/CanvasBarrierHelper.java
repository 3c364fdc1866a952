/*
 * Inserts a reorder or in-order barrier into a Canvas. On API 29 and above it goes through
 * CanvasUtils.enableZ. Below that it uses the Canvas methods insertReorderBarrier and
 * insertInorderBarrier, found by reflection. The lookup runs once, and its results sit in static
 * fields that every later call reads. A failed lookup leaves a field null, so that barrier becomes
 * a no-op. Reflection errors from the lookup and from the invoke are swallowed.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public final class CanvasBarrierHelper {

    public static final CanvasBarrierHelper instance = new CanvasBarrierHelper();

    public static boolean reflectionInitialized;

    public static Method reorderBarrierMethod;

    public static Method inorderBarrierMethod;

    public final void insertBarrier(Canvas canvas, boolean reorder) {
        int sdkInt = Build.VERSION.SDK_INT;
        // The reorder flag is passed straight to enableZ, so the reflective fields are never
        // touched on these versions.
        if (sdkInt >= 29) {
            androidx.compose.ui.graphics.CanvasUtils.INSTANCE.enableZ(canvas, reorder);
        } else {
            // The lookup is attempted only until the flag is set, and the flag is set whether or
            // not the lookup succeeded.
            if (!reflectionInitialized) {
                try {
                    if (sdkInt == 28) {
                        // On API 28 the hidden methods are looked up through a reflective call to getDeclaredMethod
                        Method method = Class.class
                                .getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
                        // invoke returns Object, so each result is cast back to Method. An
                        // exception raised inside the reflective lookup arrives as
                        // InvocationTargetException and is caught below.
                        reorderBarrierMethod = (Method) method
                                .invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                        inorderBarrierMethod = (Method) method
                                .invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                    } else {
                        // If the first lookup throws, the second is never reached and both fields
                        // stay null.
                        reorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier");
                        inorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier");
                    }

                    if (reorderBarrierMethod != null) {
                        // setAccessible is done once here, so each later invoke does not need to
                        // repeat it.
                        reorderBarrierMethod.setAccessible(true);
                    }
                    if (inorderBarrierMethod != null) {
                        inorderBarrierMethod.setAccessible(true);
                    }
                } catch (IllegalAccessException ignored) {
                } catch (InvocationTargetException ignored) {
                } catch (NoSuchMethodException ignored) {
                }
                // A failed lookup is not retried, so a null Method here stays null for the life of
                // the process.
                reflectionInitialized = true;
            }

            try {
                // Exactly one of the two methods is chosen by reorder. A null Method means its
                // lookup failed, and the call is skipped.
                if (reorder) {
                    Method method = reorderBarrierMethod;
                    if (method != null) {
                        Intrinsics.checkNotNull(method);
                        method.invoke(canvas);
                    }
                }
                if (!reorder) {
                    Method method = inorderBarrierMethod;
                    if (method != null) {
                        Intrinsics.checkNotNull(method);
                        method.invoke(canvas);
                    }
                }
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
        }
    }
}
