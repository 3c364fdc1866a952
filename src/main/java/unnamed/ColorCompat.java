package unnamed;

import androidx.core.content.ContextCompat;

/** ContextCompat's colour look-ups under the name the views use. */
public class ColorCompat extends ContextCompat {
}
