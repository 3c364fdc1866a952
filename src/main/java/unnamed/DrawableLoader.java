/*
 * Loads drawables through AppCompat's resource loader and falls back to the framework's
 * ResourcesCompat. loadDrawableInternal makes the choice: the AppCompat path is tried while the
 * shared flag is set. A missing AppCompat class clears that flag for the whole process, so later
 * calls skip the AppCompat path. A resource that is not found falls through to the framework
 * loader, which uses the given theme or else the target context's theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public abstract class DrawableLoader {
    /**
     * volatile so that a false written on one thread after NoClassDefFoundError is seen by the
     * others. Nothing here sets it back to true.
     */
    public static volatile boolean useAppCompatResources = true;

    /**
     * The same context fills both roles, so the package names always match and an
     * IllegalStateException from AppCompat is always rethrown.
     */
    public static Drawable loadDrawable(Context context, int resId, Resources.Theme theme) {
        return loadDrawableInternal(context, context, resId, theme);
    }

    /**
     * No theme is passed, so the framework fallback uses the target context's own theme.
     */
    public static Drawable loadDrawableForContext(Context loadingContext, Context targetContext, int resId) {
        return loadDrawableInternal(loadingContext, targetContext, resId, null);
    }

    public static Drawable loadDrawableInternal(Context loadingContext, Context targetContext, int resId, Resources.Theme theme) {
        try {
            if (useAppCompatResources) {
                return loadAppCompatDrawable(targetContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            useAppCompatResources = false;
        } catch (IllegalStateException e) {
            // Rethrown when both contexts belong to the same package; for another package the
            // drawable comes from ContextCompat.
            if (loadingContext.getPackageName().equals(targetContext.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(targetContext, resId);
        } catch (Resources.NotFoundException e) {
            // Fall back to the framework loader below.
        }

        // Reached when the flag is off, after NoClassDefFoundError, or after NotFoundException.
        return loadFrameworkDrawable(targetContext, resId, theme == null ? targetContext.getTheme() : theme);
    }

    public static Drawable loadFrameworkDrawable(Context context, int resId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }

    public static Drawable loadAppCompatDrawable(Context targetContext, int resId, Resources.Theme theme) {
        // When a theme is given, the context is wrapped so AppCompat resolves theme attributes
        // against that theme; without one, the target context's theme applies.
        Context context = theme != null ? (Context) (new androidx.appcompat.view.ContextThemeWrapper(targetContext, theme)) : targetContext;
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }
}
