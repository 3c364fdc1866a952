/*
 * Defines what a screen hosting the horizontal picker must provide: its list of picker properties,
 * a hook that receives the presenter, and handlers for selection and click. PickerProperties holds
 * one block of picker values, with equality, hashing and text built from all four of its fields.
 */
package com.hp.components.horizontalpicker;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntRange;
import unnamed.StringResources;

public interface PickerScreen {

    void bindPresenter(PickerPresenter presenter);

    List<PickerProperties> getProperties();

    /**
     * Both this and onItemClicked receive the picked item's 1-based id from the presenter, not a
     * picker position.
     */
    void onItemSelected(int index);

    void onItemClicked(int index);

    final class PickerProperties {
        public int titleId;
        public IntRange valuesRange;
        /**
         * The presenter uses the largest sideItems across all entries for the picker.
         */
        public int sideItems;
        public final int analyticsTitleTagId;

        public PickerProperties(int titleId, IntRange valuesRange, int sideItems, int analyticsTitleTagId) {
            this.titleId = titleId;
            this.valuesRange = valuesRange;
            this.sideItems = sideItems;
            this.analyticsTitleTagId = analyticsTitleTagId;
        }

        // Default-argument constructor: bit 8 of the mask selects the default analytics title tag.
        public PickerProperties(int titleId, IntRange valuesRange, int sideItems, int analyticsTitleTagId,
                                int mask, DefaultConstructorMarker marker) {
            // Only the 8 bit of the mask is checked; the other three values are passed through
            // unchanged.
            this(titleId, valuesRange, sideItems, (mask & 8) != 0 ? StringResources.empty_string : analyticsTitleTagId);
        }

        public final int getAnalyticsTitleTagId() {
            return analyticsTitleTagId;
        }

        public final int getSideItems() {
            return sideItems;
        }

        public final int getTitleId() {
            return titleId;
        }

        public final IntRange getValuesRange() {
            return valuesRange;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PickerProperties)) {
                return false;
            }
            PickerProperties other = (PickerProperties) o;
            if (titleId != other.titleId) {
                return false;
            }
            // Objects.equals lets two entries with null ranges compare equal.
            if (!Objects.equals(valuesRange, other.valuesRange)) {
                return false;
            }
            if (sideItems != other.sideItems) {
                return false;
            }
            return analyticsTitleTagId == other.analyticsTitleTagId;
        }

        @Override
        public int hashCode() {
            // Mixes the fields in the order equals checks them, multiplying by 31 at each step, so
            // equal entries hash alike.
            return ((Integer.hashCode(titleId) * 31 + valuesRange.hashCode()) * 31 + Integer.hashCode(sideItems)) * 31
                    + Integer.hashCode(analyticsTitleTagId);
        }

        @Override
        public String toString() {
            return "PickerProperties(titleId=" + titleId + ", valuesRange=" + valuesRange + ", sideItems=" + sideItems
                    + ", analyticsTitleTagId=" + analyticsTitleTagId + ")";
        }
    }

}
