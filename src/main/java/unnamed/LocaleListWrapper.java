/*
 * Adapts an android.os.LocaleList to kf3 by forwarding each call to the wrapped list. The
 * constructor casts its Object argument to LocaleList.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements kf3 {

    public final LocaleList localeList;

    public LocaleListWrapper(Object localeList) {
        this.localeList = (LocaleList) localeList;
    }

    @Override
    public Locale get(int index) {
        return localeList.get(index);
    }

    @Override
    public boolean isEmpty() {
        return localeList.isEmpty();
    }

    @Override
    public int size() {
        return localeList.size();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }

    @Override
    public String a() {
        // Returns the comma-separated BCP 47 tags, such as "en-US,fr".
        return localeList.toLanguageTags();
    }

    @Override
    public Object b() {
        return localeList;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the wrapped list with whatever the other object's b() returns, so two wrappers
        // around equal lists are equal.
        return localeList.equals(((kf3) other).b());
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

}
