/*
 * Static helpers that each assign one field of a SurveyManager from a supplied object. Each
 * parameter goes to the field its body names rather than one matching its own name; for example,
 * setSurveyProvider writes babyRoomDatabaseManager and setHpService writes babyAppPreference.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.surveymanager.SurveyManager;
import com.hp.babyplus.baby20.utils.ApplicationUtils;

/**
 * Field injection helpers for SurveyManager.
 */
public abstract class SurveyManagerInjector {
  public static void setContext(SurveyManager instance, Context contextProvider) {
    instance.context = contextProvider;
  }

  public static void setSurveyProvider(SurveyManager instance, BabyDataRepository surveyProvider) {
    instance.babyRoomDatabaseManager = surveyProvider;
  }

  public static void setSurveyRepository(SurveyManager instance,
      BabyPlusAnalyticsTracker surveyRepository) {
    instance.babyPlusAnalytics = surveyRepository;
  }

  public static void setHpService(SurveyManager instance, AppPreferences hpService) {
    instance.babyAppPreference = hpService;
  }

  public static void setApplicationUtils(SurveyManager instance, ApplicationUtils applicationUtils) {
    instance.applicationUtils = applicationUtils;
  }
}
