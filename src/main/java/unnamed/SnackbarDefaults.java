/*
 * Compose defaults for snackbar colors, read from MaterialTheme. Each getter opens a replaceable
 * group with a fixed key, records a trace section when tracing is on, computes the color, and
 * closes the group before its single return, so start and end calls stay paired.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class SnackbarDefaults {
    public static final SnackbarDefaults INSTANCE = new SnackbarDefaults();

    public final long getBackgroundColor(Composer composer, int $changed) {
        composer.startReplaceableGroup(1630911716);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1630911716, $changed, -1, "androidx.compose.material.SnackbarDefaults.<get-backgroundColor> (Snackbar.kt:202)");
        }
        MaterialTheme theme = MaterialTheme.INSTANCE;
        // A copy of the onSurface color, made with 0.8f, is composited over the surface color to
        // give the background.
        long color = ColorUtils.compositeOver(Color2.copy(theme.getColors(composer, 6).getOnSurface(), 0.8f, 0.0f, 0.0f, 0.0f, 14, null), theme.getColors(composer, 6).getSurface());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }

    public final long getPrimaryActionColor(Composer composer, int $changed) {
        long color;
        composer.startReplaceableGroup(-810329402);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-810329402, $changed, -1, "androidx.compose.material.SnackbarDefaults.<get-primaryActionColor> (Snackbar.kt:222)");
        }
        ThemeColors colors = MaterialTheme.INSTANCE.getColors(composer, 6);
        // Light themes blend a copy of surface, made with 0.6f, over primary. Dark themes return
        // primaryVariant unchanged.
        if (colors.isLight()) {
            long primary = colors.getPrimary();
            color = ColorUtils.compositeOver(Color2.copy(colors.getSurface(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), primary);
        } else {
            color = colors.getPrimaryVariant();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return color;
    }
}
