/*
 * Chooses between platform EdgeEffect behaviour on API 31 and later and a fallback class below it,
 * so callers can create, pull, absorb and release edge effects without their own version checks.
 * Below 31 the fallback is what gets created, and only the fallback is given a velocity on
 * release.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompatHelper {
   public static final EdgeEffectCompatHelper INSTANCE = new EdgeEffectCompatHelper();

   public final EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
      return Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.INSTANCE.createEdgeEffect(context, attrs) : new EdgeEffectFallback(context);
   }

   /**
    * Below API 31 the distance is always reported as 0.
    */
   public final float getDistance(EdgeEffect edgeEffect) {
      return Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.INSTANCE.getDistance(edgeEffect) : 0.0F;
   }

   public final void absorbEdgeEffect(EdgeEffect edgeEffect, int velocity) {
      if (Build.VERSION.SDK_INT >= 31) {
         edgeEffect.onAbsorb(velocity);
      } else {
         // Below API 31 a fling is absorbed only when the effect is idle, so an effect that is
         // still animating ignores it.
         if (edgeEffect.isFinished()) {
            edgeEffect.onAbsorb(velocity);
         }

      }
   }

   public final float pullEdgeEffect(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
      float consumed;
      if (Build.VERSION.SDK_INT >= 31) {
         consumed = EdgeEffectApi31.INSTANCE.pullDistance(edgeEffect, deltaDistance, displacement);
      } else {
         edgeEffect.onPull(deltaDistance, displacement);
         // Before API 31 the whole delta counts as consumed, since onPull does not report how much
         // it used.
         consumed = deltaDistance;
      }

      return consumed;
   }

   public final void releaseEdgeEffect(EdgeEffect edgeEffect, float velocity) {
      // Only the fallback receives the release velocity; platform effects use onRelease, which
      // takes none.
      if (edgeEffect instanceof EdgeEffectFallback) {
         ((EdgeEffectFallback) edgeEffect).release(velocity);
      } else {
         edgeEffect.onRelease();
      }
   }
}
