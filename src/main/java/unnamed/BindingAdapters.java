/*
 * Static helpers that write the given style objects into an EpoxyStyleController's public
 * headerStyle and footerStyle fields, replacing any earlier value.
 */
package unnamed;

public abstract class BindingAdapters {
    public static void setHeaderStyle(EpoxyStyleController styleController,
                                      BabyPlusAnalyticsTracker viewModelStyle) {
        styleController.headerStyle = viewModelStyle;
    }

    public static void setFooterStyle(EpoxyStyleController styleController,
                                      MultipleItemSelectAdapter viewModelStyle) {
        styleController.footerStyle = viewModelStyle;
    }
}
