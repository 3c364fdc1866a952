/*
 * A text span that applies one fixed letter spacing to the paint both when measuring and when
 * drawing, so measured width matches drawn text.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
   /**
    * Passed straight to TextPaint.setLetterSpacing, which takes the value in ems.
    */
   public final float letterSpacing;

   @Override
   public void updateDrawState(TextPaint tp) {
      tp.setLetterSpacing(this.letterSpacing);
   }

   @Override
   public void updateMeasureState(TextPaint p) {
      p.setLetterSpacing(this.letterSpacing);
   }

   public LetterSpacingSpan(float letterSpacing) {
      this.letterSpacing = letterSpacing;
   }
}
