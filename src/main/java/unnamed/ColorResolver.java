package unnamed;

import androidx.core.content.ContextCompat;

/** ContextCompat (colours, drawables, permission checks) under the name the screens use. */
public class ColorResolver extends ContextCompat {
}
