/*
 * Contract that turns a Compose Font into a resolved object, either directly or through a
 * suspending call, and exposes a cache key.
 */
package unnamed;

import androidx.compose.ui.text.font.Font;

public interface FontResolver {
    Object resolve(Font font);

    Object resolveAsync(Font font, kotlin.coroutines.Continuation continuation);

    Object getCacheKey();
}
