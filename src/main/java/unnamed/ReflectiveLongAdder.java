/*
 * Implements Counter on top of java.util.concurrent.atomic.LongAdder, found by reflection once in
 * the static initializer so the class still loads where LongAdder is absent. The lookup resolves
 * add(long), sum() and a public no-argument constructor. If any step fails, all three stay null
 * and initError holds a RuntimeException. isAvailable reports whether the lookup succeeded, the
 * constructor rethrows initError otherwise, and add invokes the stored method on the per-instance
 * adder.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ReflectiveLongAdder implements Counter {

    public static final Logger LOGGER = Logger.getLogger(ReflectiveLongAdder.class.getName());

    public static Constructor longAdderConstructor;
    public static Method addMethod;
    public static Method sumMethod;
    public static RuntimeException initError;

    public final Object adder;


    static {
        Constructor longAdderConstructor_ = null;
        Method addMethod_ = null;
        Method sumMethod_ = null;
        Throwable initError_ = null;

        try {
            Class adderClass = Class.forName("java.util.concurrent.atomic.LongAdder");
            addMethod_ = adderClass.getMethod("add", long.class);
            sumMethod_ = adderClass.getMethod("sum");

            // Takes the first public constructor with no parameters; if there is none, the field
            // stays null and the check below treats that as failure.
            for (Constructor constructor : adderClass.getConstructors()) {
                if (constructor.getParameterTypes().length == 0) {
                    longAdderConstructor_ = constructor;
                    break;
                }
            }

        } catch (Throwable e) {
            initError_ = e;
            LOGGER.log(Level.FINE, "LongAdder can not be found via reflection, this is normal for JDK7 and below", e);
        }

        if (initError_ != null || longAdderConstructor_ == null) {
            longAdderConstructor = null;
            addMethod = null;
            sumMethod = null;
            // When only the constructor is missing, initError_ is null, so this exception has no
            // cause.
            initError = new RuntimeException(initError_);
        } else {
            longAdderConstructor = longAdderConstructor_;
            addMethod = addMethod_;
            sumMethod = sumMethod_;
            initError = null;
        }
    }

    public static boolean isAvailable() {
        return initError == null;
    }


    public ReflectiveLongAdder() {
        // Every failed construction throws this same exception instance.
        if (initError != null) throw initError;

        try {
            adder = longAdderConstructor.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Shared argument array that lets add(1) skip an allocation; it is shared across all instances
     * and threads, so it must never be modified.
     */
    public static final Object[] ONE_ARGS = {(long) 1};

    @Override
    public void add(long amount) {
        try {
            // An InvocationTargetException wraps whatever LongAdder.add threw; it is rethrown
            // inside a RuntimeException.
            addMethod.invoke(adder, amount == 1 ? ONE_ARGS : new Object[]{Long.valueOf(amount)});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

}
