package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import java.util.Locale

/** The value rounded as [format] prints it: 2.346.round("%.2f") is 2.35. */
fun Double.round(format: String): Double = String.format(Locale.US, format, this).toDouble()

fun Double.toDecimalString(format: String): String = String.format(Locale.getDefault(), format, this)

/**
 * The text with everything after its leading number (the unit) drawn at [smallerTextPercent] of
 * the size, all in [textColor]: "3.25 kg" shows "kg" smaller.
 */
fun String.toSmallerTextSpannable(context: Context, smallerTextPercent: Float, textColor: Int): SpannableString {
    val spannable = SpannableString(this)
    spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, textColor)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    val numberEnd = indexOfFirst { !(it.isDigit() || it == '.' || it == ',' || it == '-') }
    if (numberEnd >= 0) {
        spannable.setSpan(RelativeSizeSpan(smallerTextPercent), numberEnd, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
