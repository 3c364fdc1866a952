/*
 * Returns SizeMeasurePolicy.INSTANCE as the PositionCalculator whatever ThemeContext is passed,
 * including null.
 */
package unnamed;

public abstract class DefaultsProvider {

    public static final PositionCalculator getDefaults(ThemeContext themeContext) {
        return SizeMeasurePolicy.INSTANCE;
    }

}
