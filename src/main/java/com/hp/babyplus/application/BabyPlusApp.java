/*
 * Acts as the Android application object: onCreate sets up the Parse backend, Facebook SDK,
 * dependency injection, two image loaders, remote config, analytics and Crashlytics, then
 * registers itself for activity and process lifecycle callbacks. Static fields hold process-wide
 * handles that other code reads directly: the instance, the media players, the directories, the
 * audio manager and focus request, and the current locale. Activity start and stop callbacks keep
 * a set of foreground activity class names, which isActivityInBackground reads. requestAudioFocus
 * relies on the manager and request that setAudioFocusCallback builds, and focus changes either
 * run the supplied callback on loss or restart the primary player on gain. A locale change,
 * detected at startup or on a configuration change, resets the content services.
 */
package com.hp.babyplus.application;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.common.memory.MemoryTrimType;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hp.babyplus.analytics.AnalyticsStateVariables;
import com.hp.babyplus.baby20.MainActivity;
import com.hp.babyplus.baby20.cms.CMSImpl;
import com.hp.babyplus.baby20.injections.ApplicationModule;
import com.hp.babyplus.baby20.network.NetworkStateChangeReceiver;
import com.hp.babyplus.baby20.parse.ParseSubClass;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.baby20.utils.geolocation.GeoLocationWrapper;
import com.hp.config.DPRemoteConfig;
import com.hp.config.TestConfig;
import com.hp.dpanalytics.DPAnalytics;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.parse.Parse;
import com.parse.ParseACL;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.facebook.ParseFacebookUtils;
import com.philips.dpudicomponent.ParseUdiHelper;

import io.branch.referral.BranchDmaParams;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.ActivityProviderModule;
import unnamed.AppComponent;
import com.facebook.FacebookSdk;
import unnamed.AppInjector;
import unnamed.AppInterface;
import unnamed.AppModule;
import unnamed.AppPreferences;
import unnamed.AppStartup;
import unnamed.AppSubComponent;
import unnamed.AwsServicesModule;
import unnamed.BabyDatabaseManager;
import unnamed.BabyPlusAnalytics;
import unnamed.BabyPlusApplication;
import unnamed.BabyPlusLogger;
import unnamed.BaseContextInstaller;
import unnamed.CardProvider;
import unnamed.CardProviderHolder;
import unnamed.CmsModule;
import unnamed.CoreComponent;
import unnamed.CrashReporter;
import unnamed.CryptoConstants;
import unnamed.DatabaseManager;
import unnamed.DatabaseSession;
import unnamed.EmptyResult;
import unnamed.ErrorHandler;
import unnamed.ErrorRecorder;
import unnamed.EventMonitorGroup;
import unnamed.FeatureModule;
import unnamed.FirebaseAnalyticsTracker;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import unnamed.LocaleWatcher;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import unnamed.MemoryTrimmer;
import unnamed.PlatformSetup;
import unnamed.RxEventing;
import unnamed.SdkSettings;
import unnamed.ServerKeys;
import unnamed.SettingsInitializer;
import unnamed.StartupTasks;
import unnamed.UdiHelperFunctions;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

/**
 * Implements several callback interfaces so it can pass itself as the analytics error reporter,
 * the card provider and the UDI helper's locale and crash functions.
 */
public class BabyPlusApp extends MultiDexApplication implements ServerKeys, BabyPlusApplication, Application.ActivityLifecycleCallbacks, AppInterface, DPRemoteConfig.ConfigListener, CardProvider, CrashReporter {
    /**
     * Assigned in onCreate; getInstance and the static helpers below read it.
     */
    public static BabyPlusApp instance;
    public static String packageName;
    /**
     * Created in onCreate; this is the player that an audio focus gain restarts, while the
     * secondary player is only released and has its volume set here.
     */
    public static MediaPlayer mediaPlayer;
    public static MediaPlayer secondaryMediaPlayer;
    /**
     * Both are filled in onCreate; getExternalFilesDirectory fetches the external one again
     * whenever it is null.
     */
    public static File externalFilesDirectory;
    public static File filesDirectory;
    public static DownloadManager downloadManager;
    /**
     * String form of the configuration locale, e.g. en_US; onConfigurationChanged compares the old
     * and new values to detect a real locale switch.
     */
    public static String currentLocale;
    /**
     * Set only by setAudioFocusCallback; releaseMediaPlayers abandons the request when the manager
     * exists.
     */
    public static AudioManager audioManager;
    public static AudioFocusRequest audioFocusRequest;
    public static AppEventsLogger appEventsLogger;

