package unnamed;

/** Kotlin's String companion (StringCompanionObject), which the callers fetch before String.format. */
public final class StringFormatter {
    public static final StringFormatter INSTANCE = new StringFormatter();

    private StringFormatter() {
    }
}
