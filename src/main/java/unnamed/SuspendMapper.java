/*
 * Single-method interface for a suspending function of one argument, taking the Kotlin
 * continuation second and returning Object.
 */
package unnamed;

public interface SuspendMapper {
    Object invoke(Object obj, kotlin.coroutines.Continuation continuation);
}
