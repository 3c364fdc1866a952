/*
 * Mutable holder of a start and an end rectangle, each with a scale. The constructor keeps the
 * passed RectF objects themselves, so later changes to them show through the getters.
 */
package unnamed;

import android.graphics.RectF;

public class RectTransition {
    public RectF endRect;
    public float endScale;
    public RectF startRect;
    public float startScale;
    
    public RectTransition(RectF rectF, RectF endRect, float startScale, final float endScale) {
        this.startRect = rectF;
        this.endRect = endRect;
        this.startScale = startScale;
        this.endScale = endScale;
    }
    
    public RectF getEndRect() {
        return this.endRect;
    }
    
    public float getEndScale() {
        return this.endScale;
    }
    
    public RectF getStartRect() {
        return this.startRect;
    }
    
    public float getStartScale() {
        return this.startScale;
    }
}
