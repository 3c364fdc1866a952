/*
 * Provides one shared instance of a view handler whose method never returns normally.
 */
package unnamed;

import android.view.View;

public final class NoopViewHandler
{
    public static final NoopViewHandler instance = new NoopViewHandler();

    /**
     * Always throws a NullPointerException.
     */
    public final boolean handleView(View view, ViewEventData eventData, ViewEventCallback callback)
    {
        throw null;
    }
}
