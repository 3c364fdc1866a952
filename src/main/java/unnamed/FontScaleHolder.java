/*
 * Holds one Schedulers2 instance, created at class load, and returns it.
 */
package unnamed;

public abstract class FontScaleHolder {
  public static final Schedulers2 fontScaleFlow = FontWeights.of(1008);

  public static final Schedulers2 getFontScaleFlow() {
    return fontScaleFlow;
  }
}
