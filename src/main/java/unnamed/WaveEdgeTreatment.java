/*
 * Material shape edge that draws a sine wave along an edge instead of a straight line. The
 * constructor converts its sizes from dp to pixels using the view's context, and getEdgePath
 * traces the wave in one-pixel steps.
 */
package unnamed;

import android.view.View;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WaveEdgeTreatment extends EdgeTreatment {

    public static final Companion companion = new Companion(null);
    public final float waveLength;
    public final float waveHeight;

    public WaveEdgeTreatment(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.waveLength = com.google.android.material.internal.ViewUtils.dpToPx(view.getContext(), 10);
        this.waveHeight = com.google.android.material.internal.ViewUtils.dpToPx(view.getContext(), 6);
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        Intrinsics.checkNotNullParameter(shapePath, "shapePath");
        buildWavePath(length, shapePath);
    }

    /**
     * The path starts at height waveHeight/2 and adds a point at every whole pixel from 0 to (int)
     * length, inclusive. Each point sits at sin(0.13962634 * x) * 6 + waveHeight/2, so the
     * amplitude is a fixed 6 px, not scaled by density. For example, with length 100.7 it draws x
     * = 0..100, then one last segment to 100.7 at the height of x = 100.
     */
    public final void buildWavePath(float length, ShapePath shapePath) {
        float lengthModerator = 0.13962634F;
        shapePath.reset(0.0f, this.waveHeight / 2.0f);
        int i = 0;
        float currHeight = 0.0f;
        int cast = (int) length;
        // For a negative length the loop is skipped and currHeight stays 0, so the path runs from
        // the start point straight to (length, 0).
        if (cast >= 0) {
            while (true) {
                currHeight = (((float) Math.sin(lengthModerator * i)) * 6.0f) + (this.waveHeight / 2.0f);
                shapePath.lineTo(i, currHeight);
                if (i == cast) {
                    break;
                }
                i++;
            }
        }
        shapePath.lineTo(length, currHeight);
    }

    /**
     * Holds no state or members beyond its two constructors.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public Companion() {
        }
    }
}
