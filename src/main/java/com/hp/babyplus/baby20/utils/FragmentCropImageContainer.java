/*
 * Shows the uCrop cropping screen as a child fragment and hands the cropped image to a
 * PhotoCropHandler. Companion.newInstance packs the file path, crop mode, toolbar id, free-style
 * value, retake flag and photo source into the arguments. inflateView then binds the layout and
 * reads the crop mode, onViewCreated builds the crop options and attaches the child, and the
 * child's callbacks toggle the progress bar and deliver the result. The static freeStyleCropMode
 * is shared by every instance, and the injected fields are set only once createContractView has
 * run.
 */
package com.hp.babyplus.baby20.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.utils.ImageTasks;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppConstants;
import unnamed.AppSubComponent;
import unnamed.BabyPlusLogger;
import unnamed.ChartBase;
import androidx.core.content.ContextCompat;
import unnamed.CropImageBinding;
import androidx.databinding.DataBindingUtil;
import kotlin.enums.EnumEntries;
import unnamed.MvpFragment;
import unnamed.PhotoCropHandler;
import kotlin.text.StringsKt;
import unnamed.UCropOptions;

/**
 * Hosts a UCropFragment in fragment_container. It acts as its own presenter and contract view, and
 * as the crop callback.
 */
public class FragmentCropImageContainer extends MvpFragment<Lifecycle2, ChartBase> implements ChartBase, Lifecycle2, CropCallback {
    /**
     * Set by startCropFragment; it stays null until then, and refreshCropFragment does nothing
     * while it is null.
     */
    public UCropFragment cropFragment;

    public ImageTasks imageTasks;

    /**
     * Static, so each newInstance call overwrites it for all instances; getHierarchyLevel returns
     * it.
     */
    public static int freeStyleCropMode = 3;

    public DialogNavigator dialogNavigator;

    /**
     * Injected in createContractView; getImageCropHelper throws if it is read before that.
     */
    public PhotoCropHandler imageCropHelper;

    /**
     * Starts as the square mode, but inflateView replaces it with the argument value, which is
     * null when the argument is absent.
     */
    public String cropMode = AppConstants.getCropSquare();

