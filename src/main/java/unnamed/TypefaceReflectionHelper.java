/*
 * Builds Typeface objects by calling Typeface's createFromFamiliesWithDefault through reflection,
 * passing a one-element family array. The inherited componentType and createMethod fields supply
 * the array element type and the method to invoke.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TypefaceReflectionHelper extends TypefaceHelper {

    @Override // unnamed.TypefaceHelper
    public Method getCreateFromFamiliesMethod(Class<?> familyClass) throws NoSuchMethodException {
        // The parameter types are an array of familyClass, a String and two ints. The array class
        // is taken from a one-element instance, because Class offers no direct lookup for array
        // types. setAccessible lets the method be invoked even if it is not public.
        Method createFromFamiliesMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(familyClass, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        createFromFamiliesMethod.setAccessible(true);
        return createFromFamiliesMethod;
    }

    @Override // unnamed.TypefaceHelper
    public Typeface createTypeface(Object fontFamily) {
        try {
            Object familyArray = Array.newInstance(this.componentType, 1);
            Array.set(familyArray, 0, fontFamily);
            // The static method is called with a null receiver, "sans-serif" as the default family
            // name, and -1 for both int arguments.
            return (Typeface) this.createMethod.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
}
