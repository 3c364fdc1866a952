package unnamed;

/**
 * A label string paired with a weight computed using a DensityConverter.
 */
public interface WeightedLabel {
    String getLabel();

    float weightOf(DensityConverter densityConverter);
}
