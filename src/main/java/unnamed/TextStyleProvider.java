/*
 * Marks a Kotlin no-argument function type and adds no members of its own.
 */
package unnamed;

public interface TextStyleProvider extends kotlin.jvm.functions.Function0 {
}
