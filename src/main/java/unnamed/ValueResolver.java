/*
 * Contract that resolves a provider function with a continuation and maps rectangles.
 */
package unnamed;

public interface ValueResolver {
    Object resolve(ProviderFunction function, Continuation continuation);

    Rect2 transform(Rect2 rect);
}