    /**
     * Null until inflateView runs; every reader below checks for that.
     */
    public CropImageBinding binding;

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public final void startCropFragment(String fileNameWithPath) {
        UCropOptions options = this.createUCropOptions();
        Bundle optionsBundle = options.getBundle();
        Intrinsics.checkNotNullExpressionValue(optionsBundle, "getOptionBundle(...)");
        // The input is the caller's path parsed as a Uri; the output goes to a freshly named file
        // in the cache directory, and with no context the File gets a null parent.
        optionsBundle.putParcelable("com.yalantis.ucrop.InputUri", Uri.parse(fileNameWithPath));
        String cacheFileName = ApplicationUtils.Companion.createImageFileName();
        optionsBundle.putParcelable("com.yalantis.ucrop.OutputUri", Uri.fromFile(new File(this.getContext() != null? this.getContext().getCacheDir() : null, cacheFileName)));
        optionsBundle.putInt("com.yalantis.ucrop.FreeStyleCrop", this.getFreeStyleCropArg());
        optionsBundle.putSerializable("PHOTO_SOURCE", PhotoUtils.getPhotoSource(this.getArguments()));
        this.cropFragment = UCropFragment.Companion.newInstance(optionsBundle);
        if(this.cropFragment != null) {
            UCropFragment fragment = this.cropFragment;
            fragment.setCallback(this);
        }

        // commitNow attaches the child synchronously, so the crop screen exists as soon as this
        // returns; it needs fragment_container in this fragment's view, which is why onViewCreated
        // calls it.
        this.getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, this.cropFragment).commitNow();
    }

    public int getMenuResId() {
        return 0;
    }

    public void onPhotoPicked(Uri uri, @NonNull PhotoSource photoSource) {
        Intrinsics.checkNotNullParameter(photoSource, "photoSource");
        BabyPlusLogger.debug("ImageCropping", "onCropFinish  " + uri);
        // A null uri shows the unsupported-format error instead of passing a result on; the
        // progress bar is hidden in either case.
        if(uri == null) {
            this.getImageCropHelper().showUnsupportedFormatError();
        } else {
            this.getImageCropHelper().onImageCropped(uri, photoSource);
        }

       ProgressBar progressBar = this.findProgressBar();
       if(progressBar != null) {
           progressBar.setVisibility(View.GONE);
       }

    }

    public void onLoadingStateChanged(boolean isLoading) {
        ProgressBar progressBar = this.findProgressBar();
        if(progressBar != null) {
            progressBar.setVisibility(isLoading? View.VISIBLE : View.GONE);
        }

        BabyPlusLogger.debug("ImageCropping", "loadingProgress  " + isLoading);
    }

    public int getMaxCropCount() {
        return 8;
    }

    public Lifecycle2 createPresenter(@NonNull AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        return this;
    }

    /**
     * Returns the static value newInstance last set, or 3 if newInstance has not run.
     */
    public int getHierarchyLevel() {
        return freeStyleCropMode;
    }

    public ChartBase createContractView(@NonNull AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        // This is where imageCropHelper and the other injected fields get their values.
        appSubComponent.inject(this);
        return this;
    }

    public int getToolbarId() {
        int title;
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            // getInt yields 0 when the key is missing; only a fragment without arguments falls
            // back to the empty_string resource id.
            title = arguments.getInt("TOOLBAR_ID");
        } else {
            title =  R.string.empty_string;
        }

        return title;
    }

    public int getLayoutId() {
        return R.layout.fragment_crop_image_view;
    }

    public boolean shouldUseCustomColors() {
        return true;
    }

    public int getFreeStyleCropArg() {
        int freeStyleCrop;
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            // A missing key and missing arguments both give 2; newInstance stores its header
            // parameter under this key.
            freeStyleCrop = arguments.getInt(AppConstants.getFreeStyleCropKey(), 2);
        } else {
            freeStyleCrop = 2;
        }

        return freeStyleCrop;
    }

    public boolean onBackPressed() {
        PhotoCropHandler helper = this.getImageCropHelper();
        PhotoSource photoSource = PhotoUtils.getPhotoSource(this.getArguments());
        Intrinsics.checkNotNullExpressionValue(photoSource, "getPhotoSourceFromArguments(...)");
        // Sends the user back to choosing a photo, passing the same source the crop started from,
        // then returns false.
        helper.selectPhotoSource(photoSource);
        return false;
    }

    public boolean shouldHandleBack() {
        return true;
    }

    public View inflateView(@NonNull LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and not attached here.
        this.binding = DataBindingUtil.inflate(inflater, this.getLayoutId(), (ViewGroup)null, false);
        CropImageBinding cropBinding = this.binding;
        if(cropBinding != null) {
            cropBinding.setCropContainer(this);
        }

        if(this.binding != null) {
            Bundle arguments = this.getArguments();
            cropBinding = this.binding;
            Intrinsics.checkNotNull(cropBinding);
            // The layout's loading variable takes the SHOW_RETAKE argument, or false when there
            // are no arguments.
            cropBinding.setLoading(arguments != null? Boolean.valueOf(arguments.getBoolean("SHOW_RETAKE")) : Boolean.valueOf(false));
        }

        Bundle args = this.getArguments();
        // A null value here makes createUCropOptions treat the mode as not circular.
        this.cropMode = args != null? args.getString(AppConstants.getCropModeKey()) : null;
        ViewDataBinding rootBinding = this.binding;
        View root;
        if(rootBinding != null) {
            View view = rootBinding.getRoot();
            root = view;
        } else {
            root = null;
        }

        return root;
    }

    public float getAspectRatioX() {
        return 1.0F;
    }

    public float getAspectRatioY() {
        return 1.0F;
    }

    /**
     * Prefers the cancel text view's text and falls back to the title view; handleToolbarClick
     * compares the result with localized strings.
     */
    public final String getToolbarTitle() {
        String titleText;
        CropImageBinding cropBinding = this.binding;
        if(cropBinding != null) {
            TextView titleView = cropBinding.cancelText;
            if(titleView != null) {
                titleText = titleView.getText().toString();
                if(titleText != null) {
                    return titleText;
                }
            }
        }

        titleText = this.getTitleViewText();
        return titleText;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        this.startCropFragment(arguments != null? arguments.getString(AppConstants.getFilePathKey()) : null);
    }


    public String getTitleViewText() {
        TextView titleTextView;
        titleTextView = this.binding != null ? this.binding.titleText : null;
        // String.valueOf on a null CharSequence gives the text "null", so without a binding this
        // returns "null", not null.
        return String.valueOf(titleTextView != null? titleTextView.getText() : null);
    }

    public int getToolbarColorRes() {
        return R.color.colorPrimary;
    }

    public int getBorderWidth() {
        return 3;
    }

    public final PhotoCropHandler getImageCropHelper() {
        PhotoCropHandler helper = this.imageCropHelper;
        if(helper != null) {
            return helper;
        }
        // This call always throws, so the return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("imageCropHelper");
        return null;
    }

    public void start() {
        Lifecycle2.LifecycleDefaults.startLifecycle(this);
    }

    public void stop() {
        Lifecycle2.LifecycleDefaults.stopLifecycle(this);
    }

    /**
     * Both paths read the binding's progress bar, so the result is null whenever there is no
     * binding.
     */
    public final ProgressBar findProgressBar() {
        ProgressBar progressBar;
        CropImageBinding cropBinding = this.binding;
        if(cropBinding != null) {
            ProgressBar bindingProgressBar = cropBinding.progressBar;
            if(bindingProgressBar != null) {
                progressBar = bindingProgressBar;
                return progressBar;
            }
        }

        progressBar = this.getProgressBarField();
        return progressBar;
    }

    public ProgressBar getProgressBarField() {
        CropImageBinding crop = this.binding;
        return (crop != null)?crop.progressBar:null;

    }

    public final UCropOptions createUCropOptions() {
        UCropOptions options = new UCropOptions();
        options.setAllowedGestures(3, 3, 3);
        // The circle overlay is used only when cropMode equals the circle constant, ignoring case;
        // a null mode gives false.
        options.setCircleDimmedLayer(this.cropMode != null ? StringsKt.equals(this.cropMode, AppConstants.getCropCircle(), true) : false);
        options.setHideBottomControls(true);
        options.setShowCropGrid(false);
        // Both ratios are 1, so the crop area is square even in circle mode.
        options.setAspectRatio(this.getAspectRatioX(), this.getAspectRatioY());
        if(this.getContext() != null) {
            Context context = this.getContext();
            options.setUcropRootViewBackgroundColor(
                    ContextCompat.getColor(context, R.color.white));
        }

            // shouldUseCustomColors returns true in this class, so the frame is drawn 3 wide, and
            // coloured with colorPrimary when a context exists.
            boolean useCustomColors = this.shouldUseCustomColors();
            if (useCustomColors) {
                options.setShowCropFrame(useCustomColors);
                options.setCropFrameStrokeWidth(this.getBorderWidth());
                Context frameContext = this.getContext();
                if (frameContext != null) {
                    options.setCropFrameColor(ContextCompat.getColor(frameContext, this.getToolbarColorRes()));
                }
            }

        return options;
    }

    public final void handleToolbarClick() {
        String toolbarTitle = this.getToolbarTitle();
        Context cancelStr = this.getContext();
        // A title equal to the localized cancel text navigates back, one equal to the retake text
        // reopens the photo source dialog, and any other title does nothing.
        if(Intrinsics.areEqual(toolbarTitle, cancelStr != null?  cancelStr.getString(R.string.cancel) : null)) {
            this.getScreenNavigator().navigateBack();
        } else {
            Context context = this.getContext();
            if(Intrinsics.areEqual(toolbarTitle, context != null? context.getString(R.string.retake) : null)) {
                this.getImageCropHelper().showPhotoSourceDialog();
            }
        }
    }

    public final void refreshCropFragment() {
        if(this.cropFragment != null) {
            PhotoSource photoSource = PhotoUtils.getPhotoSource(this.getArguments());
            Intrinsics.checkNotNullExpressionValue(photoSource, "getPhotoSourceFromArguments(...)");
            // Restarts cropping in the existing child, using the photo source from the arguments.
            this.cropFragment.startCrop(photoSource);
        }

    }

    public final void setCropMode(String cropMode) {
        this.cropMode = cropMode;
    }

    public int getMaxPhotoCount() {
        return 8;
    }

    /**
     * Marks where a photo came from; each constant's label is read through getAnalyticsTag.
     */
    public enum PhotoSource {
        Gallery("Gallery"), Camera("Camera"), Unknown("");

        private final String analyticsTag;
        private static final EnumEntries<PhotoSource> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(PhotoSource.values());
        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        private PhotoSource(String analyticsTag) {
            this.analyticsTag = analyticsTag;
        }

        public final String getAnalyticsTag() {
            return this.analyticsTag;
        }

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The freeStyleCrop parameter goes to the static field that getHierarchyLevel reads, while
         * header is stored under the free-style key that getFreeStyleCropArg reads; screenType
         * becomes SHOW_RETAKE.
         */
        public final FragmentCropImageContainer newInstance(String filePath,String cropMode, int toolbarId, int freeStyleCrop, boolean screenType, int header, PhotoSource photoSource) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Intrinsics.checkNotNullParameter(cropMode, "cropMode");
            Intrinsics.checkNotNullParameter(photoSource, "photoSource");
            Bundle args = new Bundle();
            args.putString(AppConstants.getFilePathKey(), filePath);
            args.putString(AppConstants.getCropModeKey(), cropMode);
            args.putInt("TOOLBAR_ID", toolbarId);
            args.putInt(AppConstants.getFreeStyleCropKey(), header);
            args.putBoolean("SHOW_RETAKE", screenType);
            args.putSerializable("PHOTO_SOURCE", photoSource);
            FragmentCropImageContainer fragment = new FragmentCropImageContainer();
            fragment.setArguments(args);
            FragmentCropImageContainer.Companion.setFreeStyleCropModeStatic(freeStyleCrop);
            return fragment;
        }

        public final void setFreeStyleCropModeStatic(int freeStyleCrop) {
            FragmentCropImageContainer.freeStyleCropMode = freeStyleCrop;
        }

    }
}
