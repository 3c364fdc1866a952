/*
 * Registers one activity-result launcher per kind of outside activity the app starts (camera,
 * gallery, Google sign-in, file picker and a set of share or email chooser screens) and routes
 * each result to the code that needs it. The owning lifecycle calls onCreate, which injects
 * dependencies and registers every launcher under its LaunchType string key; the public launch
 * methods only work after that. Camera and gallery images go to the crop helper, and
 * launchTakePicture keeps the target Uri in pendingPhotoUri so the boolean camera result can be
 * matched to the file. Sign-in results become an event or cancel the current screen, and picked
 * files go to a WebViewFragment. Every share-style result logs a "Cancelled" analytics event
 * unless ShareChooserReceiver's completed flag is set, then clears that flag.
 */
package com.hp.babyplus.baby20.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hp.babyapp.R;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment;
import com.hp.babyplus.baby20.onboarding.relogin.ReLoginContainer;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import androidx.activity.result.ActivityResultLauncher;
import unnamed.BabyPlusAnalytics;
import androidx.lifecycle.DefaultLifecycleObserver;
import kotlin.enums.EnumEntries;
import androidx.activity.result.contract.ActivityResultContracts.GetContent;
import unnamed.IntentResult;
import androidx.lifecycle.LifecycleOwner;
import unnamed.PhotoCropHandler;
import unnamed.RxEventing;
import unnamed.ScreenNavigator;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.activity.result.contract.ActivityResultContracts.TakePicture;
import unnamed.WebViewFragment;

/**
 * Registered as a DefaultLifecycleObserver so registration happens in onCreate of the owner it is
 * added to.
 */
public final class ActivityLauncher implements DefaultLifecycleObserver {
    /**
     * Supplied by the owner; every launcher is registered here, so keys must be unique within this
     * registry.
     */
    public final ActivityResultRegistry activityResultRegistry;
    /**
     * This field and the six after it, except pendingPhotoUri, are filled by inject(); their
     * getters throw while they are still null.
     */
    public ScreenNavigator screenNavigator;
    /**
     * Written by launchTakePicture and read by cropCameraPhoto; a second camera launch before the
     * first result arrives overwrites it.
     */
    public Uri pendingPhotoUri;
    public FragmentManager supportFragmentManager;
    public RxEventing rxEventing;
    public PhotoCropHandler imageCropHelper;
    public BabyPlusAnalytics babyPlusAnalytics;
    public ApplicationUtils applicationUtils;

    /**
     * Only stores the registry; no launcher exists until onCreate runs.
     */
    public ActivityLauncher(ActivityResultRegistry registry) {
        super();
        this.activityResultRegistry = registry;
    }

    /**
     * All launcher fields stay null until onCreate, so any launch method called earlier fails with
     * a NullPointerException.
     */
    public ActivityResultLauncher takePictureLauncher;
    public ActivityResultLauncher openGalleryLauncher;
    public ActivityResultLauncher googleSigninLauncher;
    public ActivityResultLauncher pickFileLauncher;
    public ActivityResultLauncher tellAFriendLauncher;
    public ActivityResultLauncher growthShareLauncher;
    public ActivityResultLauncher diaryShareLauncher;
    public ActivityResultLauncher questionsShareLauncher;
    public ActivityResultLauncher memoriesShareLauncher;
    public ActivityResultLauncher milestoneShareLauncher;
    public ActivityResultLauncher contactUsLauncher;
    public ActivityResultLauncher dataExportLauncher;
    public ActivityResultLauncher yearbookShareLauncher;
    public ActivityResultLauncher faceadayVideoShareLauncher;

    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
        // Injection runs before registration so the injected helpers are in place by the time any
        // result callback can fire.
        Intrinsics.checkNotNullParameter(owner, "owner");

        // Inject dependencies
        inject();

        // Initialize all launchers
        takePictureLauncher = activityResultRegistry.register(
                LaunchType.TAKE_PICTURE.getType(),
                owner,
                new TakePicture(),
                success -> onTakePictureResult(this, success));

