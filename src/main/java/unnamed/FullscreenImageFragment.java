/*
 * Fragment that shows a stored photo full screen on a black background, with three lines of text
 * over it. newInstance packs the photo name, the texts, a toolbar id and flags into the arguments
 * bundle. onCreate reads them back into fields, onViewInflated creates the binding, and
 * onViewCreated writes the texts and asks the injected image loader for the photo. onStart
 * switches the system bar colours to dark and onStop resets them. A static toolbarId is shared by
 * all instances: newInstance overwrites it and getHierarchyLevel returns it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.ContextLifecycle;
import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.model.TrackerType;
import com.hp.babyplus.utils.ImageTasks;
import com.yalantis.ucrop.view.GestureCropImageView;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a photo in full screen together with a title and two subtitles.
 */
public final class FullscreenImageFragment
        extends MvpFragment<Lifecycle2, ChartBase>
        implements BackHandlingFragment, ChartBase {

    /**
     * Holds the factory method and the setter for the shared toolbar id.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * This field and the next two are filled by inject in createPresenter. The getters throw if
     * they are read before that.
     */
    public Context appContext;
    public ImageLoader glideHelper;
    public ImageTasks imageTasks;
    /**
     * Stays null until onViewInflated runs. onViewCreated skips the texts and the photo while it
     * is null.
     */
    public CropFragmentBinding binding;
    /**
     * The empty defaults stay when no arguments were given, and an empty photo name skips loading.
     */
    public String photoName = "";
    public String title = "";
    public String subTitle1 = "";
    public String subTitle2 = "";
    /**
     * Read from the TOOLBAR_ID argument, which newInstance fills from its toolbarId parameter, not
     * from its toolbarIdArg.
     */
    public int toolbarIdArg;
    public boolean showBackButton;

    @Override
    public int getNavigationStyle() {
        return 8;
    }

    @Override
    public boolean isShowBackButton() {
        return showBackButton;
    }

    @Override
    public int getHierarchyLevel() {
        // Returns the static value shared by every instance: 2 by default, otherwise whatever
        // newInstance or setToolbarId stored last.
        return toolbarId;
    }

    @Override
    public int getCurrentToolbarId() {
        return toolbarIdArg;
    }

    @Override
    public int getHeaderStyle() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fullscreen_image;
    }

    @Override
    public Integer getBackgroundColor() {
        Context context = getContext();
        // Null while the fragment has no context.
        return context != null ? Integer.valueOf(ContextCompat.getColor(context, R.color.black)) : null;
    }

    @Override
    public void onViewInflated(View inflatedView) {
        Intrinsics.checkNotNullParameter(inflatedView, "inflatedView");
        binding = DataBindingUtil.bind(inflatedView);
    }

    @Override
    public ChartBase createContractView(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        // The fragment itself serves as the contract view.
        return this;
    }

    @Override
    public ContextLifecycle createPresenter(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        // This must run before getAppContext or getGlideHelper, which throw until their fields are
        // injected.
        appSubComponent.inject(this);

        return appSubComponent.contextLifecycle();
    }

    public final Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        // Throws the Kotlin uninitialized-lateinit error, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        return null;
    }

    public final ImageLoader getGlideHelper() {
        ImageLoader imageLoader = glideHelper;
        if (imageLoader != null) {
            return imageLoader;
        }
        Intrinsics.throwUninitializedPropertyAccessException("glideHelper");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys fall back to 0, false or an empty string.
            toolbarIdArg = args.getInt("TOOLBAR_ID", 0);
            showBackButton = args.getBoolean("SHOW_BACK_BUTTON", false);

            String photoName = args.getString("KEY_PHOTO_NAME", "");
            // Bundle returns the default also for a key stored with a null value, so this check
            // passes whenever there are arguments.
            Intrinsics.checkNotNullExpressionValue(photoName, "getString(...)");
            this.photoName = photoName;

            String title = args.getString("KEY_TITLE", "");
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            this.title = title;

            String subTitle1 = args.getString("KEY_SUBTITLE_1", "");
            Intrinsics.checkNotNullExpressionValue(subTitle1, "getString(...)");
            this.subTitle1 = subTitle1;

            String subTitle2 = args.getString("KEY_SUBTITLE_2", "");
            Intrinsics.checkNotNullExpressionValue(subTitle2, "getString(...)");
            this.subTitle2 = subTitle2;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getAppContext throws here if injection has not run.
        int navigationColor = ContextCompat.getColor(getAppContext(), R.color.black);
        int barColor = ContextCompat.getColor(getAppContext(), R.color.black_272727);
        getScreenNavigator().setSystemBarColors(navigationColor, barColor);

        Activity activity = getActivity();
        Window window = activity != null ? activity.getWindow() : null;
        // The status bar colour is set only while the fragment is attached to an activity with a
        // window.
        if (window != null) {
            window.setStatusBarColor(-12303292);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reverts the colours set in onStart.
        getScreenNavigator().resetSystemBarColors();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            WindowHelper.clearFullScreen(activity.getWindow().getDecorView(), false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CropFragmentBinding binding = this.binding;

        if (binding != null) {
            binding.cropActionText.setText(title);
            binding.cropTitleText.setText(subTitle1);
            binding.cropSubtitleText.setText(subTitle2);
        }

        // The empty default means no load is attempted when the argument was missing.
        if (photoName.length() > 0) {
            binding = this.binding;
            GestureCropImageView view1;
            if (binding != null && (view1 = binding.cropImageView) != null) {
                ImageLoader loader = getGlideHelper();
                Context context = view1.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                loader.loadPhoto(context, view1, photoName);
            }
        }
    }

    /** The companion's newInstance, in the static form Kotlin callers use. */
    public static FullscreenImageFragment newInstance(int toolbarId, String photoName, String title, String subTitle1,
                                                      String subTitle2, int toolbarIdArg, boolean showBackButton,
                                                      TrackerType trackerType) {
        // Static entry point that forwards to Companion.newInstance.
        return Companion.newInstance(toolbarId, photoName, title, subTitle1, subTitle2, toolbarIdArg, showBackButton, trackerType);
    }

    public static final class Companion {
        public final FullscreenImageFragment newInstance(int toolbarId, String photoName, String title,
                                                         String subTitle1, String subTitle2,
                                                         int toolbarIdArg,
                                                         boolean showBackButton,
                                                         TrackerType trackerType) {
            Intrinsics.checkNotNullParameter(photoName, "photoName");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(subTitle1, "subTitle1");
            Intrinsics.checkNotNullParameter(subTitle2, "subTitle2");
            Intrinsics.checkNotNullParameter(trackerType, "trackerType");
            Bundle args = new Bundle();
            args.putInt("TOOLBAR_ID", toolbarId);
            args.putString("KEY_PHOTO_NAME", photoName);
            args.putString("KEY_TITLE", title);
            args.putString("KEY_SUBTITLE_1", subTitle1);
            args.putString("KEY_SUBTITLE_2", subTitle2);
            args.putBoolean("SHOW_BACK_BUTTON", showBackButton);
            args.putSerializable("TRACKER_TYPE", trackerType);
            FullscreenImageFragment fragment = new FullscreenImageFragment();
            fragment.setArguments(args);
            // This writes the shared static field, so getHierarchyLevel changes for every
            // instance, including ones already on screen.
            Companion.setToolbarId(toolbarIdArg);
            return fragment;
        }

        public Companion() {
        }

        /**
         * Marker overload used by the Companion field initializer, which passes null.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void setToolbarId(int toolbarId) {
            FullscreenImageFragment.setToolbarId(toolbarId);
        }
    }

    /**
     * Shared by all instances and starts at 2.
     */
    public static int toolbarId = 2;

    public static final void setToolbarId(int toolbarId) {
        FullscreenImageFragment.toolbarId = toolbarId;
    }
}
