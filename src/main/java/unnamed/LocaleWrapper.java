/*
 * Adapts a java.util.Locale to LanguageTagProvider by returning its BCP 47 tag, for example
 * "en-US" for Locale.US.
 */
package unnamed;

import java.util.Locale;

public final class LocaleWrapper implements LanguageTagProvider {
    public final Locale locale;

    @Override
    public String languageTag() {
        String languageTag = this.locale.toLanguageTag();
        return languageTag;
    }

    public final Locale getLocale() {
        return this.locale;
    }

    public LocaleWrapper(Locale locale) {
        this.locale = locale;
    }
}
