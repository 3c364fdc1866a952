/*
 * Checks the percentile data against known values. One test asks isWithinPercentile about a value,
 * given tracker type, sex, age in days and units. The other reads the static chart tables through
 * Companion. The instance is built from the Robolectric application, a UnitConverter and a Gson in
 * field initialisers, so JUnit gives each test a fresh one.
 */
package com.hp.babyplus.baby20.tracking.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.hp.babyplus.baby20.utils.UnitConverter;
import com.hp.babyplus.model.TrackerType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AgePercentiles;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WHOPercentileDataTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final UnitConverter converter = new UnitConverter(context);
    /**
     * The converter is handed in, and the inch cases below rely on values being converted before
     * they are compared with the tables.
     */
    private final WHOPercentileData data = new WHOPercentileData(context, converter, new Gson());

    @Test
    public void valuesOutsideTheFirstToNinetyNinthPercentileAreRefusedBySexAndAge() {
        // Newborn boy: 3.35 kg is the median, 1.5 kg and 6 kg lie outside P1..P99.
        assertTrue(data.isWithinPercentile(TrackerType.GROWTH_WEIGHT, 3.35, "boy", 0, "kg", "kg"));
        assertFalse(data.isWithinPercentile(TrackerType.GROWTH_WEIGHT, 1.5, "boy", 0, "kg", "kg"));
        assertFalse(data.isWithinPercentile(TrackerType.GROWTH_WEIGHT, 6.0, "boy", 0, "kg", "kg"));
        // 12.2 kg is above P99 for a girl at 12 months (12.0) but not for a boy (12.4).
        assertFalse(data.isWithinPercentile(TrackerType.GROWTH_WEIGHT, 12.2, "girl", 360, "kg", "kg"));
        // The same weight and age give opposite answers by sex, so the sex string picks which
        // table is used.
        assertTrue(data.isWithinPercentile(TrackerType.GROWTH_WEIGHT, 12.2, "boy", 360, "kg", "kg"));
        // Given in inches: 30 in (76.2 cm) long at 12 months is within; 20 in (50.8 cm) is not.
        assertTrue(data.isWithinPercentile(TrackerType.GROWTH_HEIGHT, 30.0, "boy", 360, "in", "in"));
        assertFalse(data.isWithinPercentile(TrackerType.GROWTH_HEIGHT, 20.0, "boy", 360, "in", "in"));
        // A null value gives false rather than throwing.
        assertFalse(data.isWithinPercentile(TrackerType.GROWTH_HEAD, null, "boy", 0, "cm", "cm"));
    }

    @Test
    public void chartTablesHoldARowADayForTwoYearsInTheUsersUnit() {
        // Index 0 is the birth row, and the kg and lb tables line up row by row.
        AgePercentiles birth = WHOPercentileData.Companion.getGirlWeightKg().get(0);
        AgePercentiles birthLb = WHOPercentileData.Companion.getGirlWeightLb().get(0);
        // 731 rows cover days 0 to 730, one row a day for two years. Row 365 holds age 365, so the
        // list index equals the age in days.
        assertEquals(731, WHOPercentileData.Companion.getBoyHeadCm().size());
        assertEquals(365f, WHOPercentileData.Companion.getBoyHeadCm().get(365).getAge(), 0f);
        assertEquals(3.232f, birth.getP50(), 0.001f);
        // The lb median is the kg median divided by 0.45359237 kg per lb: 3.232 / 0.45359237 ≈
        // 7.125.
        assertEquals(birth.getP50() / 0.45359237f, birthLb.getP50(), 0.001f);
        assertEquals(0f, birthLb.getAge(), 0f);
        // The boys' one-year median (9.646 kg) falls on day 365.
        assertEquals(9.646f, WHOPercentileData.Companion.getBoyWeightKg().get(365).getP50(), 0.001f);
    }
}
