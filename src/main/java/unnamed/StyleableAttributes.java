/*
 * Gives each custom view's attribute array a fixed name for reading its attributes. Every field
 * refers to the same array object R.styleable holds, so writing into one changes it for every
 * reader.
 */
package unnamed;

import com.hp.babyapp.R;

/** The app's custom views' attribute sets (R.styleable) under the name the views use. */
public final class StyleableAttributes {
    public static final int[] CircleImageView = R.styleable.CircleImageView;
    public static final int[] CustomAmountView = R.styleable.CustomAmountView;
    public static final int[] CustomDateTimeView = R.styleable.CustomDateTimeView;
    public static final int[] CustomDateView = R.styleable.CustomDateView;
    public static final int[] CustomDurationView = R.styleable.CustomDurationView;
    public static final int[] CustomMaterialSpinner = R.styleable.CustomMaterialSpinner;
    public static final int[] CustomViewPager = R.styleable.CustomViewPager;

    /**
     * No instances: the class only holds these constants.
     */
    private StyleableAttributes() {
    }
}
