package unnamed;

/**
 * One coloured band of a segmented seek-bar track (CustomSeekBarForWhiteNoise): its colour
 * resource and its share of the width, in percent.
 */
public class ColorSpec {
    public int colorRes;
    public float weight;
}
