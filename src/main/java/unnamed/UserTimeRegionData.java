/*
 * Mutable Kotlin-style data holder for a user's location and time, tagged with the Source of that
 * information. source, country, city and region are checked for null in the constructors and
 * setters, while date may be null. equals, hashCode and toString cover all five fields, so
 * changing a field after storing an instance in a hash set or as a map key changes its hash.
 */
package unnamed;

import com.hp.ipgeolocationtool.Source;

import java.util.Date;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserTimeRegionData {
    public String city;
    public String country;
    public Date date;
    public String region;
    public Source source;

    public UserTimeRegionData(Source source, String country, String city, String region, Date date) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(region, "region");
        this.source = source;
        this.country = country;
        this.city = city;
        this.region = region;
        this.date = date;
    }

    /** Kotlin callers give only the source; country, city and region start empty and date null. */
    public UserTimeRegionData(Source source) {
        this(source, "", "", "", null);
    }

    public /* synthetic */ UserTimeRegionData(Source source, String country, String city, String region, Date date, int mask, DefaultConstructorMarker marker) {
        // Each mask bit replaces one argument with its default: 2 for country, 4 for city and 8
        // for region give empty strings, and 16 gives a null date. With mask 6, country and city
        // become empty even if values were passed.
        this(source, (mask & 2) != 0 ? "" : country, (mask & 4) != 0 ? "" : city, (mask & 8) != 0 ? "" : region, (mask & 16) != 0 ? null : date);
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getRegion() {
        return this.region;
    }

    public final Source getSource() {
        return this.source;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserTimeRegionData)) {
            return false;
        }
        UserTimeRegionData userTimeRegionData = (UserTimeRegionData) other;
        // source is compared by reference with !=, while the strings and date use
        // Intrinsics.areEqual, which accepts nulls.
        if (this.source != userTimeRegionData.source || !Intrinsics.areEqual(this.country, userTimeRegionData.country) || !Intrinsics.areEqual(this.city, userTimeRegionData.city) || !Intrinsics.areEqual(this.region, userTimeRegionData.region) || !Intrinsics.areEqual(this.date, userTimeRegionData.date)) {
            return false;
        }
        return true;
    }

    public final void setCity(String city) {
        Intrinsics.checkNotNullParameter(city, "<set-?>");
        this.city = city;
    }

    public final void setCountry(String country) {
        Intrinsics.checkNotNullParameter(country, "<set-?>");
        this.country = country;
    }

    public final void setDate(Date date) {
        this.date = date;
    }

    public int hashCode() {
        // Folds the fields with a multiplier of 31 in constructor order, and int overflow simply
        // wraps around. A null date adds 0.
        int hashCode = ((((((this.source.hashCode() * 31) + this.country.hashCode()) * 31) + this.city.hashCode()) * 31) + this.region.hashCode()) * 31;
        Date date = this.date;
        return hashCode + (date != null ? date.hashCode() : 0);
    }

    public final void setRegion(String region) {
        Intrinsics.checkNotNullParameter(region, "<set-?>");
        this.region = region;
    }

    public final void setSource(Source source) {
        Intrinsics.checkNotNullParameter(source, "<set-?>");
        this.source = source;
    }

    public String toString() {
        Source source = this.source;
        String country = this.country;
        String city = this.city;
        String region = this.region;
        // For the single-argument constructor this prints empty country, city and region and
        // date=null.
        return "UserTimeRegionData(source=" + source + ", country=" + country + ", city=" + city + ", region=" + region + ", date=" + this.date + ")";
    }
}
