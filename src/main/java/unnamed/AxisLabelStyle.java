/*
 * Prepares a Paint for chart axis labels: it sets the bold Roboto font from resources, a 12dp text
 * size converted to pixels, and a grey colour. The same Paint is changed in place and returned, so
 * callers can chain on it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;
import com.hp.babyapp.R;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

public interface AxisLabelStyle {
    public abstract static class Styler {
        public static Paint applyAxisLabelStyle(
                AxisLabelStyle stylable,
                Context context,
                Paint paint
        ) {
            // Both checks run before the paint is touched, so a null context or paint throws and
            // nothing is changed.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(paint, "axisLabelPaint");

            paint
                    .setTypeface(ResourcesCompat.getFont(context, R.font.roboto_bold));
            // The size is given in dp and converted through the chart library, so labels keep the
            // same physical size across screen densities.
            paint
                    .setTextSize(Utils.convertDpToPixel(12.0F));
            paint
                    .setColor(ContextCompat.getColor(context, R.color.grey5_838387));

            return paint;
        }
    }
}
