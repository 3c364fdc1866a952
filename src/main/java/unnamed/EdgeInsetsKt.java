package unnamed;

public abstract class EdgeInsetsKt {
    /**
     * Built once when the class loads, with 50 on every edge.
     */
    public static final EdgeInsets DEFAULT_INSETS = uniformInt(50);

    /**
     * Creates an EdgeInsets using the same int value for each edge.
     */
    public static final EdgeInsets uniformInt(int value) {
        return uniformDimension(mn0.b(value));
    }

    /**
     * Creates an EdgeInsets using the same dimension for each edge.
     */
    public static final EdgeInsets uniformDimension(ln0 dimension) {
        // The same dimension instance fills all four edges, so the edges share one object.
        return new EdgeInsets(dimension, dimension, dimension, dimension);
    }

    /**
     * Creates an EdgeInsets using the same float value for each edge.
     */
    public static final EdgeInsets uniformFloat(float value) {
        return uniformDimension(mn0.c(value));
    }

    /**
     * Returns {@link #DEFAULT_INSETS}.
     */
    public static final EdgeInsets getDefaultInsets() {
        return DEFAULT_INSETS;
    }
}
