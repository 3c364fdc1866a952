/*
 * Dagger module that supplies app-wide objects rooted in the BabyPlusApp instance: the context,
 * customer support, database client, event buses, management database, survey manager and WHO
 * percentile data. Each provider is scoped @Singleton, so it runs once per component. Several
 * providers take the Context from provideContext and cast it back to BabyPlusApp, so they depend
 * on it being the application object.
 */
package com.hp.babyplus.baby20.injections

import android.content.Context
import com.google.gson.Gson
import com.hp.babyplus.application.BabyPlusApp
import com.hp.babyplus.baby20.surveymanager.SurveyManager
import com.hp.babyplus.baby20.tracking.growth.WHOPercentileData
import com.hp.babyplus.baby20.utils.ApplicationUtils
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper
import com.hp.babyplus.utils.FileTasks
import com.hp.pregnancy.customerSupport.CustomerSupportInterfaceImpl
import com.philips.dbcomponent.MgmtDatabaseManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import unnamed.BabyAppPreference
import unnamed.CustomerSupportInterface
import unnamed.DatabaseClient
import unnamed.BabyDataRepository
import unnamed.DatabaseManager
import unnamed.MgmtDBHelperFunctions
import unnamed.RxEventBus
import unnamed.RxEventing

@Module
class ApplicationModule(private val application: BabyPlusApp) {

    @Provides
    @Singleton
    fun provideContext(): Context {
        return application
    }

    @Provides
    @Singleton
    fun provideCustomerSupport(applicationUtils: ApplicationUtils, babyAppPreference: BabyAppPreference) : CustomerSupportInterface {
        return CustomerSupportInterfaceImpl(applicationUtils, babyAppPreference)
    }

    @Provides
    @Singleton
    fun provideFileStore(context: Context, fileTasks: FileTasks): DatabaseClient {
        // The application context is cast to BabyPlusApp and passed as the third argument
        // alongside the context itself.
        return DatabaseClient(context, fileTasks, context.applicationContext as BabyPlusApp)
    }

    @Provides
    @Singleton
    fun provideSingleInstance(databaseManager: BabyDataRepository): DatabaseManager {
        // Exposes the same BabyDataRepository instance under the DatabaseManager type rather than
        // creating a new one.
        return databaseManager
    }

    @Provides
    @Singleton
    fun provideEventBus(): EventBusWrapper {
        // Hands out the existing shared static instance instead of constructing one.
        return EventBusWrapper.EVENT_BUS_WRAPPER
    }

    @Provides
    @Singleton
    fun provideDefaultService() : RxEventing {
       return RxEventBus()
    }

    @Provides
    @Singleton
    fun providesMgmtDatabaseManager(context: Context, babyAppPreference: BabyAppPreference): MgmtDatabaseManager {
        // The shared instance is initialized before it is returned. It receives the app's
        // exception logger and preference callbacks that set and read the management database
        // change flag.
        val databaseManager = MgmtDatabaseManager.getInstance()
        databaseManager.initialize(
                context,
                MgmtDatabaseManager.Application.Baby,
                (context as BabyPlusApp)::logCaughtException,
                MgmtDBHelperFunctions(babyAppPreference::setMgmtDatabaseChange, babyAppPreference::isMgmtDatabaseChange))
        return databaseManager
    }

    @Provides
    @Singleton
    fun provideSurveyManager() : SurveyManager {
        return SurveyManager()
    }

    @Provides
    @Singleton
    fun provideWhoPercentileData(context: Context, unitConverter: UnitConverter, gson: Gson)
            = WHOPercentileData(context, unitConverter, gson)
}
