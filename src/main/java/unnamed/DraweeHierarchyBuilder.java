/*
 * Gathers every setting for a drawee hierarchy in mutable fields, starting from the values reset
 * assigns, and lets callers chain setters before calling build. Each setter stores its argument
 * and returns this builder, and getters hand stored values back as they are. build runs
 * validateOverlays and then passes the builder itself to the ie2 constructor. resources is fixed
 * at construction, while reset restores every other field.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.facebook.drawee.generic.RoundingParams;

import java.util.Arrays;
import java.util.List;

/**
 * Collects the drawables, scale types and rounding settings used to build a drawee hierarchy.
 */
public class DraweeHierarchyBuilder {
  /**
   * The actual image gets its own default scale type after reset; every other drawable gets
   * defaultScaleType.
   */
  public static final hj5 defaultActualScaleType = hj5.i;
  public static final hj5 defaultScaleType = hj5.h;
  /**
   * Assigned only by the constructor and left untouched by reset.
   */
  public Resources resources;
  public int fadeDurationMs;
  public float desiredAspectRatio;
  public Drawable placeholderImage;
  public hj5 placeholderImageScaleType;
  public Drawable progressBarImage;
  public hj5 progressBarImageScaleType;
  public Drawable retryImage;
  public hj5 retryImageScaleType;
  public Drawable failureImage;
  public hj5 failureImageScaleType;
  public hj5 actualImageScaleType;
  /**
   * Has no setter here; it is null after reset and is cleared again each time
   * setActualImageScaleType runs.
   */
  public Matrix actualImageMatrix;
  public PointF actualImageFocusPoint;
  public ColorFilter actualImageColorFilter;
  public Drawable backgroundImage;
  /**
   * Either null or the one-element list built by addOverlay.
   */
  public List<Drawable> overlays;
  /**
   * Holds the StateListDrawable wrapper built by setPressedStateOverlayImage rather than the
   * drawable the caller passed in.
   */
  public Drawable pressedStateOverlayImage;
  public RoundingParams roundingParams;

  /**
   * Calls reset so every field except resources starts at its default.
   */
  public DraweeHierarchyBuilder(final Resources resources) {
    this.resources = resources;
    reset();
  }

  /**
   * Restores defaults for everything except resources, so one builder can be reused for another
   * hierarchy; being final, the constructor's call cannot reach a subclass override.
   */
  public final void reset() {
    fadeDurationMs = 300;
    desiredAspectRatio = 0.0f;
    placeholderImage = null;
    placeholderImageScaleType = defaultScaleType;
    progressBarImage = null;
    progressBarImageScaleType = defaultScaleType;
    retryImage = null;
    retryImageScaleType = defaultScaleType;
    failureImage = null;
    failureImageScaleType = defaultScaleType;
    actualImageScaleType = defaultActualScaleType;
    actualImageMatrix = null;
    actualImageFocusPoint = null;
    actualImageColorFilter = null;
    backgroundImage = null;
    overlays = null;
    pressedStateOverlayImage = null;
    roundingParams = null;
  }

  /** Sets desired width to height aspect ratio */
  public DraweeHierarchyBuilder setDesiredAspectRatio(float desiredAspectRatio) {
    this.desiredAspectRatio = desiredAspectRatio;
    return this;
  }

  /**
   * Sets placeholder drawable to be used.
   */
  public DraweeHierarchyBuilder setPlaceholderImage(Drawable drawable) {
    placeholderImage = drawable;
    return this;
  }

  /**
   * Sets scale type to be used for the placeholder drawable
   */
  public DraweeHierarchyBuilder setPlaceholderImageScaleType(hj5 scaleType) {
    placeholderImageScaleType = scaleType;
    return this;
  }

  /**
   * Sets progress bar drawable
   */
  public DraweeHierarchyBuilder setProgressBarImage(Drawable drawable) {
    progressBarImage = drawable;
    return this;
  }

  /**
   * Sets scale type to be used for the progress bar drawable
   */
  public DraweeHierarchyBuilder setProgressBarImageScaleType(hj5 scaleType) {
    progressBarImageScaleType = scaleType;
    return this;
  }

  /** Sets retry drawable */
  public DraweeHierarchyBuilder setRetryImage(Drawable drawable) {
    retryImage = drawable;
    return this;
  }

  /** Sets scale type to be used for the retry drawable */
  public DraweeHierarchyBuilder setRetryImageScaleType(hj5 scaleType) {
    retryImageScaleType = scaleType;
    return this;
  }

