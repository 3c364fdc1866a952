/*
 * Drives picking and cropping a photo. showPhotoSourceDialog lists the sources. A click pops the
 * back stack and asks MainActivity to start a gallery or camera crop. startCrop then shows either
 * a fixed-ratio crop fragment or the general crop container. The caller sets the shared mutable
 * state (listener, outputPath, hasCropResult, cropScreenType) beforehand, and each step reads it.
 * cropScreenType must be set before a source is clicked, because that path reads it through the
 * throwing getter. onImageCropped passes results on to the listener, which defaults to this
 * handler itself.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.MainActivity;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer;
import com.hp.babyplus.baby20.utils.ImageCroppedListener;
import com.hp.babyplus.utils.ImageTasks;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoCropHandler implements ImageCroppedListener {
    public final Context context;
    public final ScreenNavigator screenNavigator;
    public final ImageTasks imageTasks;
    /**
     * Receives crop callbacks and starts as this handler. While it is still this handler,
     * onImageCropped drops results.
     */
    public ImageCroppedListener listener;
    /**
     * Null until setCropScreenType is called. getCropScreenType throws while it is null.
     */
    public CropScreenType cropScreenType;
    /**
     * The target path for the cropped image, starting as AppConstants.getCropSquare(). It is
     * passed to both the activity crop calls and the crop fragments.
     */
    public String outputPath;
    /**
     * Passed along to every crop screen. onImageCropped resets it to false before passing on a
     * result.
     */
    public boolean hasCropResult;

    public PhotoCropHandler(
            Context context,
            ScreenNavigator screenNavigator,
            ImageTasks imageTasks) {
        // The Kotlin null checks fail at once and name the bad parameter, before any field is set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
        Intrinsics.checkNotNullParameter(imageTasks, "imageTasks");
        this.context = context;
        this.screenNavigator = screenNavigator;
        this.imageTasks = imageTasks;
        this.listener = this;
        this.outputPath = AppConstants.getCropSquare();
    }

    public final void selectPhotoSource(FragmentCropImageContainer.PhotoSource photoSource) {
        Intrinsics.checkNotNullParameter(photoSource, "photoSource");
        onPhotoSourceSelected(photoSource);
    }

    /**
     * Routes to ImageCroppedListener.DefaultImpls, which holds the interface's shared behaviour.
     * getCropRequestCode, getCropTag and isCropEnabled are routed the same way.
     */
    public void onPhotoSourceSelected(FragmentCropImageContainer.PhotoSource source) {
        ImageCroppedListener.DefaultImpls.onPhotoSourceSelected(this, source);
    }

    // Handles a click on one of the entries of the photo source dialog.
    public static final void onSourceOptionClicked(PhotoCropHandler handler, DialogInterface dialogInterface, int itemIndex) {
        Intrinsics.checkNotNullParameter(handler, "this$0");
        // The dialog is dismissed for every index. Index 0 starts the gallery crop and index 1 the
        // camera crop; any other index does nothing more.
        dialogInterface.dismiss();
        MainActivity mainActivity = null;
        if (itemIndex != 0) {
            if (itemIndex == 1) {
                // The back stack is popped first. The crop is then started only when the
                // navigator's activity is a MainActivity; otherwise the click ends after the pop.
                handler.screenNavigator.getFragmentManager().popBackStackImmediate();
                AppCompatActivity activity2 = handler.screenNavigator.getActivity2();
                if (activity2 instanceof MainActivity) {
                    mainActivity = (MainActivity) activity2;
                }
                if (mainActivity != null) {
                    // getCropScreenType throws here if setCropScreenType was never called.
                    mainActivity.startCameraCrop(handler.listener, handler.outputPath, handler.hasCropResult, handler.getCropScreenType());
                }
            }
        } else {
            handler.screenNavigator.getFragmentManager().popBackStackImmediate();
            AppCompatActivity activity2 = handler.screenNavigator.getActivity2();
            if (activity2 instanceof MainActivity) {
                mainActivity = (MainActivity) activity2;
            }
            if (mainActivity != null) {
                mainActivity.startGalleryCrop(handler.listener, handler.outputPath, handler.hasCropResult, handler.getCropScreenType());
            }
        }
    }

    /**
     * The entries come from R.array.select_photo_form. The lambda captures this handler, so a
     * click reads listener, outputPath, hasCropResult and cropScreenType as they are when clicked,
     * not when the dialog opened.
     */
    public final void showPhotoSourceDialog() {
        // The list dialog with the photo sources; no dismiss listener.
        this.screenNavigator.getDialogNavigator().showItemsDialog(R.array.select_photo_form,
                (dialogInterface, itemIndex) -> onSourceOptionClicked(this, dialogInterface, itemIndex), null);
    }

    @Override
    public int getCropRequestCode() {
        return ImageCroppedListener.DefaultImpls.getCropRequestCode(this);
    }

    @Override
    public String getCropTag() {
        return ImageCroppedListener.DefaultImpls.getCropTag(this);
    }

    @Override
    public boolean isCropEnabled() {
        return ImageCroppedListener.DefaultImpls.isCropEnabled(this);
    }

    /**
     * A lateinit-style accessor. When the field is null, throwUninitializedPropertyAccessException
     * throws, so the null return after it is never reached.
     */
    public final CropScreenType getCropScreenType() {
        CropScreenType cropScreenType = this.cropScreenType;
        if (cropScreenType != null) {
            return cropScreenType;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cropScreenType");
        return null;
    }

    public final void setCropScreenType(CropScreenType cropScreenType) {
        Intrinsics.checkNotNullParameter(cropScreenType, "<set-?>");
        this.cropScreenType = cropScreenType;
    }

    public final void setListener(ImageCroppedListener imageCroppedListener) {
        Intrinsics.checkNotNullParameter(imageCroppedListener, "<set-?>");
        this.listener = imageCroppedListener;
    }

    public final void setOutputPath(String outputPath) {
        Intrinsics.checkNotNullParameter(outputPath, "<set-?>");
        this.outputPath = outputPath;
    }

    public final void setHasCropResult(boolean hasCropResult) {
        this.hasCropResult = hasCropResult;
    }

    public final void showUnsupportedFormatError() {
        // After the toast, popBackStackImmediate is called on the fragment manager.
        Toast.makeText(this.context, this.context.getString(R.string.unsupported_image_format), Toast.LENGTH_LONG).show();
        this.screenNavigator.getFragmentManager().popBackStackImmediate();
    }

    public final void startCrop(String fileUri, FragmentCropImageContainer.PhotoSource photoSource) {
        Intrinsics.checkNotNullParameter(fileUri, "fileUri");
        Intrinsics.checkNotNullParameter(photoSource, "photoSource");
        // Reading the field directly first avoids the throwing getter. The fixed fragment is used
        // only when a type is set and reports isFixed; an unset type falls back to the container.
        if (this.cropScreenType != null && getCropScreenType().isFixed()) {
            String cropTag = this.listener.getCropTag();
            // The page number shown is the navigator's current index plus one, e.g. 2 when the
            // index is 1. The fixed fragment gets the listener's crop tag, while the container
            // gets its request code.
            FixedCropImageFragment fixedCropImageFragment = FixedCropImageFragment.Companion2.newInstance(fileUri, this.outputPath, R.string.take_photo, this.screenNavigator.getCurrentIndex() + 1, this.hasCropResult, cropTag, photoSource);
            // The aspect ratio is computed from the source file and the screen type, and is set
            // before the fragment is shown.
            fixedCropImageFragment.setAspectRatio(ImageCropHelper.computeCropRatio(this.imageTasks, fileUri, getCropScreenType()));
            this.screenNavigator.showFragment(fixedCropImageFragment);
        } else {
            FragmentCropImageContainer.Companion companion = FragmentCropImageContainer.Companion;
            String outputPath = this.outputPath;
            int titleRes = R.string.take_photo;
            int currentIndex = this.screenNavigator.getCurrentIndex() + 1;
            int cropRequestCode = this.listener.getCropRequestCode();
            this.screenNavigator.showFragment(companion.newInstance(fileUri, outputPath, titleRes, currentIndex, this.hasCropResult, cropRequestCode, photoSource));
        }
    }

    @Override
    public void onImageCropped(Uri uri, FragmentCropImageContainer.PhotoSource photoSource) {
        Intrinsics.checkNotNullParameter(photoSource, "photoSource");
        // While the listener is still this handler, the result is dropped. Passing it on would
        // call this same method again, endlessly.
        if (Intrinsics.areEqual(this.listener, this)) {
            return;
        }
        // Reset before passing on the result, whether or not the uri is null.
        this.hasCropResult = false;
        // The crop screen is popped only when the listener enables cropping and the fragment
        // manager has not saved its state. popBackStackImmediate throws once state is saved.
        if (this.listener.isCropEnabled() && !this.screenNavigator.getFragmentManager().isStateSaved()) {
            this.screenNavigator.getFragmentManager().popBackStackImmediate();
        }
        // A null uri is not passed on. Instead the unsupported-format toast is shown, and that
        // path pops the back stack once more.
        if (uri != null) {
            this.listener.onImageCropped(uri, photoSource);
        } else {
            showUnsupportedFormatError();
        }
    }
}
