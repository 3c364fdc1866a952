/*
 * Holds four header title strings and a highest-temperature string. The constructor rejects a null
 * in any of them with an exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TemperatureHeaders {

    public final String header1Title;
    public final String header2Title;
    public final String header3Title;
    public final String header4Title;
    /**
     * Unlike the titles, this field is public and not final. Any code can reassign it, even to
     * null, without passing the constructor's check.
     */
    public String highestTemp;

    public TemperatureHeaders(String header1Title,
                              String header2Title,
                              String header3Title,
                              String header4Title, String highestTemp) {
        // Intrinsics.checkNotNullParameter throws with the parameter's name when an argument is
        // null. The checks run before any field is assigned.
        Intrinsics.checkNotNullParameter(header1Title, "header1Title");
        Intrinsics.checkNotNullParameter(header2Title, "header2Title");
        Intrinsics.checkNotNullParameter(header3Title, "header3Title");
        Intrinsics.checkNotNullParameter(header4Title, "header4Title");
        Intrinsics.checkNotNullParameter(highestTemp, "highestTemp");
        this.header1Title = header1Title;
        this.header2Title = header2Title;
        this.header3Title = header3Title;
        this.header4Title = header4Title;
        this.highestTemp = highestTemp;
    }

    public final String getHeader1Title() {
        return this.header1Title;
    }

    public final String getHeader2Title() {
        return this.header2Title;
    }

    public final String getHeader3Title() {
        return this.header3Title;
    }

    public final String getHeader4Title() {
        return this.header4Title;
    }

    public final String getHighestTemp() {
        return this.highestTemp;
    }
}
