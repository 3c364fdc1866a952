/*
 * Wraps a Dimensioned value as a ComposeCanvas by delegating to CanvasUtilsKt.
 */
package unnamed;

public abstract class ModelConverter {

    public static final ComposeCanvas convert(Dimensioned dimensioned) {
        return CanvasUtilsKt.wrapFromScope(dimensioned);
    }
}
