/*
 * An immutable value holding a label's text, spans, line limit, start and end icons, icon size,
 * paddings, alignments and spacing, with a getter for each field. equals compares every field.
 * Object fields, including icons that may be null, go through Intrinsics.areEqual, and floats use
 * ==. startAlign, endAlign and maxLines are compared and hashed through BlendModeIds, DrawModeIds
 * and StyleIds. hashCode mixes the same fields with multiplier 31, in an order different from the
 * constructor's.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LabelParams extends UtilityBase {
  public final String text;
  public final List spans;
  public final int maxLines;
  public final Icon startIcon;
  public final float startIconSize;
  public final Icon endIcon;
  public final float startPadding;
  public final float endPadding;
  public final int startAlign;
  public final int endAlign;
  public final float topPadding;
  public final float bottomPadding;
  public final float lineSpacing;
  public final float letterSpacing;

  public LabelParams(String text, List spans, int maxLines, Icon startIcon, float startIconSize, Icon endIcon, float startPadding, float endPadding, int startAlign, int endAlign, float topPadding, float bottomPadding, float lineSpacing, float letterSpacing) {
    super(null);
	  this.text = text;
    this.spans = spans;
    this.maxLines = maxLines;
    this.startIcon = startIcon;
    this.startIconSize = startIconSize;
    this.endIcon = endIcon;
    this.startPadding = startPadding;
    this.endPadding = endPadding;
    this.startAlign = startAlign;
    this.endAlign = endAlign;
    this.topPadding = topPadding;
    this.bottomPadding = bottomPadding;
    this.lineSpacing = lineSpacing;
    this.letterSpacing = letterSpacing;
  }

  /**
   * An overload taking a Kotlin DefaultConstructorMarker; the marker is ignored and every other
   * argument is forwarded unchanged.
   */
  public LabelParams(String text, List spans, int maxLines, Icon startIcon, float startIconSize, Icon endIcon, float startPadding, float endPadding, int startAlign, int endAlign, float topPadding, float bottomPadding, float lineSpacing, float letterSpacing, DefaultConstructorMarker marker) {
    this(text, spans, maxLines, startIcon, startIconSize, endIcon, startPadding, endPadding, startAlign, endAlign, topPadding, bottomPadding, lineSpacing, letterSpacing);
  }

  public final Icon getStartIcon() {
    return this.startIcon;
  }

  public final float getStartIconSize() {
    return this.startIconSize;
  }

  public final String getText() {
    return this.text;
  }

  public final List getSpans() {
    return this.spans;
  }

  public final int getMaxLines() {
    return this.maxLines;
  }

  public final Icon getEndIcon() {
    return this.endIcon;
  }

  public final float getStartPadding() {
    return this.startPadding;
  }

  public final int getStartAlign() {
    return this.startAlign;
  }

  public final int getEndAlign() {
    return this.endAlign;
  }

  public final float getTopPadding() {
    return this.topPadding;
  }

  public final float getEndPadding() {
    return this.endPadding;
  }

  public final float getLineSpacing() {
    return this.lineSpacing;
  }

  public final float getLetterSpacing() {
    return this.letterSpacing;
  }

  public final float getBottomPadding() {
    return this.bottomPadding;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && LabelParams.class == other.getClass()) {
      LabelParams that = (LabelParams)other;
      if (!Intrinsics.areEqual(this.text, that.text)) {
        return false;
      } else if (!Intrinsics.areEqual(this.startIcon, that.startIcon)) {
        return false;
      } else if (!(this.startIconSize == that.startIconSize)) {
        return false;
      } else if (!Intrinsics.areEqual(this.endIcon, that.endIcon)) {
        return false;
      } else if (!(this.startPadding == that.startPadding)) {
        return false;
      } else if (!(this.endPadding == that.endPadding)) {
        return false;
      } else if (!BlendModeIds.areSame(this.startAlign, that.startAlign)) {
        return false;
      } else if (!DrawModeIds.areSame(this.endAlign, that.endAlign)) {
        return false;
      } else if (!(this.topPadding == that.topPadding)) {
        return false;
      } else if (!(this.bottomPadding == that.bottomPadding)) {
        return false;
      } else if (!(this.lineSpacing == that.lineSpacing)) {
        return false;
      } else if (!(this.letterSpacing == that.letterSpacing)) {
        return false;
      } else if (!StyleIds.areSame(this.maxLines, that.maxLines)) {
        return false;
      } else {
        // spans is checked last; Intrinsics.areEqual treats two nulls as equal and otherwise calls
        // equals on the first list.
        return Intrinsics.areEqual(this.spans, that.spans);
      }
    } else {
      return false;
    }
  }

  public int hashCode() {
    // hashCode requires text and spans to be non-null, while a null icon contributes 0. For
    // example, text hash 1 and spans hash 2 give a seed of 1*31+2 = 33.
    int textAndSpans = this.text.hashCode() * 31 + this.spans.hashCode();
    Icon icon = this.startIcon;
    int endIconHash = 0;
    int hash = icon != null ? icon.hashCode() : 0;
    // The fold continues with startIcon, then startIconSize, then endIcon, each step multiplying
    // the running value by 31 before adding.
    hash = (textAndSpans * 31 + hash) * 31 + Float.hashCode(this.startIconSize);
    icon = this.endIcon;
    if (icon != null) {
      endIconHash = icon.hashCode();
    }

    // The remaining order is startPadding, endPadding, startAlign, endAlign, topPadding,
    // bottomPadding, lineSpacing, letterSpacing and finally maxLines.
    return (((((((((hash * 31 + endIconHash) * 31 + Float.hashCode(this.startPadding)) * 31 + Float.hashCode(this.endPadding)) * 31 + BlendModeIds.hash(this.startAlign)) * 31 + DrawModeIds.hash(this.endAlign)) * 31 + Float.hashCode(this.topPadding)) * 31 + Float.hashCode(this.bottomPadding)) * 31 + Float.hashCode(this.lineSpacing)) * 31 + Float.hashCode(this.letterSpacing)) * 31 + StyleIds.hash(this.maxLines);
  }
}