        // GetContent delivers a null Uri when the user backs out without choosing, which
        // cropGalleryPhoto ignores.
        openGalleryLauncher = activityResultRegistry.register(
                LaunchType.OPEN_GALLERY.getType(),
                owner,
                new GetContent(),
                uri -> onGalleryResult(this, uri));

        // StartActivityForResult takes a ready-made Intent from the caller and returns the full
        // ActivityResult, result code and data included.
        googleSigninLauncher = activityResultRegistry.register(
                LaunchType.GOOGLE_SIGNIN.getType(),
                owner,
                new StartActivityForResult(),
                result -> onGoogleSigninResult(this, result));

        pickFileLauncher = activityResultRegistry.register(
                LaunchType.PICK_FILE.getType(),
                owner,
                new StartActivityForResult(),
                result -> onPickFileResult(this, result));

        // The ten share-style launchers from here on ignore the content of the result and only
        // feed the analytics check in trackShareEvent.
        tellAFriendLauncher = activityResultRegistry.register(
                LaunchType.TELL_A_FRIEND.getType(),
                owner,
                new StartActivityForResult(),
                result -> onTellAFriendResult(this, result));

        growthShareLauncher = activityResultRegistry.register(
                LaunchType.GROWTH_SHARE.getType(),
                owner,
                new StartActivityForResult(),
                result -> onGrowthShareResult(this, result));

        diaryShareLauncher = activityResultRegistry.register(
                LaunchType.DIARY_SHARE.getType(),
                owner,
                new StartActivityForResult(),
                result -> onDiaryShareResult(this, result));

        questionsShareLauncher = activityResultRegistry.register(
                LaunchType.QUESTIONS_SHARE.getType(),
                owner,
                new StartActivityForResult(),
                result -> onQuestionsShareResult(this, result));

        memoriesShareLauncher = activityResultRegistry.register(
                LaunchType.MEMORIES_SHARE.getType(),
                owner,
                new StartActivityForResult(),
                result -> onMemoriesShareResult(this, result));

        milestoneShareLauncher = activityResultRegistry.register(
                LaunchType.MILESTONES_SHARE.getType(),
                owner,
                new StartActivityForResult(),
                result -> onMilestoneShareResult(this, result));

        contactUsLauncher = activityResultRegistry.register(
                LaunchType.CONTACT_US.getType(),
                owner,
                new StartActivityForResult(),
                result -> onContactUsResult(this, result));

        dataExportLauncher = activityResultRegistry.register(
                LaunchType.DATA_EXPORT.getType(),
                owner,
                new StartActivityForResult(),
                result -> onDataExportResult(this, result));

        yearbookShareLauncher = activityResultRegistry.register(
                LaunchType.YEARBOOK_SHARE.getType(),
                owner,
                new StartActivityForResult(),
                result -> onYearbookShareResult(this, result));

