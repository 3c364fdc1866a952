/*
 * Sets a VideoAdPresenter's screenNavigator field directly to the given navigator.
 */
package unnamed;

public abstract class ValueSetter {
    public static void setValue(
            final VideoAdPresenter target,
            final ScreenNavigator value) {
        target.screenNavigator = value;
    }
}
