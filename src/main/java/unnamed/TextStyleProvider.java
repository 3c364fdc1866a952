package unnamed;

/**
 * Adds no members beyond Function0.
 */
public interface TextStyleProvider extends Function0 {
}
