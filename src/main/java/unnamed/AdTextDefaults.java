package unnamed;

/** The ad text a native ad falls back to when it carries none: its palette, the card component's primary colour. */
public enum AdTextDefaults {
    DEFAULT("#43CEE0");

    private final String value;

    AdTextDefaults(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
