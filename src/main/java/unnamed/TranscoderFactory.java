/*
 * Each call returns a new DefaultTranscoder from the enabled flag and the stored quality level,
 * whatever the format.
 */
package unnamed;

public class TranscoderFactory implements us2 {

    public final int qualityLevel;

    public TranscoderFactory(int qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    @Override
    public ts2 createImageTranscoder(tq2 format, boolean enabled) {
        return new DefaultTranscoder(enabled, qualityLevel);
    }
}