        // With a LifecycleOwner, AndroidX ties each registration to that owner and drops it when
        // the owner is destroyed; registering after the owner has started throws.
        faceadayVideoShareLauncher = activityResultRegistry.register(
                LaunchType.FACEADAY_VIDEO_SHARE.getType(),
                owner,
                new StartActivityForResult(),
                result -> onFaceadayVideoShareResult(this, result));
    }

    // ========== Inject ==========

    public final void inject() {
        // Fills the injected fields through the application's component; every getter below
        // depends on this having run.
        BabyPlusApp.getInstance().getAppComponent().inject(this);
    }

    // ========== Public Launch Functions ==========

    public enum LaunchType {
        /**
         * Each constant's type string equals its name and is used as the registry key in onCreate.
         */
        TAKE_PICTURE("TAKE_PICTURE"),
        OPEN_GALLERY("OPEN_GALLERY"),
        GOOGLE_SIGNIN("GOOGLE_SIGNIN"),
        PICK_FILE("PICK_FILE"),
        TELL_A_FRIEND("TELL_A_FRIEND"),
        GROWTH_SHARE("GROWTH_SHARE"),
        DIARY_SHARE("DIARY_SHARE"),
        QUESTIONS_SHARE("QUESTIONS_SHARE"),
        MEMORIES_SHARE("MEMORIES_SHARE"),
        MILESTONES_SHARE("MILESTONES_SHARE"),
        CONTACT_US("CONTACT_US"),
        DATA_EXPORT("DATA_EXPORT"),
        YEARBOOK_SHARE("YEARBOOK_SHARE"),
        FACEADAY_VIDEO_SHARE("FACEADAY_VIDEO_SHARE");

        private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        LaunchType(String type) {
            this.type = type;
        }

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        public final String getType() {
            return type;
        }

        /**
         * Changing a type after onCreate does not affect the launcher already registered under the
         * old key.
         */
        public final void setType(String type) {
            this.type = type;
        }

        private String type;
    }

    public final void launchTakePicture(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // TakePicture only reports success or failure, so the Uri must be created and kept here
        // for cropping afterwards.
        pendingPhotoUri = ApplicationUtils.Companion.createImageUri(context);
        takePictureLauncher.launch(pendingPhotoUri);
    }

    public final void launchGallery() {
        // The MIME filter limits the picker to image content.
        openGalleryLauncher.launch("image/*");
    }

    public final void launchGoogleSignin(@NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        googleSigninLauncher.launch(intent);
    }

    public final void launchFilePicker() {
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.setType("*/*");
        // setFlags replaces any flags already on the intent
        // rather than adding to them.
        getContentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickFileLauncher.launch(getContentIntent);
    }

    public final void launchTellAFriend(@NotNull Activity activity, @NotNull String shareText) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(shareText, "shareText");

        // The chooser carries the same "Sharing"/"Shared"/"App" values that trackShareCancelled
        // logs when the share is not completed; the title comes from the share string resource.
        Intent intent = getApplicationUtils().buildShareChooserWithParams(
                activity,
                getApplicationUtils().buildShareIntent(shareText),
                "Sharing",
                "Shared",
                "App",
                activity.getResources().getString(R.string.share),
                null);
        tellAFriendLauncher.launch(intent);
    }

    /**
     * The share launchers below take an Intent already built by the caller and differ only in
     * which result handler and analytics values follow.
     */
    public final void launchGrowthShare(@NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        growthShareLauncher.launch(intent);
    }

    public final void launchDiaryShare(@NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        diaryShareLauncher.launch(intent);
    }

    public final void launchQuestionsShare(@NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        questionsShareLauncher.launch(intent);
    }

    public final void launchYearbookShare(@NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        yearbookShareLauncher.launch(intent);
    }

    public final void launchFaceadayVideoShare(@NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        faceadayVideoShareLauncher.launch(intent);
    }

    public final void launchMemoriesShare(@NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        memoriesShareLauncher.launch(intent);
    }

    public final void launchMilestoneShare(@NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        milestoneShareLauncher.launch(intent);
    }

    public final void launchContactUs(@NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        contactUsLauncher.launch(intent);
    }

    public final void launchDataExport(@NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        dataExportLauncher.launch(intent);
    }

    @NotNull
    public final ApplicationUtils getApplicationUtils() {
        // Each getter returns its injected field or throws UninitializedPropertyAccessException
        // naming it; the trailing return null is never reached.
        if (applicationUtils != null) {
            return applicationUtils;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationUtils");
        return null;
    }

    @NotNull
    public final BabyPlusAnalytics getBabyPlusAnalytics() {
        if (babyPlusAnalytics != null) {
            return babyPlusAnalytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("babyPlusAnalytics");
        return null;
    }

    @NotNull
    public final PhotoCropHandler getImageCropHelper() {
        if (imageCropHelper != null) {
            return imageCropHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageCropHelper");
        return null;
    }

    @NotNull
    public final RxEventing getRxEventing() {
        if (rxEventing != null) {
            return rxEventing;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rxEventing");
        return null;
    }

    @NotNull
    public final ScreenNavigator getScreenNavigator() {
        if (screenNavigator != null) {
            return screenNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenNavigator");
        return null;
    }

    @NotNull
    public final FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager != null) {
            return supportFragmentManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("supportFragmentManager");
        return null;
    }

    /**
     * A false result (cancelled or failed capture) skips cropping; otherwise the Uri saved at
     * launch is passed as a string with the Camera source.
     */
    public final void cropCameraPhoto(boolean success) {
        if (!success) {
            return;
        }
        getImageCropHelper()
                .startCrop(String.valueOf(pendingPhotoUri), FragmentCropImageContainer.PhotoSource.Camera);
    }

    /**
     * A null Uri means the user picked nothing, so no crop starts.
     */
    public final void cropGalleryPhoto(Uri uri) {
        if (uri != null) {
            PhotoCropHandler imageCropHelper = getImageCropHelper();
            String valueOf = String.valueOf(uri);
            imageCropHelper.startCrop(valueOf, FragmentCropImageContainer.PhotoSource.Gallery);
        }
    }

    /**
     * Throws if the contract hands back a null Boolean instead of a value.
     */
    public static final void onTakePictureResult(ActivityLauncher launcher, Boolean bool) {
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        Intrinsics.checkNotNull(bool);
        launcher.cropCameraPhoto(bool.booleanValue());
    }

    public static final void onGalleryResult(ActivityLauncher launcher, Uri uri) {
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        launcher.cropGalleryPhoto(uri);
    }

    public final void handleGoogleSigninResult(ActivityResult result) {
        // Only RESULT_OK with a non-null Intent is treated as success; the Intent is wrapped and
        // posted under event id 9769.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            getRxEventing().post(9769, new IntentResult(result.getData()));
        } else {
            // On cancel or missing data, the visible fragment decides: onboarding screens run
            // their cancel path and the re-login screen logs out; any other fragment type, or
            // none, gets nothing.
            Fragment currentFragment = getScreenNavigator().getCurrentFragment();
            if (currentFragment != null) {
                if (currentFragment instanceof OnBoardingBaseFragment) {
                    ((OnBoardingBaseFragment) currentFragment).onCancelClicked();
                } else if (currentFragment instanceof ReLoginContainer) {
                    ((ReLoginContainer) currentFragment).logout();
                }
            }
        }
    }

    public static final void onGoogleSigninResult(ActivityLauncher launcher, ActivityResult result) {
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        Intrinsics.checkNotNull(result);
        launcher.handleGoogleSigninResult(result);
    }

    public final void handlePickFileResult(ActivityResult result) {
        Fragment findFragmentByTag;
        // Any non-OK result, missing Intent, missing Uri or absent fragment ends here with the
        // choice silently dropped.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent == null) {
                return;
            }
            Uri data = intent.getData();
            if (data != null) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Class<WebViewFragment> cls = WebViewFragment.class;
                // The WebViewFragment must have been added with its simple class name as its tag,
                // or it will not be found.
                findFragmentByTag = supportFragmentManager.findFragmentByTag(cls.getSimpleName());
                if (findFragmentByTag != null && (findFragmentByTag instanceof WebViewFragment)) {
                    ((WebViewFragment) findFragmentByTag).onFileChosen(data);
                }
            }
        }
    }

    public static final void onPickFileResult(ActivityLauncher launcher, ActivityResult result) {
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        Intrinsics.checkNotNull(result);
        launcher.handlePickFileResult(result);
    }

    public final void trackShareEvent(
            String category,
            String action,
            String type
    ) {
        // Logs a "Cancelled" event only when the completed flag is false; the flag is then always
        // reset so the next share starts from false. If the flag is true, nothing is logged for
        // this share.
        if (!ShareChooserReceiver.Companion.getShareCompleted()) {
            getBabyPlusAnalytics().trackEvent(category, action, new Pair<>("Type", type), new Pair<>("Result", "Cancelled"));
        }
        ShareChooserReceiver.Companion.setShareCompleted(false);
    }

    /**
     * Same as trackShareEvent("Sharing", "Shared", "App"), used for the tell-a-friend chooser.
     */
    public final void trackShareCancelled() {
        if (!ShareChooserReceiver.Companion.getShareCompleted()) {
            getBabyPlusAnalytics().trackEvent("Sharing", "Shared", new Pair<>("Type", "App"), new Pair<>("Result", "Cancelled"));
        }
        ShareChooserReceiver.Companion.setShareCompleted(false);
    }

    public static final void onTellAFriendResult(ActivityLauncher launcher, ActivityResult result) {
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        launcher.trackShareCancelled();
    }

    public static final void onGrowthShareResult(ActivityLauncher launcher, ActivityResult result) {
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        launcher.trackShareEvent("Tracking", "Shared", "Growth Data");
    }

    public static final void onDiaryShareResult(ActivityLauncher launcher, ActivityResult result) {
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        // Mask 3 sets bits 1 and 2, so this logs category "Sharing", action "Shared", type "Diary
        // Data".
        trackShareEventWithDefaults(launcher, null, null, "Diary Data", 3, null);
    }

    public static final void onQuestionsShareResult(ActivityLauncher launcher, ActivityResult result) {
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        // Mask 2 only replaces the action, giving ("Tracking", "Shared", "Question").
        trackShareEventWithDefaults(launcher, "Tracking", null, "Question", 2, null);
    }

    public static final void onMemoriesShareResult(ActivityLauncher launcher, ActivityResult result) {
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        trackShareEventWithDefaults(launcher, "Tracking", null, "Photo", 2, null);
    }

    public static final void onMilestoneShareResult(ActivityLauncher launcher, ActivityResult result) {
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        String lastShareText = ShareHelper.Companion.getLastShareText();
        // An empty stored share text falls back to "Milestone" as the logged type.
        if (lastShareText.length() == 0) {
            lastShareText = "Milestone";
        }
        trackShareEventWithDefaults(launcher, "Tracking", null, lastShareText, 2, null);
    }

    public static final void onContactUsResult(ActivityLauncher launcher, ActivityResult result) {
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        launcher.trackShareEvent("Support", "Sent", "Contact Us Email");
    }

    public static final void onDataExportResult(ActivityLauncher launcher, ActivityResult result) {
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        // Mask 1 only replaces the category, giving ("Sharing", "Exported", "Data JSON").
        trackShareEventWithDefaults(launcher, null, "Exported", "Data JSON", 1, null);
    }

    public static final void onYearbookShareResult(ActivityLauncher launcher, ActivityResult result) {
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        trackShareEventWithDefaults(launcher, "Tracking", null, "Yearbook", 2, null);
    }

    public static final void onFaceadayVideoShareResult(ActivityLauncher launcher, ActivityResult result) {
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        trackShareEventWithDefaults(launcher, "Tracking", null, "Movie", 2, null);
    }

    /**
     * Each set bit of mask swaps its argument for a default: bit 1 category "Sharing", bit 2
     * action "Shared", bit 4 type "". The last parameter is ignored. Example: mask 2 with
     * ("Tracking", null, "Movie") logs ("Tracking", "Shared", "Movie").
     */
    public static void trackShareEventWithDefaults(
            ActivityLauncher launcher,
            String category,
            String action,
            String type,
            int mask,
            Object obj
    ) {
        if ((mask & 1) != 0) {
            category = "Sharing";
        }
        if ((mask & 2) != 0) {
            action = "Shared";
        }
        if ((mask & 4) != 0) {
            type = "";
        }
        launcher.trackShareEvent(category, action, type);
    }
}
