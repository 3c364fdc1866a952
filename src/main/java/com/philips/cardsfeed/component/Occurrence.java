/*
 * Three occurrence modes, each carrying a string key identical to its constant name.
 */
package com.philips.cardsfeed.component;

public enum Occurrence {
    Always("Always"),
    Latest("Latest"),
    LatestTillImpressed("LatestTillImpressed");

    private final String key;

    private Occurrence(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
