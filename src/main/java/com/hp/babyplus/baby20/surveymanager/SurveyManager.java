/*
 * Decides whether a remotely configured survey popup should be shown, and records the user's
 * answers. On each resume, onAppResumed registers for remote-config callbacks, stamps
 * lastResumeTime and bumps the stored foreground count. onConfigUpdated then walks candidate
 * SurveyConfig entries by increasing index, keeps the first one that has a non-blank link, is not
 * completed and passes isEligible, and restores that survey's stored maybe-later time.
 * buildTakeSurveyViewModel applies further display-time gates and returns null unless all pass.
 * onMaybeLater and onSurveyCompleted persist counters and dates in AppPreferences and clear
 * currentSurvey once the survey is finished.
 */
package com.hp.babyplus.baby20.surveymanager;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.baby20.utils.CoreRelationship;
import com.hp.babyplus.baby20.utils.extensions.ContextExtensionsKt;
import com.hp.config.DPRemoteConfig;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import org.joda.time.Days;

import unnamed.AgeCalculator;
import unnamed.AppPreferences;
import unnamed.BabyDataRepository;
import unnamed.BabyPlusAnalytics;
import unnamed.SurveyConfigKt;
import unnamed.VersionComparator;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SurveyManager implements DPRemoteConfig.ConfigListener {

  public BabyDataRepository babyRoomDatabaseManager;
  public AppPreferences babyAppPreference;
  public BabyPlusAnalytics babyPlusAnalytics;
  public ApplicationUtils applicationUtils;
  @javax.inject.Inject
  public Context context;

  /**
   * While true, onConfigUpdated selects nothing; pauseSurveys sets it, and resumeSurveys clears
   * it, including through onSurveyCompleted.
   */
  public boolean surveyPaused;
  public SurveyConfig currentSurvey;
  /**
   * Reset to the analytics first-launch time in onConfigUpdated, and isWithinLaunchDates tests
   * this value rather than the current date.
   */
  public DateTime lastSurveyCheck;
  /**
   * Starts at construction time, so until onConfigUpdated loads a stored date the maybe-later wait
   * counts from app start.
   */
  public DateTime lastMaybeLaterTime;
  public final DateTime appStartTime = new DateTime();
  /**
   * Lets the resume wait count from startup before the first onAppResumed call.
   */
  public DateTime lastResumeTime = appStartTime;

  public SurveyManager() {
    // Injection must fill the fields here, because each getter throws when its field is still
    // null.
    BabyPlusApp.getInstance().getAppComponent().inject(this);
    lastSurveyCheck = appStartTime;
    lastMaybeLaterTime = appStartTime;
  }

  /**
   * A maxMaybeLaters of 0 is treated as 1; a count of 0 always passes. For example, max 3 with
   * count 2 passes, count 3 fails, and with the default of 1 a single maybe-later already fails.
   */
  public final boolean belowMaybeLaterLimit(final SurveyConfig surveyConfig2) {
    int maxMaybeLaters;
    String link = SurveyConfigKt.surveyLinkLastSegment(surveyConfig2);
    AppPreferences babyAppPreference2 = getBabyAppPreference();
    int maybeLaterCount = babyAppPreference2.getSurveyMaybeLaterCount(link);
    if (surveyConfig2.getMaxMaybeLaters() == 0) {
      maxMaybeLaters = 1;
    } else {
      maxMaybeLaters = surveyConfig2.getMaxMaybeLaters();
    }
    if (maybeLaterCount != 0) {
      return maybeLaterCount < maxMaybeLaters;
    } else {
      return true;
    }
  }

  public final boolean matchesBabySex(final SurveyConfig surveyConfig2) {
    // A blank gender rejects the survey, while a null or empty sex list in the config accepts
    // every baby.
    String babyPlusSex = getBabyRoomDatabaseManager().getCurrentBaby().getGender();
    if (!StringsKt.isBlank(babyPlusSex)) {
      Collection<String> babysSex = surveyConfig2.getBabysSex();
      if (babysSex != null && !babysSex.isEmpty()) {
        boolean result = false;
        Iterator<String> iterator = surveyConfig2.getBabysSex().iterator();
        while (iterator.hasNext()) {
          String sex = iterator.next();
          // Matching ignores case, so "female" matches "Female".
          if (StringsKt.equals(sex, babyPlusSex, true)) {
            result = true;
            break;
          }
        }
        return result;
      }
      return true;
    }
    return false;
  }

  public final boolean hasEnoughLaunches(final SurveyConfig surveyConfig2) {
    int appForegroundedCount = getBabyAppPreference().getSurveyAppForegroundedCount();
    // A config value of 0 falls back to 5 foregrounds.
    if (surveyConfig2.getLaunchesBeforeFirst() == 0) {
      return appForegroundedCount >= 5;
    } else {
      return appForegroundedCount >= surveyConfig2.getLaunchesBeforeFirst();
    }
  }

  public final boolean hasResumeWaitPassed(final SurveyConfig surveyConfig2) {
    long nowMillis = new DateTime().getMillis();
    long lastResumeMillis = lastResumeTime.getMillis();
    // Whole seconds are truncated, and the default is 60 seconds, so 59.9 seconds becomes 59 and
    // fails.
    long resumeWaitSeconds = (nowMillis - lastResumeMillis) / 1000;
    if (surveyConfig2.getWaitAfterResume() == 0) {
      return resumeWaitSeconds >= 60L;
    } else {
      return resumeWaitSeconds >= surveyConfig2.getWaitAfterResume();
    }
  }

  public final boolean hasWaitedSinceLastSurvey(final SurveyConfig surveyConfig2) {
    DateTime now = new DateTime();
    long surveyLastTakenOn = getBabyAppPreference().getSurveyLastTakenOn();
    // The elapsed time is truncated to whole 24-hour days against a default of 30, so a survey
    // taken 29.5 days ago gives 29 and blocks.
    long daysSinceLastSurvey = (now.getMillis() - surveyLastTakenOn) / 86400000;
    if (surveyConfig2.getDaysSinceLastSurvey() == 0) {
      return daysSinceLastSurvey >= 30L;
    } else {
      return daysSinceLastSurvey >= surveyConfig2.getDaysSinceLastSurvey();
    }
  }

  public final boolean isEligible(final SurveyConfig config) {
    // These checks run both when a survey is selected and again before it is displayed; evaluation
    // stops at the first one that fails.
    return hasWaitedSinceLastSurvey(config) && matchesWeekRange(config) && matchesAppVersion(config)
        && matchesRelationship(config) && isWithinLaunchDates(config);
  }


  public final boolean isWithinLaunchDates(final SurveyConfig surveyConfig2) {
    boolean withinDates = true;
    ApplicationUtils.Companion dateParser = ApplicationUtils.Companion;
    String minAppLaunchDate = surveyConfig2.getMinAppLaunchDate();
    // A null date becomes an empty string before parsing; if either bound fails to parse, the
    // window is not applied at all.
    Number number = dateParser.parseDateToMillis(minAppLaunchDate == null ? "" : minAppLaunchDate, "yyyy-MM-dd");
    DateTime minDate = null;
    if (number != null) {
      long longValue = number.longValue();
      minDate = new DateTime(longValue);
    }
    String maxAppLaunchDate = surveyConfig2.getMaxAppLaunchDate();
    number = dateParser.parseDateToMillis(maxAppLaunchDate == null ? "" : maxAppLaunchDate, "yyyy-MM-dd");
    DateTime maxDate = null;
    if (number != null) {
      long longValue = number.longValue();
      maxDate = new DateTime(longValue);
    }
    if (minDate != null && maxDate != null) {
      long minDateMillis = minDate.getMillis();
      long maxDateMillis = maxDate.getMillis();
      long todayMillis = lastSurveyCheck.getMillis();
      // Both bounds are inclusive, and the time compared is lastSurveyCheck, which holds the
      // first-launch time.
      if (minDateMillis > todayMillis || todayMillis > maxDateMillis) {
        withinDates =  false;
      }
    }
    return withinDates;
  }

  public final boolean matchesAppVersion(final SurveyConfig surveyConfig2) {
    String[] hyphenatedVersion = new String[]{"-"};
    // Drops any suffix after the first hyphen, so "3.2.1-beta" is compared as "3.2.1".
    String appVersion = CollectionsKt.first(StringsKt.split((CharSequence) getApplicationUtils().getAppVersionInfo().getFirst(),
        hyphenatedVersion, false, 0));
    CharSequence minAppVersion = surveyConfig2.getMinAppVersion();
    // An empty or null bound is skipped; the minimum is passed to checkVersion before the app
    // version, and the maximum after it.
    if (minAppVersion != null && minAppVersion.length() != 0
        && !VersionComparator.checkVersion(surveyConfig2.getMinAppVersion(), appVersion)) {
      return false;
    }
    CharSequence maxAppVersion = surveyConfig2.getMaxAppVersion();
    if (maxAppVersion != null && maxAppVersion.length() != 0
        && !VersionComparator.checkVersion(appVersion, surveyConfig2.getMaxAppVersion())) {
      return false;
    }
    return true;
  }

  public final boolean matchesRelationship(final SurveyConfig surveyConfig2) {
    Collection<String> relationship = surveyConfig2.getRelationship();
    if (relationship != null && !relationship.isEmpty()) {
      // The stored profile relationship is mapped through CoreRelationship into the survey's
      // vocabulary; a blank mapping rejects the survey.
      String appRelationship = CoreRelationship.Companion.fromCoreName(
              getBabyRoomDatabaseManager().getBabyProfile().getRelationship())
              .getSurveyRelationship();
      if (!StringsKt.isBlank(appRelationship)) {
        int size = surveyConfig2.getRelationship().size();
        for (int i = 0; i < size; i++) {
          // Both sides are trimmed and compared without case, so " Father " matches "father".
          String source = StringsKt.trim((String) surveyConfig2.getRelationship().get(i)).toString();
          String target = StringsKt.trim(appRelationship).toString();
          boolean ignoreCase = true;
          if (StringsKt.equals(source, target, ignoreCase)) {
            return true;
          }
        }
        return false;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  public final boolean matchesWeekRange(final SurveyConfig surveyConfig2) {
    int currentBabyGestationAge = AgeCalculator.getGestationWeek(getBabyRoomDatabaseManager().getCurrentBaby());
    // The range applies only when both bounds are positive and is inclusive; with 20 to 30, week
    // 30 passes and 31 fails, and a lone bound is ignored.
    if (surveyConfig2.getMinWeek() > 0 && surveyConfig2.getMaxWeek() > 0) {
      int minWeek = surveyConfig2.getMinWeek();
      if (currentBabyGestationAge <= surveyConfig2.getMaxWeek() && minWeek <= currentBabyGestationAge) {
        return true;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  public final boolean maybeLaterWaitPassed(final SurveyConfig surveyConfig2) {
    boolean maybeLaterPassed;
    DateTime maybeLaterTime = lastMaybeLaterTime;
    long maybeLaterMillis = maybeLaterTime.getMillis();
    // Zero millis means no maybe-later was ever stored for this survey, which onConfigUpdated can
    // load, and this case passes immediately.
    if (maybeLaterMillis == 0L) {
      maybeLaterPassed = true;
    } else {
      DateTime lastMaybeLater = new DateTime(lastMaybeLaterTime.getMillis());
      int maxMaybeLaterDays;
      if (surveyConfig2.getDaysWaitAfterMaybeLater() == 0) {
        maxMaybeLaterDays = 1;
      } else {
        maxMaybeLaterDays = surveyConfig2.getDaysWaitAfterMaybeLater();
      }
      // daysBetween counts whole days against a default of 1, so a tap 23 hours ago gives 0 and
      // still blocks.
      if (Days.daysBetween(lastMaybeLater, DateTime.now()).getDays() >= maxMaybeLaterDays) {
        maybeLaterPassed = true;
      } else {
        maybeLaterPassed = false;
      }
    }
    return maybeLaterPassed;
  }

  public final void clearCurrentSurvey() {
    SurveyConfig current = this.currentSurvey;
    if (current != null) {
      // Removes the stored maybe-later data for the survey before dropping the reference.
      getBabyAppPreference().clearSurveyMaybeLater(SurveyConfigKt.surveyLinkLastSegment(current));
    }
    currentSurvey = null;
  }

  public final int countEntries(){
    return getBabyRoomDatabaseManager().getActiveBabies().size();
  }
  public final TakeSurveyViewModel buildTakeSurveyViewModel(){

    final SurveyConfig surveyConfig2 = this.currentSurvey;
    if (surveyConfig2 == null)
      return null;
    // Without a network connection no popup is built.
    if (!ContextExtensionsKt.isNetworkAvailable(getContext(), false))
      return null;
    String link = SurveyConfigKt.surveyLinkLastSegment(surveyConfig2);
    AppPreferences babyAppPreference2 = getBabyAppPreference();
    // Any completed survey, too few launches, too short a wait since resume or maybe-later, or a
    // reached maybe-later limit returns null.
    if (babyAppPreference2.isSurveyCompleted(link) || !hasEnoughLaunches(surveyConfig2) || !hasResumeWaitPassed(surveyConfig2) || !maybeLaterWaitPassed(surveyConfig2) || !belowMaybeLaterLimit(surveyConfig2))
      return null;
    if (!isEligible(surveyConfig2) || !matchesBabySex(surveyConfig2))
      return null;

    // Each field falls back to an empty string or a default text from the context when the config
    // lacks it.
    return new TakeSurveyViewModel(SurveyConfigKt.surveyLinkOrEmpty(surveyConfig2),
            SurveyConfigKt.surveyConsentOrEmpty(surveyConfig2),
            SurveyConfigKt.surveyImageOrEmpty(surveyConfig2),
            SurveyConfigKt.popupTextOrDefault(surveyConfig2, getContext()),
            SurveyConfigKt.buttonTextOrDefault(surveyConfig2, getContext()));
  }
  public final Context getContext() {
    Context context = this.context;
    if (context != null) {
      return context;
    }
    // The helper throws, so the null return that follows is never reached.
    Intrinsics.throwUninitializedPropertyAccessException("context");
    return null;
  }

  public final BabyDataRepository getBabyRoomDatabaseManager() {
    BabyDataRepository roomDatabaseManager = this.babyRoomDatabaseManager;
    if (roomDatabaseManager != null) {
      return roomDatabaseManager;
    }
    Intrinsics.throwUninitializedPropertyAccessException("babyRoomDatabaseManager");
    return null;
  }

  public final AppPreferences getBabyAppPreference() {
    AppPreferences preference = this.babyAppPreference;
    if (preference != null) {
      return preference;
    }
    Intrinsics.throwUninitializedPropertyAccessException("babyAppPreference");
    return null;
  }

  public final BabyPlusAnalytics getBabyPlusAnalytics() {
    BabyPlusAnalytics analytics = this.babyPlusAnalytics;
    if (analytics != null) {
      return analytics;
    }
    Intrinsics.throwUninitializedPropertyAccessException("babyPlusAnalytics");
    return null;
  }

  public final ApplicationUtils getApplicationUtils() {
    ApplicationUtils utils = this.applicationUtils;
    if (utils != null) {
      return utils;
    }
    Intrinsics.throwUninitializedPropertyAccessException("applicationUtils");
    return null;
  }

  public final String getExitLink(){
    // Returns null when no survey is selected.
    return this.currentSurvey !=null ? this.currentSurvey.getExitLink() : null;
  }

  /**
   * Returns an empty string when there is no survey or its link segment is null.
   */
  public final String getSurveyId(){
    String id;
    if (this.currentSurvey !=null){
      id = SurveyConfigKt.surveyLinkLastSegment( this.currentSurvey);
      if (id!=null) {
        return id;
      }
      else
        return "";
    }
    else
        return "";
  }

  public final void pauseSurveys() {
    this.surveyPaused = true;
  }

  public final void onAppResumed() {
    // Registers for the remote-config callback on every resume, which is what drives
    // onConfigUpdated.
    DPRemoteConfig.holder.getInstance().addCallback(this, true);
    this.lastResumeTime = new DateTime();
    // This count is what hasEnoughLaunches compares against.
    getBabyAppPreference().incrementSurveyAppForegroundedCount();
  }

  public final void onMaybeLater() {
    SurveyConfig current = this.currentSurvey;
    if (current==null) return;
    String link = SurveyConfigKt.surveyLinkLastSegment(current);
    AppPreferences pref = getBabyAppPreference();
    pref.incrementSurveyMaybeLaterCount(link);
    // The count is read back after the increment, so the first tap yields 1.
    int maybeLaterCount = getBabyAppPreference().getSurveyMaybeLaterCount(link);
    // setSurveyMaybeLaterDate
    DateTime now = new DateTime();
    this.lastMaybeLaterTime = now;
    String surveyId = link;
    long date = now.getMillis();
    getBabyAppPreference().setSurveyMaybeLaterDate(surveyId, date);
    SurveyConfig latest = this.currentSurvey;
    if (latest != null) {
      // With the default limit of 1, the first maybe-later finishes the survey; with a limit of 3,
      // the third does.
      if (latest.getMaxMaybeLaters() == 0) {
        if (maybeLaterCount >= 1) {
          // Reaching the limit goes through onSurveyCompleted, so the survey is marked completed
          // and logged the same way as a taken one.
          onSurveyCompleted();
        }
      } else if (maybeLaterCount >= latest.getMaxMaybeLaters()) {
        onSurveyCompleted();
      }
    }
  }

  public final void onSurveyCompleted() {
    SurveyConfig current = this.currentSurvey;

    if (current!=null) {
      String link = SurveyConfigKt.surveyLinkLastSegment(current);
      if (link != null) {
        getBabyAppPreference().setSurveyCompleted(link);
        // setSurveyLastTakenOn(now millis)
        getBabyAppPreference().setSurveyLastTakenOn(DateTime.now().getMillis());
        String[] keys = new String[]{"Type", "Result", "Survey ID"};
        String[] values = new String[]{"Survey", "Succeeded", link};
        getBabyPlusAnalytics().trackEventWithParams("Popup", "Completed", keys, values, 0);
      }
    }
    // Clears the stored maybe-later data and the current survey, then unpauses so a later config
    // update can select again.
    clearCurrentSurvey();
    resumeSurveys();
  }

  public final void resumeSurveys() {
    surveyPaused = false;
  }

  @Override
  public void onConfigUpdated(boolean b) {
    if (!this.surveyPaused){
      // Set before the loop because isEligible calls isWithinLaunchDates, which reads this field.
      this.lastSurveyCheck = new DateTime(getBabyPlusAnalytics().getFirstLaunchTime());
      try {
        // The counter surveyWindowSeconds starts at 1 and indexes candidate configs until
        // fromRemoteConfig returns null.
        int surveyWindowSeconds = 1;
        while (true) {
          SurveyConfig survey = SurveyConfig.Companion.fromRemoteConfig(surveyWindowSeconds);
          if (survey == null) {
            // With no match, the survey is cleared and the return skips the steps below.
            clearCurrentSurvey();
            return;
          }
          String surveyLink = SurveyConfigKt.surveyLinkLastSegment(survey);
          // Candidates with a blank link, a completed link or a failed eligibility check are
          // skipped in favour of the next index.
          if (!StringsKt.isBlank(surveyLink) && !getBabyAppPreference().isSurveyCompleted(surveyLink) && isEligible(survey)) {
            currentSurvey = survey;
            break;
          }
          surveyWindowSeconds++;
        }
      } catch (Throwable exception) {
        // On an exception the loop stops, and currentSurvey keeps whatever value it already had.
        FirebaseCrashlytics.getInstance().recordException(exception);
      }
      if (this.currentSurvey !=null){
        String surveyIdentifier = SurveyConfigKt.surveyLinkLastSegment(this.currentSurvey);
        if (surveyIdentifier !=null) {
          // Restores the stored maybe-later time for this survey; a stored 0 lets
          // maybeLaterWaitPassed pass at once.
          this.lastMaybeLaterTime = new DateTime(getBabyAppPreference().getSurveyMaybeLaterDate(surveyIdentifier));
        }
      }
      this.lastSurveyCheck = new DateTime(getBabyPlusAnalytics().getFirstLaunchTime());
    }
  }
}
