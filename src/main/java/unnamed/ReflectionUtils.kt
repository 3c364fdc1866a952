/*
 * Exposes one factory and forwards each reference type to one of its methods. The factory class is
 * loaded by name when the object is initialized; if that class is absent, cannot be instantiated
 * or is not an o85, a plain o85 is used instead, so factory is never null.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2

object ReflectionUtils {
    val factory = try {
        Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as o85
    } catch (e: ClassCastException) {
        null
    } catch (e: ClassNotFoundException) {
        null
    } catch (e: InstantiationException) {
        null
    } catch (e: IllegalAccessException) {
        null
    } ?: o85()

    fun renderLambda(obj: Lambda<*>) = factory.j(obj)
    fun renderFunction(obj: dd2) = factory.i(obj)

    fun mutableProperty0(obj: MutablePropertyReference0) = factory.d(obj)
    fun mutableProperty1(obj: MutablePropertyReference1) = factory.e(obj)

    fun property0(obj: PropertyReference0) = factory.f(obj)
    fun property1(obj: PropertyReference1) = factory.g(obj)
    fun property2(obj: PropertyReference2) = factory.h(obj)

    fun function(obj: FunctionReference) = factory.a(obj)
    /**
     * One shared empty array, so callers need not allocate their own.
     */
    val EMPTY_K_CLASSES = emptyArray<j23<*>>()

    fun kotlinClass(jClass: Class<*>) = factory.b(jClass)
    fun kotlinPackage(jClass: Class<*>) = factory.c(jClass, "")
}