    /**
     * Apart from featureManager, which initFeatureManager sets, nothing in this class assigns
     * these fields; onCreate starts using them only after injector.inject(this).
     */
    public RxEventing parseClient;
    public BabyPlusAnalytics syncManager;
    public BabyDatabaseManager sessionManager;
    public AppPreferences preferences;
    public LocaleWatcher configWatcher;
    public DatabaseSession stateManager;
    public ErrorHandler errorHandler;
    public EventMonitorGroup helper;
    public CmsModule featureManager;
    public ApplicationUtils appUtils;

    /**
     * initInjector builds injector and takes appComponent from it; createActivityComponent
     * replaces activityComponent on each call, so it belongs to the most recently created
     * activity.
     */
    public CoreComponent appComponent;
    public AppInjector injector;
    public AppSubComponent activityComponent;

    /**
     * Runs on each audio focus loss; it stays null until setAudioFocusCallback is called.
     */
    public Runnable audioFocusCallback;
    public String audioFocusTag = "AudioManagerListener";

    public String logTag = BabyPlusApp.class.getSimpleName();
    /**
     * Keyed by simple class name, so one entry stands for all instances of an activity class.
     */
    public Set<String> foregroundActivities = new HashSet<>();
    /**
     * focusDelayed marks a request the system deferred, and pausedByFocusLoss marks playback cut
     * by a transient loss; either one lets the next focus gain restart mediaPlayer. Both are
     * written under focusLock.
     */
    public boolean focusDelayed = false;
    public boolean pausedByFocusLoss = false;
    /**
     * Forwards every focus change to onAudioFocusChanged; it is final, so each request that
     * setAudioFocusCallback builds carries the same listener object.
     */
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener = focusChange -> onAudioFocusChanged(focusChange);
    public final Object focusLock = new Object();
    public CMSImpl cms;
    /**
     * Null until initCrashlytics runs; reportException, reportMessage and onTrimMemory skip
     * reporting while it is null.
     */
    public FirebaseCrashlytics crashlytics = null;

    public BabyPlusApp() {
        super();
    }

    /**
     * Returns the object stored by onCreate, and creates one only while that field is still null.
     */
    public static BabyPlusApp getInstance() {
        if (instance == null) {
            instance = new BabyPlusApp();
        }
        return instance;
    }

    /** The name some callers use for getInstance. */
    public static BabyPlusApp getInstance2() {
        return getInstance();
    }

