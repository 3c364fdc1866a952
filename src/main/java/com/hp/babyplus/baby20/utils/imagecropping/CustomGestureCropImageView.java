/*
 * Crop view that keeps its own crop rectangle and its last image matrix, so a crop can be computed
 * and saved outside the base class's normal flow. onImageLaidOut fits a centred crop rectangle of
 * the target aspect ratio into the view. setCropRect replaces that rectangle with one adjusted for
 * padding. cropAndSave snapshots the rectangle together with the image's bounds, scale and angle,
 * and passes them to an asynchronous BitmapCropTask.
 */
package com.hp.babyplus.baby20.utils.imagecropping;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.yalantis.ucrop.view.GestureCropImageView;

import com.yalantis.ucrop.task.BitmapCropTask;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.model.CropParameters;
import unnamed.CrashlyticsKt;
import unnamed.RectFUtils;
import com.yalantis.ucrop.model.ImageState;

public final class CustomGestureCropImageView extends GestureCropImageView {

    public CustomGestureCropImageView(Context context) {
        super(context);
        this.cropBounds = new RectF();
    }

    public CustomGestureCropImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.cropBounds = new RectF();
    }

    /**
     * The image is snapped, without animation, to cover the crop bounds before its state is
     * captured, so the snapshot matches a settled image. If getViewBitmap returns null, no task
     * runs and cropCallback is never called.
     */
    public final void cropAndSave(int maxResultImageSizeX, int maxResultImageSizeY, Bitmap.CompressFormat compressFormat, int compressQuality, BitmapCropCallback cropCallback) {
        this.cancelAllAnimations();
        this.setImageToWrapCropBounds(false);
        ImageState rectTransition = new ImageState(this.cropBounds, RectFUtils.boundsOf(this.mCurrentImageCorners), this.getCurrentScale(), this.getCurrentAngle());
        CropParameters cropConfig = new CropParameters(maxResultImageSizeX, maxResultImageSizeY, compressFormat, compressQuality, this.getImageInputPath(), this.getImageOutputPath(), this.getExifInfo());
        Bitmap viewBitmap = this.getViewBitmap();
        if (viewBitmap != null) {
            Context context = this.getContext();
            (new BitmapCropTask(context, viewBitmap, rectTransition, cropConfig, cropCallback)).execute(new Void[0]);
        }

    }

    @Override
    public void onImageLaidOut() {
        this.setImageMatrix(this.imageMatrix);
        Drawable drawable = this.getDrawable();
        if (drawable != null) {
            float drawableWidth = (float) drawable.getIntrinsicWidth();
            float drawableHeight = (float) drawable.getIntrinsicHeight();
            // A target ratio of zero means none was set, so the drawable's own width-to-height
            // ratio is used.
            if (this.getTargetAspectRatio() == (float) 0) {
                this.setTargetAspectRatio(drawableWidth / drawableHeight);
            }

            // Fits the widest crop box of that ratio and centres it. In a 1000x800 view with ratio
            // 1, height 1000 exceeds 800, so width becomes 800 and the box is (100,0,900,800).
            // With ratio 2, height is 500 and the box is (0,150,1000,650).
            int height = (int) ((float) this.mThisWidth / this.getTargetAspectRatio());
            if (height > this.mThisHeight) {
                int width = (int) ((float) this.mThisHeight * this.getTargetAspectRatio());
                int cropOffsetX = (this.mThisWidth - width) / 2;
                this.cropBounds.set((float) cropOffsetX, (float) 0, (float) (width + cropOffsetX), (float) this.mThisHeight);
            } else {
                int cropOffsetY = (this.mThisHeight - height) / 2;
                this.cropBounds.set((float) 0, (float) cropOffsetY, (float) this.mThisWidth, (float) (cropOffsetY + height));
            }

            super.onImageLaidOut();
        }
    }

    @Override
    public void setCropRect(RectF cropRect) {
        this.cropBounds.set(cropRect.left - (float) this.getPaddingLeft(), cropRect.top - (float) this.getPaddingTop(), cropRect.right - (float) this.getPaddingRight(), cropRect.bottom - (float) this.getPaddingBottom());
        super.setCropRect(cropRect);
    }

    /**
     * The matrix is always stored so onImageLaidOut can reapply it, but it reaches the base view
     * only once the bitmap is laid out. Any exception is recorded to Crashlytics rather than
     * thrown.
     */
    @Override
    public void setImageMatrix(Matrix matrix) {
        try {
            this.imageMatrix = matrix;
            if (this.mBitmapLaidOut) {
                super.setImageMatrix(matrix);
            }

        } catch (Exception e) {
            CrashlyticsKt.recordThrowable(e);
        }

    }

    public Matrix imageMatrix;
    public RectF cropBounds;
}
