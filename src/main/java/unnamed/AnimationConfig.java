/*
 * Describes a view transition as start and end values for absolute position, scale and alpha plus
 * one duration, and turns them into Android animator sets. animateIn builds one AnimatorSet whose
 * five property animators run together from each start value to its end value. animateOut builds
 * the same set with every pair swapped, so it plays the path backwards. Neither method starts the
 * set, so the caller must call start on the result. Instances are immutable values compared over
 * all eleven constructor fields.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationConfig {
   /**
    * The x and y pairs are View.X and View.Y positions in pixels, not offsets. The scale pairs are
    * View.SCALE_X and SCALE_Y factors, and the alpha pair is View.ALPHA.
    */
   public final float xStart;
   public final float xFinal;
   public final float xScaleStart;
   public final float xScaleEnd;
   public final float yStart;
   public final float yFinal;
   public final float yScaleStart;
   public final float yScaleEnd;
   public final float alphaStart;
   public final float alphaEnd;
   public final long animationTime;
   /**
    * This is fixed for every instance, so it is left out of equals and hashCode.
    * DecelerateInterpolator maps t to 1 - (1 - t)^(2 * factor). At factor 5 and t = 0.5 that is
    * about 0.999, so nearly all the motion happens in the first half of animationTime.
    */
   public final float interpolatorFactor = 5.0f;

   public AnimationConfig(
         final float xStart,
         final float xFinal,
         final float xScaleStart,
         final float xScaleEnd,
         final float yStart,
         final float yFinal,
         final float yScaleStart,
         final float yScaleEnd,
         final float alphaStart,
         final float alphaEnd,
         final long animationTime) {
      this.xStart = xStart;
      this.xFinal = xFinal;
      this.xScaleStart = xScaleStart;
      this.xScaleEnd = xScaleEnd;
      this.yStart = yStart;
      this.yFinal = yFinal;
      this.yScaleStart = yScaleStart;
      this.yScaleEnd = yScaleEnd;
      this.alphaStart = alphaStart;
      this.alphaEnd = alphaEnd;
      this.animationTime = animationTime;
   }

   public final AnimatorSet animateIn(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      AnimatorSet animationSet = new AnimatorSet();
      // play anchors the X animator, and each with call below starts another animator at the same
      // moment, so all five run in parallel.
      AnimatorSet.Builder builder = animationSet.play(
            ObjectAnimator.ofFloat(view, View.X, xStart, xFinal));
      builder.with(ObjectAnimator.ofFloat(view, View.Y, yStart, yFinal));
      builder.with(ObjectAnimator.ofFloat(view, View.SCALE_X, xScaleStart, xScaleEnd));
      builder.with(ObjectAnimator.ofFloat(view, View.SCALE_Y, yScaleStart, yScaleEnd));
      builder.with(ObjectAnimator.ofFloat(view, View.ALPHA, alphaStart, alphaEnd));

      // Set on the whole AnimatorSet, these apply to every child animator, replacing any duration
      // or interpolator of their own.
      animationSet.setDuration(animationTime);
      animationSet.setInterpolator(new DecelerateInterpolator(interpolatorFactor));
      return animationSet;
   }

   public final AnimatorSet animateOut(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      AnimatorSet animationSet = new AnimatorSet();
      // Each ofFloat gets the end value first and the start value second. For example, alphaStart
      // 0 and alphaEnd 1 here fade the view from 1 down to 0.
      AnimatorSet.Builder builder = animationSet.play(
            ObjectAnimator.ofFloat(view, View.X, xFinal, xStart));
      builder.with(ObjectAnimator.ofFloat(view, View.Y, yFinal, yStart));
      builder.with(ObjectAnimator.ofFloat(view, View.SCALE_X, xScaleEnd, xScaleStart));
      builder.with(ObjectAnimator.ofFloat(view, View.SCALE_Y, yScaleEnd, yScaleStart));
      builder.with(ObjectAnimator.ofFloat(view, View.ALPHA, alphaEnd, alphaStart));


      animationSet.setDuration(animationTime);
      animationSet.setInterpolator(new DecelerateInterpolator(interpolatorFactor));
      return animationSet;
   }


   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof AnimationConfig)) return false;

      AnimationConfig config = (AnimationConfig) o;
      // Float.compare rather than == makes NaN equal to NaN and makes 0.0f differ from -0.0f. This
      // matches Float.hashCode, so equal configs always hash alike.
      if (Float.compare(xStart, config.xStart) != 0) return false;
      if (Float.compare(xFinal, config.xFinal) != 0) return false;
      if (Float.compare(xScaleStart, config.xScaleStart) != 0) return false;
      if (Float.compare(xScaleEnd, config.xScaleEnd) != 0) return false;
      if (Float.compare(yStart, config.yStart) != 0) return false;
      if (Float.compare(yFinal, config.yFinal) != 0) return false;
      if (Float.compare(yScaleStart, config.yScaleStart) != 0) return false;
      if (Float.compare(yScaleEnd, config.yScaleEnd) != 0) return false;
      if (Float.compare(alphaStart, config.alphaStart) != 0) return false;
      if (Float.compare(alphaEnd, config.alphaEnd) != 0) return false;
      return Long.compare(animationTime, config.animationTime) == 0;
   }

   @Override
   public int hashCode() {
      int hash = Float.hashCode(xStart);
      hash = 31 * hash + Float.hashCode(xFinal);
      hash = 31 * hash + Float.hashCode(xScaleStart);
      hash = 31 * hash + Float.hashCode(xScaleEnd);
      hash = 31 * hash + Float.hashCode(yStart);
      hash = 31 * hash + Float.hashCode(yFinal);
      hash = 31 * hash + Float.hashCode(yScaleStart);
      hash = 31 * hash + Float.hashCode(yScaleEnd);
      hash = 31 * hash + Float.hashCode(alphaStart);
      hash = 31 * hash + Float.hashCode(alphaEnd);
      hash = 31 * hash + Long.hashCode(animationTime);
      return hash;
   }

   @Override
   public String toString() {
      return "AnimationConfig(x_start=" + xStart + ", x_final=" + xFinal +
            ", x_scale_start=" + xScaleStart + ", x_scale_end=" + xScaleEnd +
            ", y_start=" + yStart + ", y_final=" + yFinal +
            ", y_scale_start=" + yScaleStart + ", y_scale_end=" + yScaleEnd +
            ", alpha_start=" + alphaStart + ", alpha_end=" + alphaEnd +
            ", animationTime=" + animationTime + ")";
   }
}
