/*
 * Provides a superscript span that raises text by a quarter of the font ascent instead of
 * SuperscriptSpan's usual half. applySuperscriptAfterPlus uses it to show the app name with
 * everything from the first '+' to the end raised.
 */
package com.hp.babyplus.baby20.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

import com.hp.babyapp.R;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SuperScriptSpanLessBaseLineShift extends SuperscriptSpan {

  public final void applySuperscriptAfterPlus(TextView textView) {
    String stringText = null;
    Context context = textView == null ? null : textView.getContext();
    if (context != null) {
      stringText = context.getString(R.string.app_name);
    }

    SpannableStringBuilder spannableString = new SpannableStringBuilder(stringText);

    // For a name like "Baby+", the span runs from index 4 to 5, covering just the '+'.
    spannableString.setSpan(new SuperScriptSpanLessBaseLineShift(), StringsKt.indexOf(spannableString, '+', 0, false), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    if (textView != null) {
      textView.setText(spannableString);
    }
  }

  @Override
  public void updateDrawState(TextPaint textPaint) {
    Intrinsics.checkNotNullParameter(textPaint, "textPaint");
    // Ascent is negative, so this moves the text up. For an ascent of -40 the shift is -10.
    textPaint.baselineShift += (int) ((textPaint.ascent() / 4));
  }

  @Override
  public void updateMeasureState(TextPaint textPaint) {
    Intrinsics.checkNotNullParameter(textPaint, "textPaint");
    // Measuring uses the same shift as drawing, so the line height matches what is drawn.
    textPaint.baselineShift += (int) ((textPaint.ascent() / 4));
  }
}
