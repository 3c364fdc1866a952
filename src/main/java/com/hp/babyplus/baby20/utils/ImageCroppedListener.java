package com.hp.babyplus.baby20.utils;

import android.net.Uri;

import kotlin.Pair;

/**
 * A screen that asked MainActivity for a photo (camera or gallery) and gets the cropped image
 * back through PhotoCropHandler.
 */
public interface ImageCroppedListener {

    /** How the picked photo is cropped: free style, or fixed to the type's aspect ratio. */
    enum CropScreenType {
        FREE_STYLE_CROP(1f, 1f, false),
        FIXED_CROP(4f, 3f, true),
        FIXED_CROP_DIARY_NOTE(3f, 4f, true),
        FIXED_CROP_HERO_CARD(16f, 9f, true);

        private final float ratioX;
        private final float ratioY;
        private final boolean fixed;

        CropScreenType(float ratioX, float ratioY, boolean fixed) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
            this.fixed = fixed;
        }

        public Pair<Float, Float> getAspectRatio() {
            return new Pair<>(ratioX, ratioY);
        }

        public boolean isFixed() {
            return fixed;
        }
    }

    void onImageCropped(Uri uri, FragmentCropImageContainer.PhotoSource photoSource);

    default int getCropRequestCode() {
        return DefaultImpls.getCropRequestCode(this);
    }

    default String getCropTag() {
        return DefaultImpls.getCropTag(this);
    }

    default boolean isCropEnabled() {
        return DefaultImpls.isCropEnabled(this);
    }

    default int getFreeStyleCropArg() {
        return DefaultImpls.getFreeStyleCropArg(this);
    }

    default void onPhotoSourceSelected(FragmentCropImageContainer.PhotoSource source) {
        DefaultImpls.onPhotoSourceSelected(this, source);
    }

    abstract class DefaultImpls {
        /** The request code handed to the crop screen (UCrop's own). */
        public static int getCropRequestCode(ImageCroppedListener listener) {
            return 69;
        }

        public static String getCropTag(ImageCroppedListener listener) {
            return listener.getClass().getSimpleName();
        }

        public static boolean isCropEnabled(ImageCroppedListener listener) {
            return true;
        }

        /** The crop screen's default free-style mode. */
        public static int getFreeStyleCropArg(ImageCroppedListener listener) {
            return 2;
        }

        public static void onPhotoSourceSelected(ImageCroppedListener listener, FragmentCropImageContainer.PhotoSource source) {
        }
    }
}
