/*
 * A static factory that builds a new UserProfilePresenter on every call. It passes its seven
 * dependencies through unchanged and in the same order, and it holds no state.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.registration.ParseTasks;
import com.hp.babyplus.baby20.utils.UnitConverter;

public abstract class ParseViewModelFactory implements InstanceFactory {
    public static UserProfilePresenter create(BabyDataRepository BabyDataRepository, ScreenNavigator ScreenNavigator,
                                 DialogNavigator DialogNavigator, ParseTasks ParseTasks,
                                 Context Context, AppPreferences AppPreferences,
                                 UnitConverter UnitConverter) {
        return new UserProfilePresenter(BabyDataRepository, ScreenNavigator, DialogNavigator, ParseTasks,
                        Context, AppPreferences, UnitConverter);
    }
}
