/*
 * Attaches one throwable to another as suppressed by calling Throwable's addSuppressed through
 * reflection, and does nothing when that method was not found. It also supplies a default Random.
 * The method lookup happens once, in ReflectionCache's static initializer on the first use of that
 * class, and the results are kept in static fields.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.collections.ArraysKt;

public abstract class SuppressionHelper
{
    public void addSuppressedSafely(Throwable cause, Throwable exception)
    {
        Method addSuppressed;
        try
        {
            // The null checks sit inside the try, so a null argument, like an
            // InvocationTargetException from invoke, reaches the catch and is rethrown unchanged.
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            addSuppressed = ReflectionCache.addSuppressedMethod;
            // A null method means the lookup found none, so the call does nothing.
            if (addSuppressed != null)
            {
                addSuppressed.invoke(cause, exception);
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Random createRandom()
    {
        return new DefaultRandom();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...), and it is never
        // produced.
        throw (T) thrown;
    }

    /**
     * Looks up the suppression methods of {@link Throwable} once by reflection.
     */
    public static final class ReflectionCache
    {
        public static final ReflectionCache INSTANCE = new ReflectionCache();

        public static final Method addSuppressedMethod;

        public static final Method getSuppressedMethod;

        static
        {
            // getMethods returns public methods, including inherited ones, and both scans below
            // walk this one array.
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methods);
            int length = methods.length;
            int i2 = 0;
            Method method = null;
            int i = 0;
            while (true)
            {
                if (i >= length)
                {
                    break;
                }
                Method it = methods[i];
                // Picks the first method named addSuppressed whose only parameter is Throwable.
                // singleOrNull gives null for zero or several parameters, so such overloads fail
                // the test.
                if (Intrinsics.areEqual(it.getName(), "addSuppressed"))
                {
                    Class<?>[] parameterTypes = it.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    Class<?> parameter = ArraysKt.singleOrNull(parameterTypes);
                    if (Intrinsics.areEqual(parameter, Throwable.class))
                    {
                        method = it;
                        break;
                    }
                }
                i++;
            }
            addSuppressedMethod = method;

            // The second scan starts again at index 0 through i2 and takes the first method named
            // getSuppressed without checking its parameters.
            Method method2 = null;
            while (i2 < length)
            {
                Method it = methods[i2];
                if (Intrinsics.areEqual(it.getName(), "getSuppressed"))
                {
                    method2 = it;
                    break;
                }
                i2++;
            }
            getSuppressedMethod = method2;
        }
    }
}
