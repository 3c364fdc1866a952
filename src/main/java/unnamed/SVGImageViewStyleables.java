/*
 * Holds the SVGImageView styleable attribute array and each attribute's index in it, css at 0 and
 * svg at 1.
 */
package unnamed;

public abstract class SVGImageViewStyleables {

    public static final int[] SVGImageView;
    public static final int SVGImageView_css;
    public static final int SVGImageView_svg;

    static {
        SVGImageView_css = 0;
        SVGImageView_svg = 1;
        SVGImageView = new int[]{2130969001, 2130969882};
    }
}
