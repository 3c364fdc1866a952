package unnamed;

import android.os.Bundle;

/**
 * Collects the options for the crop screen in a {@link Bundle}.
 */
public class UCropOptions {

    /**
     * Each setter writes one fixed key. A later call to the same setter overwrites it, and options
     * never set are absent.
     */
    public final Bundle mOptionBundle = new Bundle();

    public Bundle getBundle() {
        // Returns the live bundle, not a copy: setters called afterwards still change what the
        // holder of this bundle sees.
        return mOptionBundle;
    }

    /**
     * Sets the allowed gestures for the scale, rotate and all tabs.
     *
     * @param tabScale  sets states for tab - scale
     * @param tabRotate sets states for tab - rotate
     * @param tabAll    sets states for tab - all
     */
    public void setAllowedGestures(int tabScale, int tabRotate, int tabAll) {
        // The array order fixes the tab: scale first, rotate second, all third.
        mOptionBundle.putIntArray("com.yalantis.ucrop.AllowedGestures",
                new int[]{tabScale, tabRotate, tabAll});
    }

    /**
     * Set it to true if you want crop frame to be round with dimmed layer outside.
     */
    public void setCircleDimmedLayer(boolean isCircular) {
        mOptionBundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", isCircular);
    }

    /**
     * This method sets the color of the crop frame.
     */
    public void setCropFrameColor(int rootViewBackgroundColor) {
        mOptionBundle.putInt("com.yalantis.ucrop.CropFrameColor", rootViewBackgroundColor);
    }

    /**
     * This method sets the width of the crop frame border that appears over the cropped image.
     *
     * @param widthSize - size of width
     */
    public void setCropFrameStrokeWidth(int widthSize) {
        mOptionBundle.putInt("com.yalantis.ucrop.CropFrameStrokeWidth", widthSize);
    }

    /**
     * Hides bottom controls
     */
    public void setHideBottomControls(boolean hideNavBar) {
        mOptionBundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hideNavBar);
    }

    /**
     * This method sets the background color of the crop screen's root view.
     */
    public void setUcropRootViewBackgroundColor(int color) {
        mOptionBundle.putInt("com.yalantis.ucrop.UcropRootViewBackgroundColor", color);
    }

    /**
     * This method sets visibility of the crop frame
     */
    public void setShowCropFrame(boolean enabled) {
        mOptionBundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", enabled);
    }

    /**
     * This method sets visibility of the crop grid
     */
    public void setShowCropGrid(boolean enabled) {
        mOptionBundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", enabled);
    }

    /**
     * Sets the initial value for crop bound's aspect ratio
     *
     * @param x - first value
     * @param y - second value
     */
    public void setAspectRatio(float x, float y) {
        // Stored as two separate floats giving the ratio x:y, so 16 and 9 mean 16:9. Set both
        // through this method to keep them paired.
        mOptionBundle.putFloat("com.yalantis.ucrop.AspectRatioX", x);
        mOptionBundle.putFloat("com.yalantis.ucrop.AspectRatioY", y);
    }

}
