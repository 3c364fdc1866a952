package com.hp.babyplus.baby20;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.registration.ParseTasks;
import com.hp.babyplus.baby20.surveymanager.SurveyManager;
import com.hp.babyplus.baby20.timeline.CardsFeedFragment;
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer;
import com.hp.babyplus.baby20.utils.ImageCroppedListener;
import com.hp.babyplus.baby20.utils.deeplink.DeepLinkUtil;
import com.hp.babyplus.events.ForceUpdateEvent;
import com.hp.babyplus.events.InvalidTokenEvent;
import com.hp.babyplus.baby20.onboarding.relogin.ReLoginContainer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ActivityBase;
import unnamed.ActivityMainBinding;
import unnamed.AppSubComponent;
import unnamed.AppToolbarBinding;
import unnamed.Event;
import unnamed.FileProviderUris;
import unnamed.MemoriesMenuFragment;
import unnamed.MoreMenuFragment;
import unnamed.PermissionResultListener;
import unnamed.PhotoCropHandler;
import unnamed.PrivacyNoticeEvent;
import unnamed.RxEventing;
import unnamed.SavedStateHolder;
import unnamed.TrackingMenuFragment;
import unnamed.WindowHelper;

/**
 * The main host after onboarding: the shared toolbar, the fragment container that ScreenNavigator
 * fills, and the bottom navigation (Today, Tracking, Memories, More), for which this activity is
 * the item listener. It also answers the events ParseTasks sends (forced update, privacy-notice
 * update, lost session), opens the deep link the app was started with, and runs the camera /
 * gallery / permission requests that screens make through it.
 */
public final class MainActivity extends ActivityBase implements BottomNavigationView.OnNavigationItemSelectedListener {

    public static final Companion Companion = new Companion();

    private static final int CAMERA_PERMISSION_REQUEST = 101;
    private static final int NOTIFICATION_PERMISSION_REQUEST = 102;

    @Inject
    public RxEventing rxEventing;
    @Inject
    public DeepLinkUtil deepLinkUtil;
    @Inject
    public ParseTasks parseTasks;
    @Inject
    public PhotoCropHandler photoCropHandler;
    @Inject
    public SurveyManager surveyManager;

    private ActivityMainBinding binding;

    /** Saved list state of the bottom-navigation roots, by menu item id (CardsFeedFragment's scroll position). */
    private final HashMap<Integer, Bundle> fragmentStates = new HashMap<>();

    /** State the tracker screens keep while they are off screen, by tracker type. */
    private final HashMap<Integer, Object> fragmentCache = new HashMap<>();

    private Uri cameraPhotoUri;

