/*
 * Declares the injection entry point and a builder that gathers four modules and hands them to
 * InjectionHelper.create, which returns the AppInjector. Only ApplicationModule is required; the
 * other three fall back to instances made with their no-argument constructors, so their setters
 * can be called in any order or skipped.
 */
package unnamed;

import com.hp.babyplus.baby20.injections.ApplicationModule;

/**
 * The application's injection component. BabyPlusApp builds it once from its modules; objects the
 * system creates (receivers, services, views) have their fields filled through inject.
 */
public interface AppComponent {
    void inject(Object target);

    static Builder builder() {
        return new Builder();
    }

    final class Builder {
        private AppModule appModule;
        private ApplicationModule applicationModule;
        private AwsServicesModule awsServicesModule;
        private FeatureModule featureModule;

        public Builder appModule(AppModule module) {
            appModule = module;
            return this;
        }

        public Builder applicationModule(ApplicationModule module) {
            applicationModule = module;
            return this;
        }

        public Builder awsServicesModule(AwsServicesModule module) {
            awsServicesModule = module;
            return this;
        }

        public Builder featureModule(FeatureModule module) {
            featureModule = module;
            return this;
        }

        /**
         * Throws IllegalStateException when applicationModule was never set, because it has no
         * default. Each other null module is replaced by a new instance at build time, so calling
         * build twice on one builder creates separate default modules.
         */
        public AppInjector build() {
            if (applicationModule == null) {
                throw new IllegalStateException("ApplicationModule must be set");
            }
            return InjectionHelper.create(appModule == null ? new AppModule() : appModule, applicationModule,
                    awsServicesModule == null ? new AwsServicesModule() : awsServicesModule,
                    featureModule == null ? new FeatureModule() : featureModule);
        }
    }
}
