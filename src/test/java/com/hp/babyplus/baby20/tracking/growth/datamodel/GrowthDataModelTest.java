/*
 * Feeds chart entries into a GrowthDataModel and reads back the observable fields held by the
 * GrowthType.WEIGHT constant. Because those fields belong to the enum constant, which is one
 * object for the whole run, the birth value set here stays there after the test.
 * GrowthDataModel.initialize is called with the context before the model is built.
 */
package com.hp.babyplus.baby20.tracking.growth.datamodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.github.mikephil.charting.data.Entry;
import com.hp.babyplus.baby20.utils.UnitConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GrowthDataModelTest {

    @Test
    public void latestEntryShowsItsChangeFromTheBirthValueAndItsDirection() {
        Application context = RuntimeEnvironment.getApplication();
        GrowthDataModel.initialize(context);
        GrowthDataModel.GrowthType weight = GrowthDataModel.GrowthType.WEIGHT;
        GrowthDataModel model = new GrowthDataModel(
                new ObservableField<>(GrowthDataModel.UnitSystem.WEIGHT_KG), unitSystem -> { },
                new ObservableField<>(weight), new UnitConverter(context));
        // The birth value is set on the WEIGHT constant itself, and every change below is measured
        // from this 3.2.
        weight.getBirthValue().set(3.2);

        model.updateFromEntry(new Entry(2f, 5.43f), "1 Mar 2026");
        assertEquals(5.43, weight.getCurrentValue().get(), 1e-9);
        // 5.43 - 3.2 = 2.23. The entry's y is a float, so this 1e-9 tolerance holds only if the
        // model rounds the float back to 2.23.
        assertEquals(2.23, weight.getChangeValue().get(), 1e-9);
        assertEquals("↑", weight.getChangeDate().get());
        // The change text pairs the amount with the kg unit chosen in the ObservableField passed
        // to the model.
        assertEquals("2.23 kg", weight.getChangeValueText().get().toString());

        model.updateFromEntry(new Entry(3f, 2.9f), "2 Apr 2026");
        // 2.9 is below the birth value, so the change is the size of the gap, 3.2 - 2.9 = 0.3, and
        // the arrow points down.
        assertEquals(0.3, weight.getChangeValue().get(), 1e-9);
        assertEquals("↓", weight.getChangeDate().get());

        // No measurement yet: nothing current and no change.
        model.updateFromEntry(null, "");
        assertEquals(0.0, weight.getCurrentValue().get(), 0);
        assertEquals("–", weight.getChangeDate().get());
    }
}
