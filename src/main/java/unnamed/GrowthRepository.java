/*
 * Reads baby growth data through a BabyDataRepository, converts it to the user's chosen units, and
 * formats the birth date for display. databaseManager and unitConverter must be assigned before
 * any data call, or their getters throw an uninitialized-property exception. The user settings and
 * baby profile are loaded on first use and then cached in profile and summary. start and stop
 * register and unregister this object with GrowthView.ViewLifecycleHelper.
 */
package unnamed;

import com.hp.babyplus.baby20.tracking.growth.datamodel.GrowthDataModel;
import com.hp.babyplus.baby20.utils.UnitConverter;
import com.hp.babyplus.model.GrowthMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;

/**
 * Provides access to growth data.
 */
public final class GrowthRepository implements GrowthView {
    /**
     * Caches filled lazily by getUserProfile and getBabyProfile. Setting one back to null makes
     * the next call load it again.
     */
    public BabySettings profile;
    public BabyProfile summary;
    public BabyDataRepository databaseManager;
    public UnitConverter unitConverter;

    /**
     * Throws if the field was never assigned, so the return of null after the throw is never
     * reached.
     */
    public final BabyDataRepository getDatabaseManager() {
        BabyDataRepository babyDataRepository = this.databaseManager;
        if (babyDataRepository != null) {
            return babyDataRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("databaseManager");
        return null;
    }

    public final UnitConverter getUnitConverter() {
        UnitConverter unitConverter = this.unitConverter;
        if (unitConverter != null) {
            return unitConverter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("unitConverter");
        return null;
    }

    @Override
    public List getDataPoints(TrackerType trackerType) {
        Intrinsics.checkNotNullParameter(trackerType, "trackerType");
        List dps = getDatabaseManager().getMomentsByType(trackerType);
        // Only an ArrayList result is used as is. Any other List, or null, gives a new empty list.
        ArrayList arrayList = dps instanceof ArrayList ? (ArrayList) dps : null;
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        // Stored values are taken as kg and cm and converted to the user's units, stone as pounds.
        // A missing value is passed as 0.0, and a missing length unit as an empty string.
        for (GrowthMoment growthMoment : (ArrayList<GrowthMoment>) arrayList) {
            // Weight uses the unit system chosen for GROWTH_WEIGHT, while height and head pass the
            // raw length unit string from the settings.
            growthMoment.setWeight(UnitConverter.convertWeight(getUnitConverter(), UnitConverter.Units.KG.getConstantUnit(), getUnitSystem(TrackerType.GROWTH_WEIGHT).getUnitSystem(), growthMoment.getWeight() != null ? growthMoment.getWeight().doubleValue() : 0.0));
            growthMoment.setHeight(UnitConverter.convertWeight(getUnitConverter(), UnitConverter.Units.CM.getConstantUnit(), getUserProfile().getLengthUnit() == null ? "" : getUserProfile().getLengthUnit(), growthMoment.getHeight() != null ? growthMoment.getHeight().doubleValue() : 0.0));
            growthMoment.setHead(UnitConverter.convertWeight(getUnitConverter(), UnitConverter.Units.CM.getConstantUnit(), getUserProfile().getLengthUnit() == null ? "" : getUserProfile().getLengthUnit(), growthMoment.getHead() != null ? growthMoment.getHead().doubleValue() : 0.0));
        }
        return arrayList;
    }

    @Override
    public double getGrowthValue(GrowthDataModel.GrowthType growthType) {
        Intrinsics.checkNotNullParameter(growthType, "growthType");
        BabyProfile babyProfile = getBabyProfile();
        switch (growthType) {
            case WEIGHT:
                return UnitConverter.convertWeight(getUnitConverter(), UnitConverter.Units.KG.getConstantUnit(), getUnitSystem(TrackerType.GROWTH_WEIGHT).getUnitSystem(), babyProfile.getBirthweight() != null ? babyProfile.getBirthweight().doubleValue() : 0.0);
            case HEIGHT:
                return UnitConverter.convertWeight(getUnitConverter(), UnitConverter.Units.CM.getConstantUnit(), getUserProfile().getLengthUnit() == null ? "" : getUserProfile().getLengthUnit(), babyProfile.getBirthlength() != null ? babyProfile.getBirthlength().doubleValue() : 0.0);
            default:
                return UnitConverter.convertWeight(getUnitConverter(), UnitConverter.Units.CM.getConstantUnit(), getUserProfile().getLengthUnit() == null ? "" : getUserProfile().getLengthUnit(), babyProfile.getBirthhead() != null ? babyProfile.getBirthhead().doubleValue() : 0.0);
        }
    }

    @Override
    public GrowthDataModel.UnitSystem getUnitSystem(TrackerType trackerType) {
        GrowthDataModel.UnitSystem of;
        Intrinsics.checkNotNullParameter(trackerType, "trackerType");
        switch (trackerType) {
            case GROWTH_WEIGHT:
                of = GrowthDataModel.UnitSystem.Companion.findByTrackerType(trackerType, getUserProfile().getWeightUnit());
                break;
            case GROWTH_HEIGHT:
            case GROWTH_HEAD:
                of = GrowthDataModel.UnitSystem.Companion.findByTrackerType(trackerType, getUserProfile().getLengthUnit());
                break;
            default:
                of = GrowthDataModel.UnitSystem.Companion.findByTrackerType(trackerType, getUserProfile().getWeightUnit());
                break;
        }
        return of;
    }

    @Override
    public BabyProfile getBabyProfile() {
        // The baby is fetched by the id the database manager reports on the first call. While
        // summary stays cached, a later change of that id is not seen.
        if (this.summary == null) {
            BabyDataRepository databaseManager = getDatabaseManager();
            this.summary = databaseManager.getBaby(getDatabaseManager().getBabyId());
        }
        BabyProfile babyProfile = this.summary;
        // Throws if the lookup gave null. summary then remains null, so the next call queries
        // again.
        Intrinsics.checkNotNull(babyProfile);
        return babyProfile;
    }

    @Override
    public BabySettings getUserProfile() {
        if (this.profile == null) {
            this.profile = getDatabaseManager().getBabyProfile();
        }
        BabySettings userProfile = this.profile;
        Intrinsics.checkNotNull(userProfile);
        return userProfile;
    }

    /**
     * Treats the value as epoch milliseconds, truncated to long, and formats it as day, short
     * month and year. Null gives an empty string.
     */
    @Override
    public String formatValue(Double value) {
        if (value != null) {
            value.doubleValue();
            return String.valueOf(DateTimeFormatting.formatDateTime(new DateTime((long) value.doubleValue()), "d MMM yyyy", null, false, 6, null));
        }
        return "";
    }

    @Override
    public String getBabyName() {
        return formatValue(getBabyProfile().getBirthdate());
    }

    @Override
    public void start() {
        GrowthView.ViewLifecycleHelper.register(this);
    }

    @Override
    public void stop() {
        GrowthView.ViewLifecycleHelper.unregister(this);
    }
}
