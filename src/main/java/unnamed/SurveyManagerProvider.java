/*
 * A Dagger factory that supplies the SurveyManager from ApplicationModule. Each get() calls the
 * module's provider method again, and this class keeps no cached instance.
 */
package unnamed;

import com.hp.babyplus.baby20.injections.ApplicationModule;
import com.hp.babyplus.baby20.surveymanager.SurveyManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SurveyManagerProvider implements Factory<SurveyManager> {

    public final ApplicationModule module;

    public SurveyManagerProvider(ApplicationModule module) {
        this.module = module;
    }

    public static SurveyManagerProvider create(ApplicationModule module) {
        return new SurveyManagerProvider(module);
    }

    public static SurveyManager provideSurveyManager(ApplicationModule module) {
        // A null from the module throws here instead of being injected.
        return Preconditions.checkNotNull(module.provideSurveyManager());
    }

    @Override
    public SurveyManager get() {
        return provideSurveyManager(this.module);
    }
}
