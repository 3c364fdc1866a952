/*
 * Styleable attribute array for ViewPager2, whose single android:orientation entry sits at index
 * 0.
 */
package unnamed;

public abstract class ViewPager2Attrs {
    public static final int ViewPager2_android_orientation = 0;
    public static final int[] ViewPager2 = {android.R.attr.orientation};
}