    /**
     * Returns true when the connectivity service reports any active network; an exception during
     * the lookup is printed and yields false.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) BabyPlusApp
                .getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean mNetworkInfo = false;
        try {
            mNetworkInfo = mConnectivityManager.getActiveNetworkInfo() == null ? false : true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mNetworkInfo;
    }

    /**
     * Both fields become null, unless release throws, in which case that player stays in its field
     * and the error goes to Crashlytics; audio focus is then abandoned.
     */
    public static void releaseMediaPlayers() {
        mediaPlayer = releasePlayer(mediaPlayer);
        secondaryMediaPlayer = releasePlayer(secondaryMediaPlayer);
        if (audioManager != null) {
            try {
                audioManager.abandonAudioFocusRequest(audioFocusRequest);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    public static File getFilesDirectory() {
        return filesDirectory;
    }

    /**
     * Clears the completion listener before release, so no callback fires on a released player.
     * Returns null on success, or the unchanged argument if it was null or release threw, so
     * callers assign the result back to their field.
     */
    public static MediaPlayer releasePlayer(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return mediaPlayer;
    }

    /**
     * Deletes depth-first, children before their directory, and stops with false at the first
     * child that cannot be deleted. A plain file skips the loop and is deleted directly; null or a
     * path that does not exist returns false.
     */
    public static boolean deleteRecursive(File directory) {
        if (directory != null && directory.isDirectory()) {
            for (String child : directory.list()) {
                if (!deleteRecursive(new File(directory, child))) {
                    return false;
                }
            }
        }
        return directory != null && directory.exists() &&
                directory.delete();
    }

    /**
     * Fetched lazily through the static instance, so onCreate must have run first.
     */
    public static DownloadManager getDownloadManager() {

        if (downloadManager == null) {
            downloadManager = (DownloadManager) instance.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        return downloadManager;
    }

    /**
     * Fetches the directory again when it is null, e.g. when external storage was unavailable at
     * startup.
     */
    public static File getExternalFilesDirectory() {
        if (externalFilesDirectory == null) {
            externalFilesDirectory = getInstance().getExternalFilesDir(null);
        }
        return externalFilesDirectory;
    }


    public static String getCurrentLocale() {
        return currentLocale;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        BaseContextInstaller.install(this);
    }

    /**
     * Is called before parse setup.
     */
    public final void initSettings() {
        SettingsInitializer.init(this);
    }

    /**
     * After a sign-in, a login screen that was opened over another screen of the app (it is not
     * the first of its task) closes, uncovering that screen.
     */
    public boolean shouldFinishAfterLogin(Activity activity) {
        return !activity.isTaskRoot();
    }

    /**
     * True when no started, not yet stopped activity shares this activity's simple class name.
     */
    public boolean isActivityInBackground(final Activity activity) {
        return !foregroundActivities.contains(activity.getClass().getSimpleName());
    }

    @Override
    public AppSubComponent getActivityComponent() {
        return activityComponent;
    }

    @Override
    public AppSubComponent createActivityComponent(final AppCompatActivity activity) {
        activityComponent =
                injector.plus(new ActivityProviderModule(activity));
        return activityComponent;
    }

    public AppInjector getInjector() {
        return injector;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppStartup.init(this);

        PlatformSetup.init(this);

        // Debug logging is enabled only for debug builds.
        BabyPlusLogger.setEnabled(ApplicationUtils.Companion.isDebugBuild());

        // Set early, so currentLocale is available when configWatcher and initCrashlytics read it
        // later in onCreate.
        currentLocale = String.valueOf(getResources().getConfiguration().locale);
        initSettings();

        packageName = this.getApplicationContext().getPackageName();
        // From here on, getInstance returns this object, and static helpers such as
        // getDownloadManager can dereference instance.
        instance = this;
        // Created eagerly, so audio focus handling finds a non-null mediaPlayer until
        // releaseMediaPlayers runs.
        mediaPlayer = new MediaPlayer();
        filesDirectory = getFilesDir();
        externalFilesDirectory = getExternalFilesDir(null);

        // The Facebook application id and client token are decrypted from ServerKeys before the
        // other Facebook calls in onCreate.
        FacebookSdk.setApplicationId(CryptoConstants.Companion.decrypt(ServerKeys.FACEBOOK_APP_ID));
        FacebookSdk.setClientToken(CryptoConstants.Companion.decrypt(ServerKeys.FACEBOOK_CLIENT_TOKEN));

        // Initialize Parse.
        Parse.Configuration.Builder builder = new Parse.Configuration.Builder(this);
        // decryptKey resolves the application id and the server from a primary and an alternate
        // key constant.
        builder.applicationId(ApplicationUtils.Companion.decryptKey(ServerKeys.PARSE_APP_ID, ServerKeys.PARSE_APP_ID_ALT));
        builder.clientKey("");  // set empty string to client key.
        builder.server(ApplicationUtils.Companion.decryptKey(ServerKeys.PARSE_SERVER, ServerKeys.PARSE_SERVER_ALT));
        Parse.initialize(builder.build());

        ParseObject.registerSubclass(ParseSubClass.class);

        ParseUser.enableRevocableSessionInBackground();
        ParseFacebookUtils.initialize(this);

        // Set up a customized copy of the default ACL that
        // can be used across the application.
        ParseACL defaultACL = new ParseACL();

        // Objects saved without their own ACL get this one; because public read is off and the
        // flag is true, the current user gets read and write access to them.
        defaultACL.setPublicReadAccess(false);

        // Set the default ACL for all objects saved.
        ParseACL.setDefaultACL(defaultACL, true);

        // initInjector must run before inject, and inject must run before preferences is first
        // used on the next lines.
        initInjector();
        injector.inject(this);

        preferences.setMasterNotificationOn(true);

        String current_device_locale = String.valueOf(getResources().getConfiguration().locale);
        // Reads the stored locale before overwriting it with the current one, so the check near
        // the end of onCreate compares against the last launch; e.g. a stored en_US with a current
        // fr_FR triggers resetServices.
        String saved_device_locale = preferences.getDeviceLocale(String.valueOf(current_device_locale));
        preferences.setDeviceLocale(String.valueOf(current_device_locale));
        BabyPlusLogger.debug("Current_Locale", "locale : " + current_device_locale);
        // Two image libraries are set up here: Universal Image Loader for ImageLoader users and
        // Fresco for drawee views.
        initImageLoader(this);
        // Fresco's image pipeline (the drawee image views) on Java memory chunks.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        AppEventsLogger.activateApp(this);
        appEventsLogger = AppEventsLogger.newLogger(this);
        // initAnalytics reads remote config values, so it comes after initRemoteConfig;
        // initCrashlytics tags its reports with the locale captured earlier.
        initRemoteConfig();
        initAnalytics();
        initCrashlytics();

        // The database session receives sessionManager before buildDatabase is called on it.
        stateManager = DatabaseSession.getInstance();
        stateManager.initialize(this, sessionManager);
        // The holder keeps only a weak reference to this provider.
        CardProviderHolder.Companion.setProvider(new WeakReference<>(this));
        sessionManager.buildDatabase();
        NetworkStateChangeReceiver.INSTANCE.register(this);
        // Started here and stopped in onTerminate.
        helper.start(parseClient);
        // Gives the watcher the startup locale; onConfigurationChanged does the same on each later
        // change.
        configWatcher.onLocaleChanged(getCurrentLocale());
        // From here on, onActivityStarted and onActivityStopped maintain foregroundActivities.
        registerActivityLifecycleCallbacks(this);

        // featureManager exists only after this call, and resetServices and onActivityResumed
        // depend on it, so the locale reset below must come after it.
        initFeatureManager();
        StartupTasks.INSTANCE.run(this);

        GeoLocationWrapper.instance.initialize(new WeakReference<>(this), preferences);
        // Process ON_RESUME and ON_PAUSE reach onAppForegrounded and onAppBackgrounded through the
        // generated lifecycle adapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // A locale that changed since the last launch refreshes content, now that featureManager
        // and stateManager exist.
        if (!current_device_locale.equals(saved_device_locale)) {
            resetServices();
        }
        errorHandler.register(null);

        // Hands the UDI helper its callbacks: user id, locale string, error logging, crash
        // recording, session token, server-mode flag and app id; the second slot is null.
        ParseUdiHelper.INSTANCE.setHelperFunctions(
                new UdiHelperFunctions(
                        appUtils::getUserId,
                        null,
                        this::getLocaleString,
                        (t, m, e) -> {
                            return BabyPlusApp.this.reportError((String) t, (String) m, (Throwable) e);
                        },
                        t -> recordCrash((Throwable) t),
                        appUtils::getSessionToken,
                        this::isParseServerMode,
                        this::getParseAppId));

    }

    /**
     * Uses the configuration locale's string form, e.g. en_US, and falls back to the JVM default
     * locale when that string is empty.
     */
    public String getLocaleString() {

        if (!getResources().getConfiguration().locale.toString().isEmpty()) {

            return getResources().getConfiguration().locale.toString();

        } else {

            return Locale.getDefault().toString();

        }

    }

    /**
     * Records the throwable in Crashlytics as a non-fatal and returns the shared EmptyResult that
     * the callback signature needs.
     */
    public EmptyResult recordCrash(Throwable t) {
        FirebaseCrashlytics.getInstance().recordException(t);

        return EmptyResult.INSTANCE;
    }

    /**
     * Logs only the tag and message at info level; the throwable is not reported.
     */
    public EmptyResult reportError(String tag, String message, Throwable e) {
        BabyPlusLogger.info(tag, message);
        return EmptyResult.INSTANCE;
    }

    /**
     * Decrypted on each call from the primary and alternate UDI key constants.
     */
    public String getParseAppId() {
        return ApplicationUtils.Companion.decryptKey(ServerKeys.PARSE_UDI_APP_ID, ServerKeys.PARSE_UDI_APP_ID_ALT);
    }

    /**
     * A ParseServerMode test-config value takes precedence; without one, the result is whether
     * this is a debug build.
     */
    public boolean isParseServerMode() {
        return TestConfig.getInstance().getBoolean("ParseServerMode", ApplicationUtils.Companion.isDebugBuild());
    }

    /**
     * Assembles the root component from four modules, with ApplicationModule bound to this
     * application, and caches its core component; getAppComponent returns null until this runs.
     */
    public void initInjector() {

        AppModule appModule = new AppModule();
        AwsServicesModule aws_service_module = new AwsServicesModule();
        FeatureModule featureModule = new FeatureModule();

        ApplicationModule application = new ApplicationModule(this);
        injector = AppComponent.builder().appModule(appModule).applicationModule(application).awsServicesModule(aws_service_module).featureModule(featureModule).build();
        appComponent = injector.getCoreComponent();

    }

    @Override
    public CoreComponent getAppComponent() {
        return appComponent;
    }

    /** The application component, as the splash screen asks for it. */
    public CoreComponent getComponentBuilder() {
        return appComponent;
    }

    /** Error reporting handed to the management database: a non-fatal crash report. */
    public void logCaughtException(Throwable t) {
        recordCrash(t);
    }


    @Override
    public void onTerminate() {
        // The platform does not call onTerminate on production devices, so stopping the helper
        // here is not guaranteed to happen.
        super.onTerminate();
        helper.stop();
    }

    /*
     * Code to initialize remote config
     */
    public final void initRemoteConfig() {

        DPRemoteConfig remoteConfig = DPRemoteConfig.requireInstance();
        if ("release".toLowerCase().contains("debug")) {
            remoteConfig.setMinimumFetchInterval(1);
            remoteConfig.setDebugMode(true);
        }
        // The fetch starts right after initialization; onConfigUpdated, this class's
        // ConfigListener callback, acts on config results.
        remoteConfig.initialize(this, true);
        remoteConfig.fetch();
    }

    /**
     * Called when the app process moves to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppForegrounded() {
        AnalyticsStateVariables.Companion.updateState(getApplicationContext());
        try {
            // Resuming the analytics session can throw IllegalStateException; it is recorded, and
            // the rest of the method still runs.
            syncManager.resumeSession();
        } catch (IllegalStateException e) {
            ErrorRecorder.record(e);
        }

        // With no signed-in Parse user or no active network the app enters offline mode; nothing
        // in this method switches back.
        if (ParseUser.getCurrentUser() == null || !isNetworkAvailable()) {
            appUtils.startOfflineMode();
        }

    }

    /**
     * Called when the app process moves to the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAppBackgrounded() {
        // Flushing analytics on background is opt-in through the FlushAnalyticsOnBackground
        // test-config flag, which defaults to false.
        if (TestConfig.getInstance().getBoolean("FlushAnalyticsOnBackground", false)) {
            DPAnalytics.getInstance().flush();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        foregroundActivities.add(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        // Each resume of MainActivity triggers a remote content sync.
        if (activity instanceof MainActivity) {
            featureManager.syncRemoteContent();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Removes the class-name entry even if another instance of the same class is still
        // started.
        foregroundActivities.remove(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Called by the system when the device configuration changes while your component is running.
     *
     * @param newConfig The new device configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the previous locale so the check below can tell a real locale switch from other
        // configuration changes, such as rotation.
        String saved_old_locale = currentLocale;
        BabyPlusLogger.debug("BabyApp", "Config Change :" + newConfig.locale);
        // Falls back to the resources' configuration when the new configuration carries no locale.
        if (newConfig.locale != null) {
            currentLocale = String.valueOf(newConfig.locale);
        } else {
            currentLocale = String.valueOf(getResources().getConfiguration().locale);
        }
        // The watcher is notified on every configuration change, even when the locale is
        // unchanged.
        configWatcher.onLocaleChanged(getCurrentLocale());

        // Only an actual switch, e.g. en_US to de_DE, reinitializes feature states, refreshes
        // content and stores the new locale for the comparison onCreate makes on the next launch.
        if (!currentLocale.equals(saved_old_locale)) {
            featureManager.initializeStates();
            resetServices();
            preferences.setDeviceLocale("" + currentLocale);
        }
    }

    /**
     * This is to be called when the content has changed
     * after locale change
     */
    public final void resetServices() {
        // The result of isDatabaseReady is not used; the sync runs next and the state session is
        // reset last. featureManager must already exist.
        featureManager.isDatabaseReady();
        featureManager.syncRemoteContent();
        stateManager.reset();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // A new trimmer is created for each callback, and each recognized level maps to one Fresco
        // MemoryTrimType.
        MemoryTrimmer level1 = new MemoryTrimmer();

        // Determine which lifecycle or system event was raised.
        try {
            // Running levels map to the near-heap-limit trim, UI_HIDDEN to the backgrounded trim,
            // and the background levels to the background trim type. Any other level is only logged.
            switch (level) {

                case TRIM_MEMORY_RUNNING_MODERATE:
                case TRIM_MEMORY_RUNNING_LOW:
                case TRIM_MEMORY_RUNNING_CRITICAL:
                    level1.trim(MemoryTrimType.OnCloseToDalvikHeapLimit);
                    BabyPlusLogger.debug(logTag, "OnCloseToDalvikHeapLimit - level = " + level);
                    break;

                case TRIM_MEMORY_UI_HIDDEN:
                    level1.trim(MemoryTrimType.OnAppBackgrounded);
                    BabyPlusLogger.debug(logTag, "OnAppBackgrounded - level = " + level);
                    break;

                case TRIM_MEMORY_COMPLETE:
                case TRIM_MEMORY_MODERATE:
                case TRIM_MEMORY_BACKGROUND:
                    level1.trim(MemoryTrimType.OnSystemLowMemoryWhileAppInBackgroundLowSeverity);
                    BabyPlusLogger.debug(logTag, "OnSystemLowMemoryWhileAppInBackgroundLowSeverity - level = " + level);
                    break;

                default:
                    // The app received an unrecognized memory level value
                    // from the system; it is only logged.
                    BabyPlusLogger.debug(logTag, "default - level = " + level);
                    break;
            }
        } catch (Exception e) {
            // Trim failures reach Crashlytics only after initCrashlytics has set it; before that
            // they are dropped.
            if (null != crashlytics) {
                crashlytics.recordException(e);
            }
        }
    }

    public final void initEeaDetection() {

        // Reads EEADetection/Enabled from remote config, defaulting to false, and passes it to
        // Branch as the EEA flag, with the other two arguments fixed to false.
        boolean isGdprDetectionEnable = DPRemoteConfig.requireInstance()
                .getBooleanValue("EEADetection/Enabled", false);
        BranchDmaParams.setDMAParamsForEEA(isGdprDetectionEnable, false, false);
    }

    /**
     * Get session stitch time
     *
     * @return stitch time value
     */
    public final double getSessionStitchTime() {
        // Defaults to 30 when the key is missing; the same value feeds both the analytics settings
        // and the session timeout.
        return DPRemoteConfig.requireInstance()
                .getNumber("UserSessionStitchTime/StitchTime", 30);
    }

    /**
     * Configures the AudioManager and the audio focus request.
     *
     * @param callback runnable implementation of actions that need to perform on focus loss
     */
    public void setAudioFocusCallback(Runnable callback) {
        this.audioFocusCallback = callback;
        // Builds a request for lasting focus that accepts delayed grants, so requestAudioFocus can
        // get DELAYED and AUDIOFOCUS_GAIN can arrive later at audioFocusListener. Calling this
        // again replaces both the callback and the request.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build())
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(audioFocusListener)
                .build();
    }

    /**
     * Called when the audio focus has changed.
     */
    public final void onAudioFocusChanged(int focusChange) {

        // Only gain, transient loss and permanent loss are handled;
        // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK and any other value fall to default and change
        // nothing.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                resumeAudioPlayback();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                handleAudioFocusLoss(true);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                handleAudioFocusLoss(false);
                break;
            default:
                break;
        }
    }


    /**
     * Request audio focus from other application, That are playing audio.
     */
    public void requestAudioFocus() {

        // Requires setAudioFocusCallback to have run, since audioManager and audioFocusRequest are
        // null before then.
        int requestAudioFocusStatus = audioManager.requestAudioFocus(audioFocusRequest);

        synchronized (focusLock) {
            if (requestAudioFocusStatus == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                BabyPlusLogger.debug(audioFocusTag, "AudioManager.AUDIOFOCUS_REQUEST_FAILED");
            } else if (requestAudioFocusStatus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                BabyPlusLogger.debug(audioFocusTag, "AudioManager.AUDIOFOCUS_REQUEST_GRANTED");
            } else if (requestAudioFocusStatus == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                BabyPlusLogger.debug(audioFocusTag, "AudioManager.AUDIOFOCUS_REQUEST_DELAYED");
                // Remembers the delayed grant so that the later AUDIOFOCUS_GAIN restarts playback
                // in resumeAudioPlayback.
                focusDelayed = true;
            }
        }
    }

    public final void handleAudioFocusLoss(boolean wasTransient) {
        String status = wasTransient ? "AUDIOFOCUS_LOSS_TRANSIENT" : "AUDIOFOCUS_LOSS";
        BabyPlusLogger.debug(audioFocusTag, "AudioManager." + status);
        try {
            synchronized (focusLock) {
                // Only a transient loss while mediaPlayer is playing marks playback for resuming;
                // a permanent loss clears both flags, so a later gain does not restart the player.
                pausedByFocusLoss = wasTransient && mediaPlayer.isPlaying();
                focusDelayed = false;
            }
            // The callback runs outside the lock; an IllegalStateException from isPlaying or from
            // the callback is printed and swallowed.
            this.audioFocusCallback.run();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public final void resumeAudioPlayback() {
        BabyPlusLogger.debug(audioFocusTag, "AudioManager.AUDIOFOCUS_GAIN");
        // Restarts only if preferences say audio should play and is not paused, and focus was
        // either delayed or lost transiently. Example: a transient loss during playback sets
        // pausedByFocusLoss, and the next gain clears it and calls start.
        if (canResumePlayback() && (focusDelayed || pausedByFocusLoss)) {
            synchronized (focusLock) {
                focusDelayed = false;
                pausedByFocusLoss = false;
            }
            mediaPlayer.start();
        }
        // Volume is reapplied on every gain when both players exist, whether or not playback
        // restarted.
        if (!(mediaPlayer == null || secondaryMediaPlayer == null)) {
            float volumeControl = getMusicVolume();
            mediaPlayer.setVolume(volumeControl, volumeControl);
            secondaryMediaPlayer.setVolume(volumeControl, volumeControl);
        }

    }

    public final boolean canResumePlayback() {
        // Both flags come from stored preferences, not from the player's own state.
        boolean shouldPlayAudio = preferences.isAudioPlaying();
        boolean isPlayerPaused = preferences.isAudioPaused();
        return (mediaPlayer != null && shouldPlayAudio && !isPlayerPaused);
    }


    /*
     * Returns the music stream volume as a fraction of its maximum.
     **/
    public float getMusicVolume() {
        // Divides the integer stream volume by its maximum as floats, e.g. 7 of 15 gives about
        // 0.47, which fits the 0 to 1 range MediaPlayer.setVolume takes.
        return (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * This is called to initialize the Facebook AutoEvents and Advertising ID
     */
    public final void configureFacebookEvents() {
        // Auto-logged events and advertiser-ID collection both stay off unless remote config
        // enables them; onConfigUpdated calls this after each successful fetch.
        FacebookSdk.setAutoLogAppEventsEnabled(
                DPRemoteConfig.requireInstance()
                        .getBoolean(
                                "EnableFacebookAutoEvents",
                                false));
        FacebookSdk.setAdvertiserIDCollectionEnabled(
                DPRemoteConfig.requireInstance()
                        .getBoolean(
                                "EnableFacebookAdvertiserID",
                                false));
    }

    /**
     * configure tracking for DPAnalytics
     */
    public final void initAnalytics() {
        SdkSettings dpAnalyticsSettings = new SdkSettings();
        // Tracking and upload are on from the start; the test-config flags below can add logging,
        // verbose logs or the test bucket.
        int dpAnalyticsOptions = DPAnalytics.FLAG_TRACKING | DPAnalytics.FLAG_UPLOAD;
        dpAnalyticsSettings.options = dpAnalyticsOptions;
        dpAnalyticsSettings.errorReporter = this;
        dpAnalyticsSettings.context = getApplicationContext();
        if (TestConfig.getInstance().isEnabled()) {
            dpAnalyticsSettings.testMode = true;
        }
        if (TestConfig.getInstance().getBoolean("LogAnalytics", false)) {
            dpAnalyticsSettings.options |= DPAnalytics.FLAG_LOGGING;
        }
        if (TestConfig.getInstance().getBoolean("VerboseAnalyticsLogs", false)) {
            dpAnalyticsSettings.verboseLogs = true;
        }

        // The TestAnalyticsBucket flag selects the test bucket key and sets testBucket; otherwise
        // the regular bucket key is decrypted.
        if (TestConfig.getInstance().getBoolean("TestAnalyticsBucket", false)) {
            dpAnalyticsSettings.bucketKey = CryptoConstants.Companion.decrypt(ServerKeys.ANALYTICS_TEST_BUCKET);
            dpAnalyticsSettings.options |= DPAnalytics.FLAG_UPLOAD;
            dpAnalyticsSettings.testBucket = true;
        } else {
            dpAnalyticsSettings.bucketKey = CryptoConstants.Companion.decrypt(ServerKeys.ANALYTICS_BUCKET);
        }

        // Whatever remote config holds at startup; onConfigUpdated applies the fetched value later
        // through setDynamicConfig.
        dpAnalyticsSettings.remoteConfiguration = DPRemoteConfig.requireInstance().getString("AnalyticsConfiguration", "");
        dpAnalyticsSettings.sessionStitchTime = getSessionStitchTime();
        // Snapshots the options after all the flag changes above.
        dpAnalyticsSettings.initialOptions = dpAnalyticsSettings.options;
        dpAnalyticsSettings.accessKey = CryptoConstants.Companion.decrypt(ServerKeys.ANALYTICS_ACCESS_KEY);
        dpAnalyticsSettings.region = "us-east-1";
        dpAnalyticsSettings.endpoint = CryptoConstants.Companion.decrypt(ServerKeys.ANALYTICS_ENDPOINT);
        dpAnalyticsSettings.tracker = new FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(getApplicationContext()), FirebaseCrashlytics.getInstance());
        dpAnalyticsSettings.configVersion = 22L;
        DPAnalytics.getInstance().configure(dpAnalyticsSettings);
    }

    @Override
    public void onConfigUpdated(boolean success) {
        // On success, the fetched analytics configuration is applied, the result is logged, and
        // Facebook settings and remote-config-driven analytics state are refreshed; on failure,
        // only an error event with the last error is logged.
        if (success) {
            DPAnalytics.getInstance().setDynamicConfig(DPRemoteConfig.requireInstance().getString("AnalyticsConfiguration", ""));
            DPAnalytics.getInstance().getSessionManager().logEvent(
                    "Performance", "Requested",
                    "Type", "Remote Config",
                    "Result", "Succeeded");
            configureFacebookEvents();
            // Refresh all the events that depends on remote config values.
            AnalyticsStateVariables.Companion.refreshRemoteConfigEvents();
        } else {
            DPAnalytics.getInstance().getSessionManager().logError(
                    "Performance", "Requested",
                    "Type", "Remote Config",
                    "Result", "Failed",
                    "Error Reason", DPRemoteConfig.Companion.getInstance().getLastError());
        }
        // Runs after either outcome, so the session timeout, EEA setting and app-level config use
        // whatever remote config holds, including defaults after a failed fetch.
        DPAnalytics.getInstance().setSessionTimeout(getSessionStitchTime());
        initEeaDetection();

        appUtils.applyRemoteConfig();
    }

    public final void initFeatureManager() {
        CmsModule.Companion companion = CmsModule.Companion;
        // Passes cms as it stands at this point in onCreate, after injection, then takes the
        // companion's shared instance as featureManager.
        companion.init(cms, this);
        featureManager = companion.getInstance();
    }

    /**
     * Images are cached in memory and on disk, decoded at power-of-two subsampling in ARGB_8888
     * while honoring EXIF orientation, and fade in over 200 ms.
     */
    public void initImageLoader(Context context) {
        // This configuration tuning is custom.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .displayer(new FadeInBitmapDisplayer(200))
                .build();

        // Uses ten loader threads and LIFO order, so the newest requests load first; the weak
        // memory cache keeps one size per image, and the disk cache is capped at 100 MiB with
        // MD5-named files.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(10)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .defaultDisplayImageOptions(options)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(100 * 1024 * 1024) // 100 MiB
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    public final void initCrashlytics() {
        // Runs once; CONFIG_LOCALE records the locale captured at startup, not later changes.
        if (null == crashlytics) {
            crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCustomKey("CONFIG_LOCALE", getCurrentLocale());
        }
    }

    @Override
    public void reportException(Exception e) {
        if (null != crashlytics) {
            crashlytics.recordException(e);
        }
    }

    @Override
    public void reportMessage(String message) {
        if (null != crashlytics) {
            // The message is wrapped in a RuntimeException so it is recorded as a non-fatal, with
            // a stack trace taken at this point.
            crashlytics.recordException(new RuntimeException(message));
        }
    }
}
