/*
 * Abstract base for a keyframe tied to a frame position and to a target chosen by id or by a name
 * pattern, with a map of custom attributes. Subclasses supply copying, value collection and
 * loading from an AttributeSet, and copyFrom moves the common fields across.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

public abstract class MotionKey {
    public static int UNSET = -1;
    public int type;
    public HashMap customAttributes;
    public int framePosition;
    /**
     * The chained assignment starts both framePosition and targetId at UNSET, which is -1 unless
     * the non-final UNSET has been changed first.
     */
    public int targetId = framePosition = MotionKey.UNSET;
    public String targetPattern = null;

    public abstract void addValues(HashMap values);

    public abstract MotionKey copy();

    public MotionKey copyFrom(MotionKey other) {
        framePosition = other.framePosition;
        targetId = other.targetId;
        targetPattern = other.targetPattern;
        type = other.type;
        // The map reference is shared, not copied, so a later change made through either key shows
        // in both.
        customAttributes = other.customAttributes;
        return this;
    }

    public abstract void collectAttributeNames(HashSet names);

    public abstract void load(Context context, AttributeSet attrs);

    // Treats the target pattern as a regular expression.
    public boolean matchesTarget(String name) {
        String pattern = this.targetPattern;
        if (pattern != null && name != null) {
            // matches requires the whole name to fit the pattern; for example, btn.* matches btnOk
            // but not myBtn.
            return name.matches(pattern);
        }
        return false;
    }

    public void setFramePosition(int framePosition) {
        this.framePosition = framePosition;
    }

    public void addInterpolations(HashMap interpolations) {}

    public MotionKey setTargetId(int targetId) {
        this.targetId = targetId;
        return this;
    }

    public boolean toBoolean(Object value) {
        // A value that is not a Boolean is parsed from its toString, so anything other than true
        // in any letter case gives false, and a null value throws.
        return value instanceof Boolean ? ((Boolean) value).booleanValue() : Boolean.parseBoolean(value.toString());
    }

    public float toFloat(Object value) {
        return value instanceof Float ? ((Float) value).floatValue() : Float.parseFloat(value.toString());
    }

    public int toInt(Object value) {
        // A string such as 1.5 makes parseInt throw NumberFormatException.
        return value instanceof Integer ? ((Integer) value).intValue() : Integer.parseInt(value.toString());
    }
}
