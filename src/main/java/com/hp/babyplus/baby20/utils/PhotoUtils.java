/*
 * Decodes, orients and crops photos held as local files, reading EXIF orientation at every step.
 * The decode helpers first read the size with getImageDimensions or a bounds-only decode. They
 * then pick a power-of-two sample size with calculateInSampleSize, decode, and pass the result
 * through applyExifRotation, so callers get pixels in displayed orientation. cropFaceRegion builds
 * a level, eye-centered crop of a fixed size from an ImageInfo's fractional eye points, mapping
 * the crop into stored-pixel coordinates with adjustRectForOrientation before region decoding.
 * saveCroppedFace and saveCroppedFaceToScreen write that crop to the eyes file, which
 * loadThumbnail can later reduce to a cached square thumbnail.
 */
package com.hp.babyplus.baby20.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.face.Landmark;
import com.hp.babyplus.components.ImageInfo;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BabyPlusLogger;
import unnamed.FileUtils;

/**
 * Contains various utilities for photo related actions.
 */
public abstract class PhotoUtils {
    /**
     * Average color of the bitmap, sampled from a 100x100 scaled copy.
     */
    public static int averageColor(Bitmap bitmap) {


        // A null bitmap yields 0, which as a color int is fully transparent black rather than an
        // opaque color.
        if (bitmap == null) {
            return 0;
        } else {
            // Scaling to exactly 100x100 makes n end at 10,000, so the division below is never by
            // zero, and keeps each channel sum within int range: at most 10,000 × 255 = 2,550,000.
            Bitmap smallBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, false);

            int redColors = 0;
            int greenColors = 0;
            int blueColors = 0;

            int n = 0;

            for (int y = 0; y < smallBitmap.getHeight(); y++) {
                for (int x = 0; x < smallBitmap.getWidth(); x++) {
                    int color = smallBitmap.getPixel(x, y);

                    n++;
                    redColors += Color.red(color);
                    greenColors += Color.green(color);
                    blueColors += Color.blue(color);
                }
            }

            // Each channel is the integer mean of the sampled pixels; source alpha is ignored and
            // Color.rgb makes the result opaque.
            int avgColor = Color.rgb(redColors / n, greenColors / n, blueColors / n);

            return avgColor;
        }
    }


    /**
     * Calculate the inSampleSize needed in order to decode an image efficiently by sampling the input file.
     */
    public static int calculateInSampleSize(int width,
                                            int height,
                                            int reqWidth,
                                            int reqHeight) {
        // Large requests only log a warning; the result is not capped.
        if (reqWidth > 2500 || reqHeight > 2500) {
            BabyPlusLogger.warn("PhotoUtils", "Requested sample with required dimensions: " + reqWidth + "x" + reqHeight);
        }

        int inSampleSize = 1;

        // An image that fits the request on both axes keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                // Example: 4000x3000 toward 1000x750 halves to 2000x1500; 2000 > 1000 and 1500 >
                // 750, so the size becomes 2; then 2000 / 2 = 1000 is not above 1000, and the loop
                // stops at 2. Each doubling keeps both sampled dimensions above the request.
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Lets callers pass null. The decode helpers mutate the options they receive, so a
     * caller-supplied object keeps their inSampleSize and inJustDecodeBounds afterwards.
     */
    public static BitmapFactory.Options orDefaultOptions(BitmapFactory.Options options) {
        return (options == null) ? new BitmapFactory.Options() : options;
    }

    /**
     * Decode and sample down a bitmap to a desired size, regardless of aspect ratio.
     *
     * @param uri    The URI pointing to the raw image.
     * @param width  The desired width of the image.
     * @param height The desired height of the image.
     * @return A bitmap representing the image, at the appropriate sample size, and orientation
     * fixed.
     */
    public static Bitmap decodeToSize(Uri uri, int width, int height, BitmapFactory.Options opts) {
        opts = orDefaultOptions(opts);

        // Non-positive sizes are clamped to 1 so that the scaled bitmap below always gets a valid
        // size.
        if (width <= 0) {
            width = 1;
        }
        if (height <= 0) {
            height = 1;
        }

        // These dimensions are in displayed orientation, like width and height, so the sample size
        // is chosen in one consistent frame.
        Point imgDims = getImageDimensions(uri);
        int requiredSample = calculateInSampleSize(imgDims.x, imgDims.y, width, height);
        opts.inSampleSize = requiredSample;
        opts.inJustDecodeBounds = false;

        // This decode yields stored, unrotated pixels; when it returns null, for example for an
        // unreadable file, the method returns null.
        Bitmap origBmp = BitmapFactory.decodeFile(uri.getPath(), opts);
        if (origBmp != null) {
            boolean rotated = isRotatedNinetyDegrees(uri);
            // For 90 or 270 degree images the stored bitmap is scaled to the swapped size, so the
            // rotation lands on width x height. A 300x400 request scales to 400x300, and rotating
            // then gives 300x400. Aspect ratio is not preserved.
            Bitmap reducedBmp = Bitmap.createScaledBitmap(origBmp,
                    rotated ? height : width,
                    rotated ? width : height,
                    false);

            // Check orientation.
            return applyExifRotation(reducedBmp, uri);
        }

        return null;
    }

    /**
     * Decode and sample down a bitmap to a desired dimension, preserving aspect ratio.
     *
     * @param uri    The URI pointing to the raw image.
     * @param width  The desired width of the image.
     * @param height The desired height of the image.
     * @return A bitmap representing the image, at the appropriate sample size, and orientation
     * fixed.
     */
    public static Bitmap decodeSampledBitmap(
            Uri uri,
            int width,
            int height, BitmapFactory.Options opts) {

        opts = orDefaultOptions(opts);
        BabyPlusLogger.debug("PhotoUtils", String.format(Locale.getDefault(), "Requested %dx%d", width, height));

        // First decode with inJustDecodeBounds=true to check dimensions
        opts.inJustDecodeBounds = true;
        // The bounds-only decode fills outWidth and outHeight with the stored, unrotated size
        // without allocating pixels.
        BitmapFactory.decodeFile(uri.getPath(), opts);

        // Calculate inSampleSize
        boolean rotated = isRotatedNinetyDegrees(uri);
        // The request is in displayed orientation, so for 90 or 270 degree images it is swapped
        // before being compared with the stored size.
        if (rotated) {
            opts.inSampleSize = calculateInSampleSize(opts.outWidth, opts.outHeight, height, width);
        } else {
            opts.inSampleSize = calculateInSampleSize(opts.outWidth, opts.outHeight, width, height);
        }

        // Decode bitmap with inSampleSize set
        opts.inJustDecodeBounds = false;
        // No scaling follows, so the result keeps the image's aspect ratio, reduced only by the
        // power-of-two sample size, and it may be larger than requested.
        Bitmap origBmp = BitmapFactory.decodeFile(uri.getPath(), opts);

        // Check orientation.
        Bitmap corrected = applyExifRotation(origBmp, uri);

        return corrected;
    }

    /**
     * Decode and sample down an image to a given height.
     */
    public static Bitmap decodeToHeight(Uri uri, int reqHeight, BitmapFactory.Options opts) {
        opts = orDefaultOptions(opts);

        Point imgDims = getImageDimensions(uri);
        // Width follows the displayed aspect ratio: a 4000x3000 image at reqHeight 600 gives 600 ×
        // 4000 / 3000 = 800, truncated toward zero.
        int width = (int) ((float) reqHeight * imgDims.x / imgDims.y);

        return decodeToSize(uri, width, reqHeight, opts);
    }

    public static Bitmap decodeToWidth(
            Uri uri,
            int reqWidth, BitmapFactory.Options opts) {
        opts = orDefaultOptions(opts);

        Point imgDims = getImageDimensions(uri);
        // Height follows the displayed aspect ratio: a 4000x3000 image at reqWidth 800 gives 800 ×
        // 3000 / 4000 = 600.
        int height = (int) ((float) reqWidth * imgDims.y / imgDims.x);

        return decodeToSize(uri, reqWidth, height, opts);
    }

    /**
     * Get the dimensions of an image from its URI. It is presumed to be a local file URI.
     *
     * @param uri The URI pointing to the image to load.
     * @return The dimensions as a point with x = width, y = height.
     */
    public static Point getImageDimensions(Uri uri) {
        BitmapFactory.Options opts = new BitmapFactory.Options();

        opts.inJustDecodeBounds = true;
        // Only the size is read; when the file cannot be decoded, BitmapFactory reports -1 for
        // both sizes.
        BitmapFactory.decodeFile(uri.getPath(), opts);

        // Swapping for 90 and 270 degree tags returns the size as displayed, which is the frame
        // that the crop and decode helpers here work in.
        if (isRotatedNinetyDegrees(uri)) {
            return new Point(opts.outHeight, opts.outWidth);
        } else {
            return new Point(opts.outWidth, opts.outHeight);
        }
    }

    /**
     * Crop the region between the eyes out of a face image and return bitmap.
     *
     * @param ii The ImageInfo for the image to crop.
     * @param width The desired width of the bitmap.
     * @param height The desired height of the bitmap.
     * @param scale The desired scale of the capture face in the image!
     * @return A bitmap of the specified size, or null if it failed.
     */
    public static Bitmap cropFaceRegion(ImageInfo ii, int width, int height, Bitmap reuseBitmap, float scale) {
        // When reuseBitmap is given, the region decode tries to write into it through inBitmap;
        // the fallback path below decodes with fresh options and does not use it.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        if(reuseBitmap != null) {
            opts.inBitmap = reuseBitmap;
        }

        // Eye points are fractions of these displayed dimensions: every conversion below
        // multiplies x by the width and y by the height.
        Point imgDims = getImageDimensions(ii.resolveImageUri());
        int origImgWidth = imgDims.x;
        int origImgHeight = imgDims.y;

        PointF eyePointLeft;
        PointF eyePointRight;


        // Ordering the eyes by x makes the angle below measure the line from the leftmost to the
        // rightmost eye, whichever landmark each came from.
        if (ii.getEyePoints()[0].x < ii.getEyePoints()[1].x) {
            eyePointLeft = ii.getEyePoints()[0];
        } else {
            eyePointLeft = ii.getEyePoints()[1];
        }

        if (eyePointLeft == ii.getEyePoints()[0]) {
            eyePointRight = ii.getEyePoints()[1];
        } else {
            eyePointRight = ii.getEyePoints()[0];
        }

        PointF normalizedMidPoint = new PointF(
                (eyePointLeft.x + eyePointRight.x) / 2.0f,
                (eyePointLeft.y + eyePointRight.y) / 2.0f
        );
        PointF topLeftFrac = new PointF(normalizedMidPoint.x, normalizedMidPoint.y);
        PointF bottomRightFrac = new PointF(normalizedMidPoint.x, normalizedMidPoint.y);
        //inner (unadjusted) rectangle is the average of how far the eyes were
        //spaced apart.
        final float avgXDelta =
                (Math.abs(eyePointLeft.x - eyePointRight.x) +
                        Math.abs(eyePointLeft.y - eyePointRight.y)) / 2.0f;

        // The unadjusted rect may reach outside the image; only its center is used later, to
        // locate the eye midpoint inside the clamped crop.
        Rect faceCenteredRectUnadjusted = new Rect();
        Rect centeredRectOriginalImage = new Rect();

        // Half the crop width as a fraction of image width: scale times the mean of the eyes' x
        // and y separations.
        final float adjustXStart = avgXDelta * scale;

        // Vertical extent follows the requested aspect ratio, corrected for the image's aspect ratio.
        float adjustYStart = height * (float) origImgWidth / (width * origImgHeight) * adjustXStart;

        // Now we know how far we go to the left and to the right.
        topLeftFrac.x -= adjustXStart;
        // Worked example: width 1080, height 1920, image 3000x4000, eyes at (0.4, 0.5) and (0.6,
        // 0.5), scale 3. avgXDelta is 0.1 and adjustXStart is 0.3. adjustYStart is 1920 × 3000 /
        // (1080 × 4000) × 0.3 = 0.4. The box runs 0.1 to 0.7 across and 0.1 to 0.9 down, which is
        // 1800x3200 pixels, the same 9:16 shape as the target.
        bottomRightFrac.x += adjustXStart;

        topLeftFrac.y -= adjustYStart;
        bottomRightFrac.y += adjustYStart;

        // Uncapped region around the eyes, in pixels.
        faceCenteredRectUnadjusted.set(
                (int) (topLeftFrac.x * origImgWidth),
                (int) (topLeftFrac.y * origImgHeight),
                (int) (bottomRightFrac.x * origImgWidth),
                (int) (bottomRightFrac.y * origImgHeight)
        );


        // Min cap for the corners.
        topLeftFrac.x = Math.max(0.0f, topLeftFrac.x);
        // Clamping keeps the region inside the image, but an eye near an edge then sits off-center
        // in the crop; the matrix below recenters it using the unadjusted rect.
        bottomRightFrac.x = Math.min(1.0f, bottomRightFrac.x);
        topLeftFrac.y = Math.max(0.0f, topLeftFrac.y);
        bottomRightFrac.y = Math.min(1.0f, bottomRightFrac.y);


        // Origin is the top-left, capped to the bounds of the image
        centeredRectOriginalImage.set(
                (int) (topLeftFrac.x * origImgWidth),
                (int) (topLeftFrac.y * origImgHeight),
                (int) (bottomRightFrac.x * origImgWidth),
                (int) (bottomRightFrac.y * origImgHeight)
        );

        // BitmapRegionDecoder reads stored pixels, so the displayed rect is mapped to stored
        // coordinates. In the example with a 90 degree tag, (300, 400, 2100, 3600) becomes (400,
        // 900, 3600, 2700).
        Rect orientedRect = adjustRectForOrientation(
                ii.resolveImageUri(),
                centeredRectOriginalImage,
                origImgWidth,
                origImgHeight
        );


        Bitmap regionBitmap;
        try {
            BitmapRegionDecoder brd = BitmapRegionDecoder.newInstance(
                    ii.resolveImageUri().getPath(),
                    false
            );


            // orientedRect is in stored orientation, so the request is swapped for 90 or 270
            // degree images. In the example, the stored 3200x1800 halves to 1600x900, which is not
            // above 1920x1080, so the sample size stays 1.
            if (isRotatedNinetyDegrees(ii.resolveImageUri())) {
                opts.inSampleSize = calculateInSampleSize(
                        orientedRect.width(),
                        orientedRect.height(),
                        height,
                        width
                );
            } else {
                opts.inSampleSize = calculateInSampleSize(
                        orientedRect.width(),
                        orientedRect.height(),
                        width,
                        height
                );
            }


            // Rotating the region back to displayed orientation lines its axes up with the eye
            // coordinates used by the matrix.
            Bitmap rawRegion = applyExifRotation(
                    brd.decodeRegion(orientedRect, opts),
                    ii.resolveImageUri()
            );
            brd.recycle();

            // A factor of 1.0 gives a scaled copy of the region at its decoded size.
            float scaleRawAlign = 1.0f;
            int newWidth = (int) (rawRegion.getWidth() * scaleRawAlign);
            int newHeight = (int)(rawRegion.getHeight() * scaleRawAlign);

            regionBitmap = Bitmap.createScaledBitmap(rawRegion,newWidth,newHeight,false);

        } catch (IOException e) {
            // The fallback works on full-resolution pixels, so the sample size is reset to 1 for
            // the distance and offset math below.
            opts.inSampleSize = 1;
            Matrix m = new Matrix();
            m.postScale(scale, scale);
            BabyPlusLogger.warnWithThrowable("PhotoUtils", "Unable to decode image with bounds " + orientedRect, e);

            // An empty rect cannot be cut out, so the method returns null.
            if (orientedRect.width() == 0 || orientedRect.height() == 0) {
                return null;
            }

            // Requesting the image's own size gives a sample size of 1, and the result is already
            // in displayed orientation, so the unmapped centeredRectOriginalImage is cut from it
            // directly.
            Bitmap rawImage = decodeSampledBitmap(ii.resolveImageUri(), origImgWidth, origImgHeight, null);

            regionBitmap = Bitmap.createBitmap(rawImage,
                    centeredRectOriginalImage.left,
                    centeredRectOriginalImage.top,
                    centeredRectOriginalImage.width(),
                    centeredRectOriginalImage.height());
        }
        catch(Exception e) {
            // Any other exception makes the method return null.
            BabyPlusLogger.warnWithThrowable("Exception", "PhotoUtils", e);
            return null;
        }


        // Eye distance in regionBitmap pixels: each fractional axis separation is converted with
        // that axis's image size, then divided by the sample size that shrank the region. In the
        // example, 0.2 × 3000 = 600 at sample size 1.
        float diff = (float) Math.sqrt(Math.pow((eyePointLeft.x - eyePointRight.x) * origImgWidth, 2)
                + Math.pow((eyePointLeft.y - eyePointRight.y) * origImgHeight, 2)) / opts.inSampleSize;

        // Target eye distance in output pixels: with width 1080 and scale 3, the eyes end up 360
        // pixels apart.
        float idealRatio = width / scale;
        BabyPlusLogger.debug("PhotoUtils", "Ideal ratio is: " + idealRatio + " and the ratio in the image is: " + diff
                + " because of a sample size of " + opts.inSampleSize);

        // Scale factor will be a difference between how wide our desired distance is
        // vs how wide the current distance is
        float scaleFactor = idealRatio / diff;

        // In the example the scale factor is 360 / 600 = 0.6, so the 1800-pixel-wide crop becomes
        // 1080 wide. The angle is the negated slope of the eye line in pixels, so rotating by it
        // levels the eyes; level eyes give 0, and the rotation is skipped.
        float rotationAmt = (float) -Math.toDegrees(Math.atan2(
                (eyePointRight.y - eyePointLeft.y) * origImgHeight,
                (eyePointRight.x - eyePointLeft.x) * origImgWidth
        ));

        BabyPlusLogger.debug("PhotoUtils", "Rotating by angle: " + rotationAmt);

        // Target areas not covered by the region, because of clamping or rotation, keep the
        // background fill.
        Bitmap targetBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Fill it with the region's average color.
        targetBmp.eraseColor(
                PhotoUtils.averageColor(regionBitmap)
        );

        Canvas targetCanvas = new Canvas(targetBmp);

        // The matrix moves the eye midpoint to the origin, rotates and scales around it, then
        // moves it to the target's center. The midpoint is found as the unadjusted center minus
        // the clamped crop's origin, divided by the sample size. Integer division rounds these
        // offsets and the half sizes down to whole pixels.
        Matrix mat = new Matrix();
        mat.postTranslate(
                -((faceCenteredRectUnadjusted.centerX() - centeredRectOriginalImage.left) / opts.inSampleSize),
                -((faceCenteredRectUnadjusted.centerY() - centeredRectOriginalImage.top) / opts.inSampleSize)
        );
        if (rotationAmt != 0) {
            mat.postRotate(rotationAmt);
        }
        mat.postScale(scaleFactor, scaleFactor);
        mat.postTranslate(width / 2, height / 2);


        targetCanvas.drawBitmap(regionBitmap, mat, new Paint());

        return targetBmp;
    }

    public static List detectFaces(Context context, Bitmap bitmap) {
        // Tracking is off because each call sees one still frame; the detector is released before
        // the method returns.
        FaceDetector detector =
                new FaceDetector.Builder(context).setTrackingEnabled(false).setLandmarkType(1).build();

        Frame frame = new Frame.Builder().setBitmap(bitmap).build();
        SparseArray<Face> faces = detector.detect(frame);

        // The list holds Face objects; the eye positions found below only decide whether a face is
        // kept.
        List itemDataList = new ArrayList<>();

        for (int i = 0; i < faces.size(); i++) {
            Face thisFace = faces.valueAt(i);

            if (thisFace != null) {

                PointF leftEyePoint = null;
                PointF rightEyePoint = null;

                for (Landmark landmark : thisFace.getLandmarks()) {
                    if (landmark.getType() == Landmark.LEFT_EYE) {
                        leftEyePoint = landmark.getPosition();
                    } else if (landmark.getType() == Landmark.RIGHT_EYE) {
                        rightEyePoint = landmark.getPosition();
                    }
                }

                // Faces missing either eye landmark are dropped, so every returned face has both
                // LEFT_EYE and RIGHT_EYE.
                if ((leftEyePoint != null) && (rightEyePoint != null)) {
                    itemDataList.add(thisFace);
                }

            }
        }

        detector.release();

        return itemDataList;
    }

    public static FragmentCropImageContainer.PhotoSource getPhotoSource(Bundle savedInstanceState) {
        // Falls back to Unknown when the bundle is null, or when its PHOTO_SOURCE entry is missing
        // or holds another type.
        FragmentCropImageContainer.PhotoSource photoSource = FragmentCropImageContainer.PhotoSource.Unknown;

        if (savedInstanceState != null) {
            Serializable object = savedInstanceState.getSerializable("PHOTO_SOURCE");
            if (object != null && object instanceof FragmentCropImageContainer.PhotoSource) {
                photoSource = (FragmentCropImageContainer.PhotoSource) object;
            }
        }

        return photoSource;
    }

    public static Bitmap loadThumbnail(Context context, ImageInfo imageInfo, int thumbnailSize, boolean raw, boolean bypassCached) {

        // raw selects between the full image and the eyes crop written by saveCroppedFace, each
        // with its own cache file.
        Uri cacheUri = raw ? imageInfo.getThumbUri(context) : imageInfo.getEyesThumbUri(context);
        String path = cacheUri.getPath();

        Uri imageUri = raw ? imageInfo.resolveImageUri() : imageInfo.getEyesUri(context);

        // bypassCached skips reading the cache; a miss or a bypass regenerates the thumbnail and
        // overwrites the cache file.
        Bitmap thumb = bypassCached ? null: BitmapFactory.decodeFile(path);

        if (thumb == null) {
            // Decoding at 1.5 times the target, for example 300 for a 200 thumbnail, leaves margin
            // for the square center crop made by extractThumbnail.
            int scaledInputSize = (3 * thumbnailSize / 2);
            Bitmap decoded = decodeSampledBitmap(imageUri, scaledInputSize, scaledInputSize, null);

            thumb = ThumbnailUtils.extractThumbnail(decoded, thumbnailSize, thumbnailSize);

            if (null != thumb) {
                FileUtils.saveBitmap(thumb, path);
            }
        }
        // When getIndex2 returns -1, the thumbnail's average color is stored through setIndex;
        // this also happens on cache hits.
        if(imageInfo.getIndex2() == -1 &&  thumb != null) {
            imageInfo.setIndex(PhotoUtils.averageColor(thumb));
        }

        return thumb;
    }

    /**
     * Using exif information, is an image rotated ninety degrees?
     */
    public static boolean isRotatedNinetyDegrees(Uri imageUri) {
        boolean ninetyDegreesRot = false;
        try {
            String path = imageUri.getPath();
            // A URI without a path, or a file whose EXIF cannot be read, counts as not rotated.
            if (path == null) return ninetyDegreesRot;

            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // A missing tag reads as normal. Only the 90 and 270 degree tags return true; flips,
            // 180 and the transposing orientations return false.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    ninetyDegreesRot = true;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    ninetyDegreesRot = true;
                    break;

                default:
                    ninetyDegreesRot = false;
                    break;
            }

        } catch (IOException ioe) {
            BabyPlusLogger.warnWithThrowable("PhotoUtils", "Couldn't open exif data", ioe);
        }

        return ninetyDegreesRot;
    }

    /**
     * Maps a rect from displayed orientation, in which origImgWidth and origImgHeight are given,
     * onto the stored pixel grid by undoing the EXIF transform. A null path, unreadable EXIF and
     * orientations without a case return the same rect object.
     */
    public static Rect adjustRectForOrientation(Uri imageUri,
                                                Rect rect,
                                                int origImgWidth,
                                                int origImgHeight) {
        try {
            String pathPhoto = imageUri.getPath();
            if (pathPhoto == null) return rect;
            ExifInterface exif = new ExifInterface(pathPhoto);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            switch (orientation) {
                case ExifInterface.ORIENTATION_UNDEFINED:
                case ExifInterface.ORIENTATION_NORMAL:
                    return rect;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    return new Rect(
                            origImgWidth - rect.right,
                            rect.top,
                            origImgWidth - rect.left,
                            rect.bottom
                    );
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return new Rect(
                            origImgWidth - rect.right,
                            origImgHeight - rect.bottom,
                            origImgWidth - rect.left,
                            origImgHeight - rect.top
                    );
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    return new Rect(
                            rect.left,
                            origImgHeight - rect.bottom,
                            rect.right,
                            origImgHeight - rect.top
                    );
                // For a 90 degree tag, stored x is displayed y, and stored y is the displayed
                // width minus displayed x.
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return new Rect(
                            rect.top,
                            origImgWidth - rect.right,
                            rect.bottom,
                            origImgWidth - rect.left
                    );
                // For a 270 degree tag, stored x is the displayed height minus displayed y, and
                // stored y is displayed x.
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return new Rect(
                            origImgHeight - rect.bottom,
                            rect.left,
                            origImgHeight - rect.top,
                            rect.right
                    );
                default:
            }

            // Reached only by orientations without a case, such as the transposing ones, which are
            // logged and left unmapped.
            BabyPlusLogger.warn("PhotoUtils", "Unknown exif orientation given" + orientation);
            return rect;
        }
        catch(IOException e) {
            BabyPlusLogger.warnWithThrowable("PhotoUtils", "Couldn't open exif data", e);
            return rect;
        }
    }

    /**
     * Turns stored pixels into displayed orientation. Handled orientations produce a new bitmap;
     * normal, undefined and unknown tags, a null path and unreadable EXIF return inBmp itself.
     */
    public static Bitmap applyExifRotation(Bitmap inBmp, Uri imageUri) {


        Bitmap newBitmap = null;

        try {
            String pathPhoto = imageUri.getPath();
            if (pathPhoto == null) return inBmp;
            ExifInterface exif = new ExifInterface(pathPhoto);

            Matrix matrix = new Matrix();
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            BabyPlusLogger.debug("PhotoUtils", "Orientation is " + orientation);
            switch (orientation) {
                case ExifInterface.ORIENTATION_UNDEFINED:
                case ExifInterface.ORIENTATION_NORMAL:
                    return inBmp;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.preScale(-1, 1);
                    newBitmap = Bitmap.createBitmap(inBmp, 0, 0, inBmp.getWidth(), inBmp.getHeight(), matrix, false);
                    return newBitmap;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.setRotate(180);
                    newBitmap = Bitmap.createBitmap(inBmp, 0, 0, inBmp.getWidth(), inBmp.getHeight(), matrix, false);
                    return newBitmap;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.preScale(1, -1);
                    newBitmap = Bitmap.createBitmap(inBmp, 0, 0, inBmp.getWidth(), inBmp.getHeight(), matrix, false);
                    return newBitmap;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    // Rotating by 90 or 270 degrees swaps the bitmap's width and height;
                    // createBitmap shifts the transformed pixels so that the result starts at the
                    // origin.
                    matrix.setRotate(90);
                    newBitmap = Bitmap.createBitmap(inBmp, 0, 0, inBmp.getWidth(), inBmp.getHeight(), matrix, false);
                    return newBitmap;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.setRotate(270);
                    newBitmap = Bitmap.createBitmap(inBmp, 0, 0, inBmp.getWidth(), inBmp.getHeight(), matrix, false);
                    return newBitmap;
                default:
                    BabyPlusLogger.warn("PhotoUtils", "Unknown exif orientation given" + orientation);
                    return inBmp;
            }
        }
        catch(IOException e) {
            BabyPlusLogger.warnWithDetail("PhotoUtils", "PhotoUtils", "Unable to load exif data from " + imageUri.toString());
            return inBmp;
        }
    }

    public static void saveCroppedFace(Context ctx,
                                       ImageInfo ii,
                                       int width,
                                       int height,
                                       Bitmap recycle) {


        // Scale 3 makes the crop half-width three times the mean eye separation and places the
        // eyes width / 3 pixels apart. The file written is the eyes image that loadThumbnail reads
        // when raw is false.
        Bitmap eyeRegion = PhotoUtils.cropFaceRegion(
                ii,
                width,
                height,
                recycle,
                3.0f
        );

        FileUtils.saveBitmap(
                eyeRegion,
                ii.getEyesUri(ctx).getPath()
        );
    }

    public static void saveCroppedFaceToScreen(Context ctx, ImageInfo ii) {

        // Measure screen size
        final Resources r = ctx.getResources();

        //ORIGINAL SCREEN SIZE.
        DisplayMetrics metrics = r.getDisplayMetrics();

        //CALCULATE TOOLBAR HEIGHT
        TypedArray sta = ctx.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // A theme without actionBarSize gives 0.
        int toolbarH = (int) sta.getDimension(0, 0);
        sta.recycle();

        //CALCULATE STATUS HEIGHT
        int statusbarH = 0;
        // The status bar height is looked up by platform resource name and stays 0 when no such
        // resource is found.
        int resourceId = r.getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            statusbarH = r.getDimensionPixelSize(resourceId);
        }

        // The target matches the area below both bars: a 1080x1920 screen with a 168-pixel toolbar
        // and a 72-pixel status bar gives 1080x1680. Passing null means no bitmap is reused.
        saveCroppedFace(ctx,
                ii,
                metrics.widthPixels,
                metrics.heightPixels - toolbarH - statusbarH,
                null);
    }

}
