/*
 * Gson model of a response with a data part and a meta part. The data part holds two lists of
 * untyped elements, and the meta part holds two counts and a country string. @SerializedName gives
 * the JSON key of each field. The getters return whatever Gson filled in, which may be null. Every
 * setter except the two count setters rejects null through Kotlin's parameter check.
 */
package com.hp.ipgeolocationtool.rest;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Describes the response of the IP geolocation API
 */
@Keep
public final class CountryConfig {
    /**
     * Stays null when the JSON has no "data" key, so callers of getData must handle null.
     */
    @SerializedName("data")
    @Expose
    private MatchData data;
    @SerializedName("meta")
    @Expose
    private MetaData meta;

    public final MatchData getData() {
        return data;
    }

    public final MetaData getMeta() {
        return meta;
    }

    public final void setData(MatchData matchData) {
        Intrinsics.checkNotNullParameter(matchData, "data");
        data = matchData;
    }

    public final void setMeta(MetaData metaData) {
        Intrinsics.checkNotNullParameter(metaData, "meta");
        meta = metaData;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing CountryConfig. List
     * elements are plain Objects, so callers must cast them to whatever shape the JSON produced.
     */
    public final class MatchData{
        @SerializedName("matchByCountry")
        @Expose
        private List<? extends Object> matchByCountry;

        @SerializedName("matchByLanguage")
        @Expose
        private List<? extends Object> matchByLanguage;

        /**
         * Unchecked cast of the stored wildcard list with no copy, so callers see, and can change,
         * the very list held here.
         */
        public final List<Object> getMatchByCountry() {
            return (List<Object>) matchByCountry;
        }

        public final List<Object> getMatchByLanguage() {
            return (List<Object>) matchByLanguage;
        }

        public final void setMatchByCountry(List<? extends Object> matchByCountry) {
            Intrinsics.checkNotNullParameter(matchByCountry, "matchByCountry");
            this.matchByCountry = matchByCountry;
        }

        public final void setMatchByLanguage(List<? extends Object> matchByLanguage) {
            Intrinsics.checkNotNullParameter(matchByLanguage, "matchByLanguage");
            this.matchByLanguage = matchByLanguage;
        }
    }

    /**
     * The counts are boxed Integers, so a key missing from the JSON leaves them null rather than
     * 0.
     */
    public final class MetaData {
        @SerializedName("matchByLanguageCount")
        @Expose
        private Integer matchByLanguageCount;
        @SerializedName("matchByCountryCount")
        @Expose
        private Integer matchByCountryCount;
        @SerializedName("country")
        @Expose
        private String country;

        public final Integer getMatchByLanguageCount() {
            return matchByLanguageCount;
        }

        public final String getCountry() {
            return country;
        }

        public final Integer getMatchByCountryCount() {
            return matchByCountryCount;
        }

        /**
         * Unlike the other setters in this file, both count setters accept null.
         */
        public final void setMatchByCountryCount(Integer matchByCountryCount) {
            this.matchByCountryCount = matchByCountryCount;
        }

        public final void setMatchByLanguageCount(Integer matchByLanguageCount) {
            this.matchByLanguageCount = matchByLanguageCount;
        }

        public final void setCountry(String str) {
            Intrinsics.checkNotNullParameter(str, "country");
            country = str;
        }
    }
}
