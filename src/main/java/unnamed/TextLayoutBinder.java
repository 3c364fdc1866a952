/*
 * Static helpers that each store one collaborator in a field of the given TextLayoutState. They
 * make no null checks, so null clears the field and a null state throws.
 */
package unnamed;

public abstract class TextLayoutBinder {
    public static void bindFont(final TextLayoutState textLayoutState, final RxEventing rxEventing) {
        textLayoutState.rxEventing = rxEventing;
    }

    public static void bindSpan(final TextLayoutState textLayoutState, final ScreenNavigator screenNavigator) {
        textLayoutState.screenNavigator = screenNavigator;
    }

    public static void bindStyle(final TextLayoutState textLayoutState, final ImageLoader imageLoader) {
        textLayoutState.imageLoader = imageLoader;
    }
}
