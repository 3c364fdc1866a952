/*
 * Stores a sequence of animation keyframes, keeps the first and the last, and takes the
 * interpolator from the last. ofFloat spreads float values evenly over the fractions 0 to 1 and
 * returns a FloatKeyframeCollection. The evaluator is set separately through setEvaluator.
 */
package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds an ordered list of keyframes, its first and last keyframe and the interpolator
 * of the last keyframe.
 */
public abstract class KeyframeCollection {
  public int keyframeCount;


  public ArrayList<AnimationKeyframe> keyframes;

  public AnimationKeyframe firstKeyframe;
  public AnimationKeyframe lastKeyframe;

  public Interpolator interpolator;

  public ValueEvaluator evaluator;


  /**
   * Needs at least one keyframe, because with none get(0) throws IndexOutOfBoundsException; with
   * exactly one, first and last are the same keyframe.
   */
  public KeyframeCollection(AnimationKeyframe... keyframes) {
    keyframeCount = keyframes.length;
    this.keyframes = new ArrayList<AnimationKeyframe>();
    this.keyframes.addAll(Arrays.asList(keyframes));
    firstKeyframe = this.keyframes.get(0);
    lastKeyframe = this.keyframes.get(keyframeCount - 1);
    interpolator = lastKeyframe.getInterpolator();
  }


  public static KeyframeCollection ofFloat(float... values) {
    int numKeyframes = values.length;
    // Has at least two slots, so a single value still yields a start and an end keyframe; with no
    // values the else branch reads values[0] and throws.
    AnimationKeyframe.FloatFrame keyframes[] =
        new AnimationKeyframe.FloatFrame[Math.max(numKeyframes,2)];
    // A single value becomes the end keyframe at fraction 1.
    if (numKeyframes == 1) {
      keyframes[0] = (AnimationKeyframe.FloatFrame) AnimationKeyframe.ofFloat(0f);
      keyframes[1] = (AnimationKeyframe.FloatFrame) AnimationKeyframe.ofFloatValues(1f, values[0]);
    } else {
      keyframes[0] = (AnimationKeyframe.FloatFrame) AnimationKeyframe.ofFloatValues(0f, values[0]);
      for (int i = 1; i < numKeyframes; ++i) {
        // The fraction is i/(n-1), so the values {2, 5, 9} get the fractions 0, 0.5 and 1.
        keyframes[i] = (AnimationKeyframe.FloatFrame)
            AnimationKeyframe.ofFloatValues((float) i / (numKeyframes - 1), values[i]);
      }
    }
    return new FloatKeyframeCollection(keyframes);
  }


  public abstract KeyframeCollection clone();

  /**
   * Sets the evaluator.
   *
   * @param evaluator The evaluator to store.
   */
  public void setEvaluator(ValueEvaluator evaluator) {
    this.evaluator = evaluator;
  }


  @Override
  public String toString() {
    String returnVal = " ";
    for (int i = 0; i < keyframeCount; ++i) {
      // Starts with one space and puts two spaces after each value, so the values 2 and 5 give "
      // 2.0  5.0  ".
      returnVal += keyframes.get(i).getValueObject() + "  ";
    }
    return returnVal;
  }

}
