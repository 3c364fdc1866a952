/*
 * Bridges Compose geometry to Android views. Float rects become android.graphics.Rect, and
 * bringIntoView returns a handler that moves a requested rect into root coordinates and asks the
 * hosting View to show it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ComposeViewUtils {
    public static final Rect toAndroidRect(Rect2 rect2) {
        return toRect(rect2);
    }

    public static final BringIntoViewHandler bringIntoView(final ThemeContext themeContext) {
        return new BringIntoViewHandler() {
            // Asks the hosting view to scroll the requested rect, moved into root coordinates, on screen.
            @Override
            public final Object bringChildIntoView(BoundingBoxSource boundingBoxSource, ProviderFunction providerFunction, Continuation2 continuation2) {
                View view = (View) CompositionLocalReader.read(themeContext, AndroidCompositionLocals_androidKt.i());
                long position = CoordinateUtils.positionInRoot(boundingBoxSource);
                // The provider may yield null; then no rect is requested, yet the handler still
                // completes with Unit.
                Rect2 rect = (Rect2) providerFunction.invoke();
                Rect2 translated;
                if (rect != null) {
                    translated = rect.translate(position);
                } else {
                    translated = null;
                }
                if (translated != null) {
                    // Passing false for immediate lets the View system animate the scroll.
                    view.requestRectangleOnScreen(ComposeViewUtils.toAndroidRect(translated), false);
                }
                return Unit.INSTANCE;
            }
        };
    }

    public static final Rect toRect(Rect2 rect2) {
        // Each float edge is cast to int, which truncates toward zero, so 10.7 becomes 10 and -0.5
        // becomes 0.
        return new Rect((int) rect2.getLeft(), (int) rect2.getTop(), (int) rect2.getRight(), (int) rect2.getBottom());
    }
}
