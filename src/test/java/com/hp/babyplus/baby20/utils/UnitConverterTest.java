/*
 * Calls UnitConverter directly, built on the Robolectric application. It covers conversions within
 * one kind of unit and the pound-and-ounce rounding and text.
 */
package com.hp.babyplus.baby20.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnitConverterTest {

    private final UnitConverter converter = new UnitConverter(RuntimeEnvironment.getApplication());

    @Test
    public void convertsBetweenUnitsOfOneKindAndLeavesOthersAlone() {
        // 7 lb 8 oz, given as a split amount or by display label.
        assertEquals(3.402, converter.convertUnit("lb", "kg", 7.0, 8.0), 0.001);
        // Unit names match without regard to case, so KG works as kg. 3.40194 kg / 0.45359237 ≈
        // 7.5 lb.
        assertEquals(7.5, converter.convertWeight("KG", "lb", 3.40194), 0.001);
        // 38 °C × 9/5 + 32 = 100.4 °F. The source unit is a word here and the target a symbol.
        assertEquals(100.4, converter.convertTemperature("celsius", "°F", 38.0), 0.001);
        assertEquals(2.54, converter.convertUnit("in", "cm", 1.0, 0.0), 1e-9);
        // Different kinds, or an unknown or empty unit, leave the value unchanged.
        assertEquals(5.0, converter.convertUnit("kg", "cm", 5.0, 0.0), 0);
        assertEquals(5.0, converter.convertUnit("kg", "", 5.0, 0.0), 0);
    }

    @Test
    public void poundsAreShownAsPoundsAndOunces() {
        // The digits after the point hold ounces: 0.33 lb × 16 ≈ 5.28, which rounds to 5 oz and is
        // written as 7.05.
        assertEquals(7.05, converter.roundPoundOunces(7.33), 1e-9);
        // 0.99 lb is 15.84 oz, which rounds to 16 and carries into a whole pound, giving 8.0.
        assertEquals(8.0, converter.roundPoundOunces(7.99), 1e-9);
        // 7.05 is read back as 7 lb and 5 oz, the same packed form roundPoundOunces returns.
        assertEquals("7 lb 5 oz", converter.formatMeasurement(7.05, "lb", null, true, true, false));
        // 17/14 st is 1 st and 3 lb, since a stone is 14 lb.
        assertEquals("1 st 3 lb", converter.formatMeasurement(17.0 / 14, "st", null, true, false, false));
        assertEquals("uk fl oz", converter.toConstantUnit("UK fl oz"));
    }
}
