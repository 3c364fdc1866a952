package unnamed;

/**
 * A {@link TextFormatter} that returns the text unchanged.
 */
public class PassthroughFormatter implements TextFormatter {
  @Override
  public CharSequence format(final String source, final String text) {
    // The source is ignored, and a null text comes back as null.
    return text;
  }
}
