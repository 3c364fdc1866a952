/*
 * Base fragment for yearbook screens that acts as both its own presenter and its own view, and
 * keeps a YearbookDataModel. The model lives in a field and also in the fragment arguments under
 * "YEARBOOK_DATA_MODEL". onViewCreated loads it from the arguments, or builds a new one from the
 * repository and the stored yearbook preferences. setDataModel writes to both places, so a later
 * load from the arguments returns the last model set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel;
import com.hp.babyplus.baby20.utils.UnitConverter;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public abstract class YearbookBaseFragment extends MvpFragment<Lifecycle2, ChartBase> implements Lifecycle2, ChartBase {

    /**
     * Only appContext carries the inject annotation. The getters below throw if any of these
     * fields is still null.
     */
    @javax.inject.Inject
    public Context appContext;

    public AppPreferences babyAppPreference;

    public BabyDataRepository databaseManager;

    public UnitConverter unitConverter;

    public YearbookDataModel yearbookDataModel;

    @Override
    public void start() {
        Lifecycle2.LifecycleDefaults.startLifecycle(this);
    }

    @Override
    public void stop() {
        Lifecycle2.LifecycleDefaults.stopLifecycle(this);
    }

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    public int getAnalyticsScreenId() {
        return 8;
    }

    @Override
    public int getTitleResId() {
        return R.string.yearbook;
    }

    public int getDefaultPosition() {
        return 0;
    }

    @Override
    public ChartBase createContractView(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        return this;
    }

    @Override
    public Lifecycle2 createPresenter(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        return this;
    }

    public final Context getAppContext() {
        Context context = this.appContext;
        if (context != null) {
            return context;
        }
        // Throws UninitializedPropertyAccessException, so the return null after it is never
        // reached. The same applies in the other getters.
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        return null;
    }

    public final BabyDataRepository getDatabaseManager() {
        BabyDataRepository babyDataRepository = this.databaseManager;
        if (babyDataRepository != null) {
            return babyDataRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("databaseManager");
        return null;
    }

    public final AppPreferences getBabyAppPreference() {
        AppPreferences appPreferences = this.babyAppPreference;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("babyAppPreference");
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Loads the model from the arguments when present, otherwise builds a new one. The field
        // is filled only from this point on.
        this.yearbookDataModel = loadDataModelFromArgs();
    }

    public final YearbookDataModel getDataModel() {
        YearbookDataModel yearbookDataModel = this.yearbookDataModel;
        // Before onViewCreated the field is null, so each call loads or builds a model without
        // storing it.
        return yearbookDataModel == null ? loadDataModelFromArgs() : yearbookDataModel;
    }

    public final void setDataModel(YearbookDataModel dataModel) {
        this.yearbookDataModel = dataModel;
        Bundle args = getArguments();
        if (args != null) {
            // Without an arguments bundle, only the field keeps the model, and a later load from
            // the arguments builds a fresh one.
            args.putSerializable("YEARBOOK_DATA_MODEL", dataModel);
        }
    }

    public final YearbookDataModel loadDataModelFromArgs() {
        Serializable yearbookModel;
        Bundle args = getArguments();
        if (args != null && (yearbookModel = args.getSerializable("YEARBOOK_DATA_MODEL")) != null) {
            // The stored Serializable is cast without a check. Any other type under this key
            // throws ClassCastException.
            return (YearbookDataModel) yearbookModel;
        }
        return createDataModel();
    }

    public final YearbookDataModel createDataModel() {
        // Calls getAppContext and the other getters, so it throws if any injected field is still
        // unset.
        YearbookDataModel dataModel = new YearbookDataModel(getAppContext(), getDatabaseManager().getCurrentBaby(), getDatabaseManager().getBabyProfile(), getUnitConverter());
        int babyId = dataModel.getBabyProfile().getPid();
        String str = getBabyAppPreference().getYearbookLastUsedBabyName(babyId);
        // A saved preference wins over the model's default value. If no name was saved for baby 7,
        // the model's own name is kept. The five fields below follow the same rule.
        String babyName = str == null ? dataModel.getBabyName().get() : str;
        String str2 = getBabyAppPreference().getYearbookLastUsedBirthTime(babyId);
        String birthTime = str2 == null ? dataModel.getBirthTime().get() : str2;
        String str3 = getBabyAppPreference().getYearbookLastUsedBirthPlace(babyId);
        String birthPlace = str3 == null ? dataModel.getBirthPlace().get() : str3;
        String str4 = getBabyAppPreference().getYearbookLastUsedMotherName(babyId);
        String motherName = str4 == null ? dataModel.getMotherName().get() : str4;
        String str5 = getBabyAppPreference().getYearbookLastUsedFatherName(babyId);
        String fatherName = str5 == null ? dataModel.getFatherName().get() : str5;
        String str6 = getBabyAppPreference().getYearbookLastUsedBookTitle(babyId);
        String bookTitle = str6 == null ? dataModel.getBookTitle().get() : str6;
        dataModel.getBabyName().set(babyName);
        dataModel.getBirthTime().set(birthTime);
        dataModel.getBirthPlace().set(birthPlace);
        dataModel.getMotherName().set(motherName);
        dataModel.getFatherName().set(fatherName);
        dataModel.getBookTitle().set(bookTitle);
        return dataModel;
    }

    public final YearbookDataModel getCachedDataModel() {
        // Returns only the field, without loading, so it is null until onViewCreated or
        // setDataModel has run.
        return this.yearbookDataModel;
    }
}