  /** Sets failure drawable */
  public DraweeHierarchyBuilder setFailureImage(Drawable drawable) {
    failureImage = drawable;
    return this;
  }

  /** Sets scale type to be used for the failure drawable */
  public DraweeHierarchyBuilder setFailureImageScaleType(hj5 scaleType) {
    failureImageScaleType = scaleType;
    return this;
  }

  /**
   * Stores the background drawable; passing null clears it.
   */
  public DraweeHierarchyBuilder setBackground(Drawable drawable) {
    backgroundImage = drawable;
    return this;
  }

  /** Replaces the overlay list with the given drawable, or clears it for null. */
  public DraweeHierarchyBuilder addOverlay(Drawable drawable) {
    // Arrays.asList gives a fixed-size list, so the result of getOverlays cannot be grown; a
    // second call discards the earlier overlay instead of appending to it.
    overlays = drawable == null ? null : Arrays.asList(drawable);
    return this;
  }

  public DraweeHierarchyBuilder setPressedStateOverlayImage(Drawable pressedStateOverlayImage) {
    // Null clears the overlay instead of wrapping it.
    if (pressedStateOverlayImage == null) {
      this.pressedStateOverlayImage = null;
    } else {
      // Only the pressed state is registered, so the overlay draws while pressed and nothing is
      // drawn in any other state.
      StateListDrawable stateListDrawable = new StateListDrawable();
      stateListDrawable.addState(
          new int[] {android.R.attr.state_pressed},
          pressedStateOverlayImage);
      this.pressedStateOverlayImage = stateListDrawable;
    }
    return this;
  }

  /**
   * Sets scale type to be used for the actual image
   */
  public DraweeHierarchyBuilder setActualImageScaleType(hj5 scaleType) {
    actualImageScaleType = scaleType;
    // Choosing a scale type drops any matrix stored earlier.
    actualImageMatrix = null;
    return this;
  }

  /**
   * Stored as given, in milliseconds.
   */
  public DraweeHierarchyBuilder setFadeDuration(int durationMs) {
    fadeDurationMs = durationMs;
    return this;
  }

  /**
   * Null removes rounding; the object is kept by reference, so later changes to it are seen
   * through this builder.
   */
  public DraweeHierarchyBuilder setRoundingParams(RoundingParams roundingParams) {
    this.roundingParams = roundingParams;
    return this;
  }

  public int getFadeDurationMs() {
    return fadeDurationMs;
  }

  public float getDesiredAspectRatio() {
    return desiredAspectRatio;
  }

  public Drawable getPlaceholderImage() {
    return placeholderImage;
  }

  public hj5 getPlaceholderImageScaleType() {
    return placeholderImageScaleType;
  }

  public Drawable getProgressBarImage() {
    return progressBarImage;
  }

  public hj5 getProgressBarImageScaleType() {
    return progressBarImageScaleType;
  }

  public Drawable getRetryImage() {
    return retryImage;
  }

  public hj5 getRetryImageScaleType() {
    return retryImageScaleType;
  }

  public Drawable getFailureImage() {
    return failureImage;
  }

  public hj5 getFailureImageScaleType() {
    return failureImageScaleType;
  }

  public hj5 getActualImageScaleType() {
    return actualImageScaleType;
  }

  public PointF getActualImageFocusPoint() {
    return actualImageFocusPoint;
  }

  public ColorFilter getActualImageColorFilter() {
    return actualImageColorFilter;
  }

  public Drawable getBackgroundImage() {
    return backgroundImage;
  }

  /**
   * Returns the stored list itself, not a copy.
   */
  public List<Drawable> getOverlays() {
    return overlays;
  }

  public Drawable getPressedStateOverlayImage() {
    return pressedStateOverlayImage;
  }

  public RoundingParams getRoundingParams() {
    return roundingParams;
  }

  public Resources getResources() {
    return resources;
  }

  /**
   * Does nothing when no overlay was set; otherwise passes each overlay to uu4.g in list order.
   */
  public final void validateOverlays() {
    if (overlays != null) {
      for (Drawable overlay : overlays) {
        uu4.g(overlay);
      }
    }
  }

  /**
   * Overlays go to uu4.g on every build, before ie2 is constructed from this builder.
   */
  public ie2 build() {
    validateOverlays();
    return new ie2(this);
  }
}
