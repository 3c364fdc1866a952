/*
 * Keeps one Android Context, given at construction, in a public final field.
 */
package unnamed;

import android.content.Context;

/**
 * Holds a context.
 */
public final class ContextHolder implements ContextOwner {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

}
