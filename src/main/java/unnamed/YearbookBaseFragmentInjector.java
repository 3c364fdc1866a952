/*
 * Fills the four dependency fields of a YearbookBaseFragment from outside, one static method per
 * field: the data repository, the unit converter, the context and the preferences. Each method
 * touches only its own field, so they can be called in any order.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.utils.UnitConverter;

/**
 * Static setters that each assign one fragment field. They overwrite any earlier value and check
 * nothing.
 */
public abstract class YearbookBaseFragmentInjector
{

        public static void injectDatabaseManager( YearbookBaseFragment fragment, BabyDataRepository databaseManager ) {
        fragment.databaseManager = databaseManager;
    }

        public static void injectUnitConverter( YearbookBaseFragment fragment, UnitConverter unitConverter ) {
        fragment.unitConverter = unitConverter;
    }

        /**
         * The context is stored in the fragment's appContext field.
         */
        public static void injectContext( YearbookBaseFragment fragment, Context ctx ) {
        fragment.appContext = ctx;
    }

        public static void injectBabyAppPreference( YearbookBaseFragment fragment, AppPreferences pref ) {
        fragment.babyAppPreference = pref;
    }
}
