/*
 * Chooses default measurement units for a locale by indexing string-array resources with
 * AppConstants.localeIndex. fillMissingUnits fills only the blank unit fields of a UserProfile,
 * converting each through UnitConverter.toConstantUnit, and reports whether it changed anything.
 * applyMotherDefaults fills a BabySettings with the localized "Mother" relationship, the four
 * locale units, the array resource ids that list their choices, and the current Parse user's first
 * name.
 */
package unnamed;

import android.content.Context;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.utils.UnitConverter;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.Locale;
import kotlin.text.StringsKt;

public abstract class LocaleUnitDefaults {

    public static final String getLengthUnit(Context context, Locale locale) {
        String[] units = context.getResources().getStringArray(R.array.length_units_values);
        // Length and weight both index with the metric unit key, so they take the same position in
        // their arrays. An index outside an array throws ArrayIndexOutOfBoundsException.
        return units[AppConstants.localeIndex(AppConstants.getMetricUnitKey(), locale)];
    }

    public static final String getLiquidUnit(final Context context, final Locale locale) {
        String[] units = context.getResources().getStringArray(R.array.liquid_units_values);
        return units[AppConstants.localeIndex(AppConstants.getLiquidUnitKey(), locale)];
    }

    public static final String getTemperatureUnit(final Context context, final UnitConverter unitConverter, final Locale locale) {
        String[] units = context.getResources().getStringArray(R.array.temperature_units_values);
        String unit = units[AppConstants.localeIndex(AppConstants.getTemperatureUnitKey(), locale)];
        // Unlike the other getters, this one already returns the converted constant form of the
        // unit.
        return unitConverter.toConstantUnit(unit);
    }

    public static final String getWeightUnit(Context context, Locale locale) {
        String[] units = context.getResources().getStringArray(R.array.weight_units_values);
        return units[AppConstants.localeIndex(AppConstants.getMetricUnitKey(), locale)];
    }

    public static final boolean fillMissingUnits(UserProfile userProfile, Context context, UnitConverter unitConverter) {
        // Becomes true as soon as any of the four fields is filled, so false means the profile was
        // left untouched.
        boolean dirty = false;

        Locale locale = LocaleHelper.getLocale(context);
        String liquidUnit = userProfile.getFeedingUnits();
        // Null, empty and whitespace-only values all count as missing.
        if (liquidUnit == null || StringsKt.isBlank(liquidUnit)) {
            userProfile.setFeedingUnits(unitConverter.toConstantUnit(getLiquidUnit(context, locale)));
            dirty = true;
        }
        String weightUnit = userProfile.getUnits();
        if (weightUnit == null || StringsKt.isBlank(weightUnit)) {
            weightUnit = getWeightUnit(context, locale);
            // Only a non-null resource value is converted; a null one is stored as is.
            if (weightUnit != null) weightUnit = unitConverter.toConstantUnit(weightUnit);
            userProfile.setUnits(weightUnit);
            dirty = true;
        }
        String temperatureUnit = userProfile.getTemperatureUnits();
        if (temperatureUnit == null || StringsKt.isBlank(temperatureUnit)) {
            userProfile.setTemperatureUnits(unitConverter.toConstantUnit(getTemperatureUnit(context, unitConverter, locale)));
            dirty = true;
        }
        String lengthUnit = userProfile.getLengthUnits();
        if (lengthUnit == null || StringsKt.isBlank(lengthUnit)) {
            lengthUnit = getLengthUnit(context, locale);
            if (lengthUnit != null) lengthUnit = unitConverter.toConstantUnit(lengthUnit);
            userProfile.setLengthUnits(lengthUnit);
            dirty = true;
        }

        return dirty;
    }

    public static final BabySettings applyMotherDefaults(BabySettings babySettings, Context context, UnitConverter unitConverter) {
        String mother = context.getString(R.string.Mother);

        Locale locale = LocaleHelper.getLocale(context);
        String lengthUnit = getLengthUnit(context, locale);
        String weightUnit = getWeightUnit(context, locale);
        String liquidUnit = getLiquidUnit(context, locale);
        // Length, weight and liquid units are stored here as raw resource values, while the
        // temperature unit comes back already converted.
        String temperatureUnit = getTemperatureUnit(context, unitConverter, locale);

        babySettings.setRelationship(mother);
        babySettings.setRelationship(mother);

        babySettings.setLengthUnit(lengthUnit);
        babySettings.setWeightUnit(weightUnit);
        babySettings.setLiquidUnit(liquidUnit);
        babySettings.setTemperatureUnit(temperatureUnit);

        // These store array resource ids rather than the resolved arrays.
        babySettings.setRelationshipValues(R.array.relation_with_child);
        babySettings.setLengthUnitValues(R.array.length_units_values);
        babySettings.setWeightUnitValues(R.array.weight_units_values);
        babySettings.setLiquidUnitValues(R.array.liquid_units_values);
        babySettings.setTemperatureUnitValues(R.array.temperature_units_values);

        ParseObject currentUser = ParseUser.getCurrentUser();
        String firstName = currentUser != null ? currentUser.getString(ParseKeys.Companion.getFirstNameKey()) : null;
        // With no logged-in Parse user or no stored first name, the first name becomes an empty
        // string.
        babySettings.setFirstName(firstName != null ? firstName : "");

        return babySettings;
    }
}