    private final ActivityResultLauncher<String> galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(),
                    uri -> onPhotoPicked(uri, FragmentCropImageContainer.PhotoSource.Gallery));

    private final ActivityResultLauncher<Uri> cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(),
                    taken -> onPhotoPicked(Boolean.TRUE.equals(taken) ? cameraPhotoUri : null, FragmentCropImageContainer.PhotoSource.Camera));

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mainlayout;
    }

    @Override
    public int getScreenId() {
        return R.id.container_main;
    }

    @Override
    public void injectDependencies(AppSubComponent appSubComponent) {
        appSubComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraPhotoUri = savedInstanceState.getParcelable("camera_photo_uri");
        }
        WindowHelper.setupWindow(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mainlayout);
        WindowHelper.applyPadding(binding.getRoot(), true);
        setupToolbar(binding.toolbarBinding);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        subscribeToEvents();
        if (savedInstanceState == null) {
            // The Today tab is the first screen; a deep link the app was opened with goes on top.
            getScreenNavigator().navigateTo(new CardsFeedFragment());
            handleDeepLink(getIntent());
            parseTasks.checkAppVersion();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleDeepLink(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("camera_photo_uri", cameraPhotoUri);
    }

    @Override
    public void onStart() {
        super.onStart();
        getScreenNavigator().updateCurrentFragment();
    }

    /** Each return to the app counts towards a survey's launches and restarts its wait after resume. */
    @Override
    public void onResume() {
        super.onResume();
        surveyManager.onAppResumed();
    }

    @Override
    public void onDestroy() {
        rxEventing.unregister(this);
        super.onDestroy();
        binding = null;
    }

    /**
     * A "Deeplink" extra (Branch link, notification action) is followed at once; a push's extras,
     * kept by the splash screen in SavedStateHolder, are followed once and then dropped.
     */
    private void handleDeepLink(Intent intent) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        String deepLink = extras != null ? extras.getString("Deeplink") : null;
        if (deepLink != null && !deepLink.trim().isEmpty()) {
            deepLinkUtil.navigate(deepLink, 1, null, null);
        }
        Bundle pushExtras = SavedStateHolder.INSTANCE.getSavedState();
        if (pushExtras != null) {
            SavedStateHolder.INSTANCE.clearSavedState();
            deepLinkUtil.handleRemotePushDeepLink(pushExtras);
        }
    }

    private void subscribeToEvents() {
        rxEventing.subscribe(ForceUpdateEvent.class, this, AndroidSchedulers.mainThread(), this::onForceUpdate);
        rxEventing.subscribe(PrivacyNoticeEvent.class, this, AndroidSchedulers.mainThread(), this::onPrivacyNotice);
        // ParseTasks posts a lost session under code 22.
        rxEventing.subscribe(22, this, AndroidSchedulers.mainThread(), this::onInvalidToken);
    }

    /**
     * A hard or soft minimum-version failure, or a user whose data another install needs a newer app
     * for (CONFLICTING_UPDATE), shows the update screen; a deferred soft one stays away this session.
     */
    private void onForceUpdate(Event event) {
        ForceUpdateEvent.EventType type = ((ForceUpdateEvent) event).getEventType();
        if (type == ForceUpdateEvent.EventType.HARD_FORCE_UPDATE || type == ForceUpdateEvent.EventType.CONFLICTING_UPDATE
                || (type == ForceUpdateEvent.EventType.SOFT_FORCE_UPDATE && !Companion.isForceUpdateDeferred())) {
            getScreenNavigator().showFragment(ForceUpdateFragment.Companion.newInstance(type));
        } else if (type == ForceUpdateEvent.EventType.NO_UPDATE_REQUIRED) {
            parseTasks.checkPrivacyNotice();
        }
    }

    private void onPrivacyNotice(Event event) {
        getScreenNavigator().showFragment(PolicyUpdateFragment.Companion.newInstance(((PrivacyNoticeEvent) event).getLastUpdatedDate()));
    }

    private void onInvalidToken(Event event) {
        if (event instanceof InvalidTokenEvent) {
            // Each request made with the lost session answers with its own event; the re-login screen an earlier one
            // committed is put on top first, so showFragment sees it there and does not stack a second one.
            getSupportFragmentManager().executePendingTransactions();
            getScreenNavigator().showFragment(new ReLoginContainer());
        }
    }

    // ---- bottom navigation ----

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment root = createTabRoot(item.getItemId());
        if (root == null) {
            return false;
        }
        getScreenNavigator().navigateTo(root);
        return true;
    }

    private Fragment createTabRoot(int itemId) {
        if (itemId == R.id.today) {
            return new CardsFeedFragment();
        } else if (itemId == R.id.tracking) {
            return new TrackingMenuFragment();
        } else if (itemId == R.id.memories) {
            return new MemoriesMenuFragment();
        } else if (itemId == R.id.more) {
            return new MoreMenuFragment();
        }
        return null;
    }

    /** Selects a bottom-navigation item (and shows its screen) as if it had been tapped. */
    public void selectTab(int menuItemId, int unused) {
        if (binding != null) {
            binding.bottomNavigation.setSelectedItemId(menuItemId);
        }
    }

    /** Lays out the screen without the bottom navigation's divider when the navigation is hidden. */
    public void hideLayout() {
        if (binding != null) {
            binding.bottomNavDivider.setVisibility(binding.bottomNavigation.getVisibility());
        }
    }

    public ActivityMainBinding getBinding() {
        return binding;
    }

    /** The shared toolbar: avatar, info button, title action, tab layout. */
    public AppToolbarBinding getSlidingPanel() {
        return binding != null ? binding.toolbarBinding : null;
    }

    public Map<Integer, Bundle> getFragmentStates() {
        return fragmentStates;
    }

    public Map<Integer, Object> getFragmentCache() {
        return fragmentCache;
    }

    /**
     * Called on leaving the app and on signing out, to let go of the Today feed's ad source. The ad
     * service is not part of this build (Google Ad Manager is not rebuilt), so nothing is held.
     */
    public void releaseDfpProvider() {
    }

    // ---- permissions ----

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the notification permission where the system needs it (Android 13+). When it is
     * refused, the "permission required" dialog offers the settings, and its negative button hands
     * callbackValue back to onNegativeButtonClicked.
     */
    public void requestNotificationPermission(Function1<? super Integer, Unit> onNegativeButtonClicked, int callbackValue) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
            return;
        }
        requestPermissionsWithListener(new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_PERMISSION_REQUEST,
                new PermissionResultListener() {
                    @Override
                    public void onPermissionsDenied(int requestCode, String[] permissions) {
                        navigator.showPermissionRequiredDialog(Manifest.permission.POST_NOTIFICATIONS,
                                (Function1<Integer, Unit>) onNegativeButtonClicked, callbackValue);
                    }
                });
    }

    // ---- photos ----

    public void startCameraCrop(ImageCroppedListener listener, String outputPath) {
        startCameraCrop(listener, outputPath, false, ImageCroppedListener.CropScreenType.FREE_STYLE_CROP);
    }

    public void startCameraCrop(ImageCroppedListener listener, String outputPath, boolean hasCropResult) {
        startCameraCrop(listener, outputPath, hasCropResult, ImageCroppedListener.CropScreenType.FREE_STYLE_CROP);
    }

    /** Takes a photo with the camera app, then opens the crop screen; the crop goes to listener. */
    public void startCameraCrop(ImageCroppedListener listener, String outputPath, boolean hasCropResult,
                                ImageCroppedListener.CropScreenType cropScreenType) {
        preparePhotoCrop(listener, outputPath, hasCropResult, cropScreenType);
        requestPermissionsWithListener(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST,
                new PermissionResultListener() {
                    @Override
                    public void onPermissionsGranted(int requestCode, String[] permissions, int[] grantResults) {
                        launchCamera();
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, String[] permissions) {
                        navigator.showPermissionRequiredDialog(Manifest.permission.CAMERA, value -> Unit.INSTANCE, 0);
                    }
                });
    }

    public void startGalleryCrop(ImageCroppedListener listener, String outputPath) {
        startGalleryCrop(listener, outputPath, false, ImageCroppedListener.CropScreenType.FREE_STYLE_CROP);
    }

    public void startGalleryCrop(ImageCroppedListener listener, String outputPath, boolean hasCropResult) {
        startGalleryCrop(listener, outputPath, hasCropResult, ImageCroppedListener.CropScreenType.FREE_STYLE_CROP);
    }

    /** Picks a photo from the gallery, then opens the crop screen; the crop goes to listener. */
    public void startGalleryCrop(ImageCroppedListener listener, String outputPath, boolean hasCropResult,
                                 ImageCroppedListener.CropScreenType cropScreenType) {
        preparePhotoCrop(listener, outputPath, hasCropResult, cropScreenType);
        galleryLauncher.launch("image/*");
    }

    /** Camera photo with the fixed crop of the health trackers (the crop options come from the screen). */
    public void takePhoto(ImageCroppedListener listener, Object cropOptions) {
        startCameraCrop(listener, photoOutputPath(), false, ImageCroppedListener.CropScreenType.FIXED_CROP);
    }

    /** Gallery photo with the fixed crop of the health trackers. */
    public void pickPhoto(ImageCroppedListener listener, Object cropOptions) {
        startGalleryCrop(listener, photoOutputPath(), false, ImageCroppedListener.CropScreenType.FIXED_CROP);
    }

    public void choosePhoto(ImageCroppedListener listener, Object cropOptions) {
        pickPhoto(listener, cropOptions);
    }

    private String photoOutputPath() {
        return new File(getFilesDir(), "photo_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    private void preparePhotoCrop(ImageCroppedListener listener, String outputPath, boolean hasCropResult,
                                  ImageCroppedListener.CropScreenType cropScreenType) {
        photoCropHandler.setListener(listener);
        photoCropHandler.setOutputPath(outputPath);
        photoCropHandler.setHasCropResult(hasCropResult);
        photoCropHandler.setCropScreenType(cropScreenType);
    }

    private void launchCamera() {
        File dir = new File(getCacheDir(), "camera");
        dir.mkdirs();
        cameraPhotoUri = FileProviderUris.getFileUri(this, new File(dir, "photo_" + System.currentTimeMillis() + ".jpg"));
        cameraLauncher.launch(cameraPhotoUri);
    }

    /** A cancelled pick (null) leaves the screen as it was. */
    private void onPhotoPicked(Uri uri, FragmentCropImageContainer.PhotoSource source) {
        if (uri != null) {
            photoCropHandler.startCrop(uri.toString(), source);
        }
    }

    /** Registered by nothing in the app; the injector hands it the event bus. */
    public static final class NetworkReciever extends BroadcastReceiver {
        public RxEventing rxEventing;

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    public static final class Companion {
        /** A soft forced update the user put off; it is not shown again until the next start. */
        private boolean forceUpdateDeferred;

        public boolean isForceUpdateDeferred() {
            return forceUpdateDeferred;
        }

        public void setForceUpdateDeferred(boolean deferred) {
            this.forceUpdateDeferred = deferred;
        }
    }
}
