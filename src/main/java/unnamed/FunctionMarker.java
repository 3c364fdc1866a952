/*
 * Marker interface with no members of its own that types its implementers as Kotlin functions.
 */
package unnamed;

public interface FunctionMarker extends kotlin.Function {
}
