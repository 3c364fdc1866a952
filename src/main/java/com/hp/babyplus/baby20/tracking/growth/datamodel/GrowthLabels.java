/*
 * Turns a numeric label index into display text: labelFor forwards to labelForIndex, which asks
 * GrowthDataModel.getString for the string.
 */
package com.hp.babyplus.baby20.tracking.growth.datamodel;

public abstract class GrowthLabels {
    public static final String labelFor(int labelIndex) {
        return labelForIndex(labelIndex);
    }

    public static final String labelForIndex(int labelIndex) {
        return GrowthDataModel.getString(labelIndex);
    }
}
