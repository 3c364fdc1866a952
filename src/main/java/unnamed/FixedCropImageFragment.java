/*
 * Crop screen fragment that fixes the aspect ratio, 9:8 unless setAspectRatio changes it, and
 * reports 0 from getFreeStyleCropArg. Companion.newInstance packs the file path, crop mode key,
 * toolbar id, retake flag, crop text and photo source into the argument bundle. It also stores the
 * int crop mode in the static cropMode2, which getHierarchyLevel later returns. inflateView
 * creates the data binding, reads the crop mode and crop text back from the arguments, and shows
 * the text only when it is non-blank. The title and progress bar getters read from that binding
 * and tolerate its absence.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer;

import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class FixedCropImageFragment extends FragmentCropImageContainer {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fixed_crop_image_view;
    }

    @Override
    public int getFreeStyleCropArg() {
        return 0;
    }
    /**
     * Static, so it is shared by every instance. The last newInstance or setFreeStyleCropMode call
     * applies to all fragments, and the value stays 3 until one of them runs.
     */
    public static int cropMode2 = 3;
    /**
     * Width of the crop ratio, paired with aspectRatioHeight below; both are read by
     * getAspectRatioX and getAspectRatioY and replaced together by setAspectRatio.
     */
    public float aspectRatioWidth = 9.0f;
    public float aspectRatioHeight = 8.0f;


    @Override
    public float getAspectRatioX() {
        return aspectRatioWidth;
    }

    @Override
    public float getAspectRatioY() {
        return aspectRatioHeight;
    }
    /**
     * Null until inflateView runs, so every getter checks it before use.
     */
    public ProgressStatusBinding binding4;
    @Override
    public String getTitleViewText() {
        TextView textView;
        CharSequence text;
        ProgressStatusBinding binding8 = binding4;
        if (binding8 != null && (textView = binding8.titleView) != null) {
            text = textView.getText();
        } else {
            text = null;
        }
        // String.valueOf turns a missing binding, view or text into the string "null" rather than
        // a Java null.
        return String.valueOf(text);
    }

    @Override
    public ProgressBar getProgressBarField() {
        ProgressStatusBinding binding6 = binding4;
        if (binding6 != null) {
            return binding6.progressBar;
        }
        return null;
    }

    @Override
    public boolean shouldUseCustomColors() {
        return false;
    }

    @Override
    public int getHierarchyLevel() {
        return cropMode2;
    }

    @Override
    public View inflateView(LayoutInflater inflater) {
        String str;
        TextView textView;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is inflated with no parent and is not attached; the caller receives its root
        // from the return value.
        binding4 = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        ProgressStatusBinding binding2 = binding4;
        if (binding2 != null) {
            binding2.setViewModel(this);
        }
        Bundle arguments5 = getArguments();
        String loadCropMode = arguments5 != null ? arguments5.getString(AppConstants.getCropModeKey()) : null;
        // Passes null to setCropMode when there are no arguments or no crop mode entry.
        setCropMode(loadCropMode);
        Bundle arguments = getArguments();
        if (arguments != null) {
            str = arguments.getString("CROP_TEXT");
        } else {
            str = null;
        }
        ProgressStatusBinding binding5 = binding4;
        if (!(binding5 == null || (textView = binding5.valueView) == null)) {
            textView.setText(str);
        }
        ProgressStatusBinding binding6 = binding4;
        TextView textView2 = binding6 != null ? binding6.valueView : null;
        if (textView2 != null) {
            // The view is hidden when the text is null or
            // blank.
            textView2.setVisibility((str == null || StringsKt.isBlank(str)) ? View.GONE : View.VISIBLE);
        }
        ViewDataBinding binding7 = binding4;
        if (binding7 != null) {
            return binding7.getRoot();
        }
        return null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public Companion() {
        }

        public final FixedCropImageFragment newInstance(String filePath, String cropModeKey, int toolBarId, int cropMode, boolean showRetake, String cropText, PhotoSource photoSource) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Intrinsics.checkNotNullParameter(cropModeKey, "cropMode");
            Intrinsics.checkNotNullParameter(cropText, "cropText");
            Intrinsics.checkNotNullParameter(photoSource, "photoSource");
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.getFilePathKey(), filePath);
            bundle.putString(AppConstants.getCropModeKey(), cropModeKey);
            bundle.putInt("TOOLBAR_ID", toolBarId);
            bundle.putBoolean("SHOW_RETAKE", showRetake);
            bundle.putString("CROP_TEXT", cropText);
            bundle.putSerializable("PHOTO_SOURCE", photoSource);
            FixedCropImageFragment cropImageFragment = new FixedCropImageFragment();
            cropImageFragment.setArguments(bundle);
            // The int crop mode goes into the static field rather than the bundle, so it affects
            // every instance, not just this one.
            Companion2.updateCropMode(cropMode);
            return cropImageFragment;
        }

        public final void updateCropMode(int mode) {
            FixedCropImageFragment.setFreeStyleCropMode(mode);
        }
    }
    public static final Companion Companion2 = new Companion(null);

    public static final void setFreeStyleCropMode(int mode) {
        cropMode2 = mode;
    }
    /**
     * Expects both pair elements to be Number instances and converts them to float, so a Pair of
     * 16 and 9 gives a 16:9 ratio.
     */
    public final void setAspectRatio(Pair aspectRatio) {
        Intrinsics.checkNotNullParameter(aspectRatio, "aspectRatio");
        aspectRatioWidth = ((Number) aspectRatio.getFirst()).floatValue();
        aspectRatioHeight = ((Number) aspectRatio.getSecond()).floatValue();
    }




}
