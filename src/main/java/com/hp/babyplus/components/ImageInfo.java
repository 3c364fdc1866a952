/*
 * Holds one face-a-day photo as a selectable list item: its source Uri, date, baby and moment ids,
 * size, two eye points with their original values, and cached bitmaps. It is built from a moment,
 * from a Uri, date and baby id, or from a Parcel written by writeToParcel in the same field order.
 * File helpers map the photo to a media file under the external files directory and to temporary
 * eye, thumbnail and eye-thumbnail PNGs in the external cache, and ensureFilesExist rebuilds
 * missing ones. compareTo orders items by date, then by Uri.
 */
package com.hp.babyplus.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.dao.IListItem;
import com.hp.babyplus.baby20.utils.PhotoUtils;
import com.hp.babyplus.model.FaceADayMoment;

import java.io.File;
import java.math.BigInteger;
import java.sql.Date;
import java.util.Arrays;

import unnamed.Crc64Util;
import unnamed.FileUtils;
import unnamed.SelectableListItem;

/**
 * Used to store information about a image.
 */
public class ImageInfo extends SelectableListItem implements Parcelable, Comparable<ImageInfo> {
    public Uri photoUri;
    public PointF[] eyePoints; //[left Eye]  [right Eye]
    public PointF[] originalEyePoints; //original eye points
    public boolean selected2;
    public int index2;
    public Date date;
    public int babyId;
    public long momentId;

    /**
     * Cached bitmaps filled by ensureFilesExist when thumbnails are rebuilt; they are not written
     * to the Parcel.
     */
    public Bitmap eyesThumbBitmap;
    public Bitmap thumbBitmap;
    public int width;
    public int height;

    /**
     * The name embeds crc64 of photoUri, so the same Uri and baby id map to the same file under
     * /media/.
     */
    public Uri getHashedMediaUri() {
        String path = BabyPlusApp.getExternalFilesDirectory().toString() + "/media/";
        return Uri.parse(path + getHashedFileName());
    }

    /**
     * Falls back in order: the photo's own path if that file exists, then the hashed media file if
     * it exists, and otherwise the named media Uri, which is returned without checking the file.
     */
    public Uri resolveImageUri() {
        String path;
        if ((path = photoUri.getPath()) != null && new File(path).exists()) {
            return photoUri;
        } else if (null != (path = getHashedMediaUri().getPath()) && new File(path).exists()) {
            return getHashedMediaUri();
        } else {
            return getNamedMediaUri();
        }
    }

    public final Uri getNamedMediaUri() {
        String path = BabyPlusApp.getExternalFilesDirectory().toString() + "/media/";
        return Uri.parse(path + buildPhotoFileName());
    }

    public long getMomentId() {
        return momentId;
    }

    /**
     * crc64 here renders the checksum as an unsigned decimal. buildPhotoFileName uses Crc64Util
     * instead and leaves out the word baby, so the two names differ for the same photo.
     */
    public String getHashedFileName() {
        return String.format("FaceADayPhoto %s baby %d.jpeg", crc64(photoUri), babyId);
    }

    public final String buildPhotoFileName() {
        return String.format("FaceADayPhoto %s %d.jpeg", Crc64Util.crc64String(photoUri), babyId);
    }

    public ImageInfo(Parcel in) {
        // photoUri, eyePoints, date, selected2, babyId, momentId, width, height and
        // originalEyePoints come from the parcel.
        super(false, IListItem.Type.LIST_ITEM_FACE_A_DAY, "", 0, null, "", false);
        this.selected2 = false;
        // index2 is not parceled, so an unparceled item starts at -1, and both bitmaps start null.
        this.index2 = -1;
        this.babyId = -1;
        try {
            // Read order must match writeToParcel exactly. A failed read is recorded and thrown
            // on, so no half-filled object is returned.
            photoUri = (Uri) in.readValue(Uri.class.getClassLoader());
            eyePoints = toPointArray(in.readArray(PointF.class.getClassLoader()));
            date = (Date) in.readValue(Date.class.getClassLoader());
            selected2 = in.readByte() != 0;
            babyId = in.readInt();
            momentId = in.readLong();
            width = in.readInt();
            height = in.readInt();
            originalEyePoints = toPointArray(in.readArray(PointF.class.getClassLoader()));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw e;
        }
    }

    /**
     * readArray yields an Object[]. Copying it into a PointF[] lets it be stored in the typed
     * fields, and a null array stays null.
     */
    private static PointF[] toPointArray(Object[] points) {
        return points == null ? null : Arrays.copyOf(points, points.length, PointF[].class);
    }

    public ImageInfo(Uri photoUri, Date date, int babyId) {
        super(false, IListItem.Type.LIST_ITEM_FACE_A_DAY, "", 0, null, "", false);
        this.selected2 = false;
        this.index2 = -1;
        this.photoUri = photoUri;
        this.date = date;
        this.babyId = babyId;
        initDefaultEyePoints();
    }

    public ImageInfo(FaceADayMoment faceADayMoment) {
        super(false, IListItem.Type.LIST_ITEM_FACE_A_DAY, "", 0, null, "", false);
        this.selected2 = false;
        this.index2 = -1;
        this.babyId = -1;
        this.momentId = faceADayMoment.getMomentId();
        this.photoUri = Uri.parse(faceADayMoment.getPhoto());
        // getStartdate is passed to java.sql.Date, which takes milliseconds since the epoch.
        this.date = new Date(faceADayMoment.getStartdate());
        this.babyId = faceADayMoment.getBabyid();
        this.width = faceADayMoment.getWidth();
        this.height = faceADayMoment.getHeight();
        initDefaultEyePoints();
    }

    /**
     * Both arrays get separate PointF objects with equal values, so moving an eye point leaves the
     * originals intact and isEyePointsModified starts false. The left x of 0.35 is below the right
     * x of 0.65, so sortEyePoints leaves them in order.
     */
    public final void initDefaultEyePoints() {
        this.eyePoints = new PointF[]{new PointF(0.35f, 0.5f), new PointF(0.65f, 0.5f)};
        this.originalEyePoints = new PointF[]{new PointF(0.35f, 0.5f), new PointF(0.65f, 0.5f)};
    }

    /**
     * Creates the cache subdirectory, then names the file from photoUri's hash and babyId. With
     * hash 12345 and baby 7, the thumb path gives .tempThumb/12345_7_2.png under the external
     * cache dir; the Uri is parsed back from FileUtils.getPathSafely.
     */
    public final Uri buildTempUri(Context context, String path) {
        FileUtils.ensureExternalCacheDir(context, path);
        Uri fileUri = Uri.fromFile(new File(context.getExternalCacheDir(), path + photoUri.hashCode() + "_" + babyId + "_2.png"));
        return Uri.parse(FileUtils.getPathSafely(context, fileUri));
    }

    public Uri getThumbUri(Context context) {
        return buildTempUri(context, "/BabyPlus/media/FaceADay/.tempThumb/");
    }

    public Uri getEyesThumbUri(Context context) {
        return buildTempUri(context, "/BabyPlus/media/FaceADay/.tempEyesThumb/");
    }

    public Uri getEyesUri(Context context) {
        return buildTempUri(context, "/BabyPlus/media/FaceADay/.tempEyes/");
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public PointF[] getEyePoints() {
        return eyePoints;
    }

    public int getWidth() {
        return width;
    }

    /**
     * @return true if the eye points differ from the original eye points, false otherwise
     */
    public boolean isEyePointsModified() {
        // Compares exact float values, and both arrays must hold at least two non-null points.
        return eyePoints[0].x != originalEyePoints[0].x || eyePoints[0].y != originalEyePoints[0].y
                || eyePoints[1].x != originalEyePoints[1].x || eyePoints[1].y != originalEyePoints[1].y;
    }

    public boolean isSelected2() {
        return selected2;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public int compareTo(ImageInfo another) {
        // Equal Uris compare as 0 whatever their dates. Otherwise the earlier date comes first,
        // and equal dates fall back to Uri order. Both date and photoUri must be non-null.
        if (this.photoUri.equals(another.photoUri)) {
            return 0;
        }
        int dateComp = this.date.compareTo(another.date);
        if (dateComp == 0) {
            return this.photoUri.compareTo(another.photoUri);
        }
        return dateComp;
    }

    public int getIndex2() {
        return index2;
    }

    public void setIndex(int index2) {
        this.index2 = index2;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setEyePoints(PointF[] eyePoints) {
        this.eyePoints = eyePoints;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSelected2(boolean selected2) {
        this.selected2 = selected2;
    }

    public void setThumbBitmap(Bitmap thumbBitmap) {
        this.thumbBitmap = thumbBitmap;
    }

    public void setOriginalEyePoints(PointF[] originalEyePoints) {
        this.originalEyePoints = originalEyePoints;
    }

    public void setMomentId(long momentId) {
        this.momentId = momentId;
    }

    public void setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
    }

    public void setEyesThumbBitmap(Bitmap eyesThumbBitmap) {
        this.eyesThumbBitmap = eyesThumbBitmap;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Orders the eye points so that the left eye (smaller x) comes first,
     * then the right eye (larger x).
     */
    public void sortEyePoints() {
        if (eyePoints[0].x > eyePoints[1].x) {
            PointF temp = eyePoints[0];
            eyePoints[0] = eyePoints[1];
            eyePoints[1] = temp;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the contract the Parcel constructor reads back, so adding or
        // reordering a field needs the same change there.
        dest.writeValue(photoUri);
        dest.writeArray(eyePoints);
        dest.writeValue(date);
        dest.writeByte((byte) (selected2 ? 1 : 0));
        dest.writeInt(babyId);
        dest.writeLong(momentId);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeArray(originalEyePoints);
    }

    public int getHeight() {
        return height;
    }

    public PointF[] getOriginalEyePoints() {
        return originalEyePoints;
    }

    public Date getDate() {
        return date;
    }

    public static final Parcelable.Creator<ImageInfo> CREATOR = new Parcelable.Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    /**
     * Returns false at once if the resolved image file is missing, but a null resolved path is not
     * treated as missing. Each absent derived file is then rebuilt: the eye crop through
     * PhotoUtils.saveCroppedFaceToScreen, and both thumbnails through loadThumbnail at size 128.
     * The result is false if any rebuild leaves its file or bitmap missing.
     */
    public boolean ensureFilesExist(Context context) {
        boolean filesExist;
        String resolved = resolveImageUri().getPath();
        if (null != resolved)
            if (!new File(resolved).exists()) {
                return false;
            }
        // A null eyes path skips the rebuild and counts as present.
        String path = getEyesUri(context).getPath();
        if (path != null && !new File(path).exists()) {
            PhotoUtils.saveCroppedFaceToScreen(context, this);
            filesExist = new File(path).exists();
        } else {
            filesExist = true;
        }
        path = getThumbUri(context).getPath();
        if (path != null && !new File(path).exists()) {
            // The result is kept in thumbBitmap as well as checked, and &= keeps any earlier
            // false.
            thumbBitmap = PhotoUtils.loadThumbnail(context, this, 128, true, false);
            filesExist &= thumbBitmap != null;
        }
        path = getEyesThumbUri(context).getPath();
        if (path != null && !new File(path).exists()) {
            eyesThumbBitmap = PhotoUtils.loadThumbnail(context, this, 128, false, false);
            filesExist &= eyesThumbBitmap != null;
        }
        return filesExist;
    }

    /**
     * Read-only counterpart of ensureFilesExist: it returns true only if all four paths are
     * non-null and their files exist, and it rebuilds nothing.
     */
    public boolean filesExist(Context context) {
        String imagePath = resolveImageUri().getPath();
        String eyesPath = getEyesUri(context).getPath();
        String thumbPath = getThumbUri(context).getPath();
        String eyesThumbPath = getEyesThumbUri(context).getPath();
        return imagePath != null && new File(imagePath).exists()
                && eyesPath != null && new File(eyesPath).exists()
                && thumbPath != null && new File(thumbPath).exists()
                && eyesThumbPath != null && new File(eyesThumbPath).exists();
    }

    /**
     * Lookup table for crc64, built on first use and published through this volatile field.
     */
    public static volatile long[] crcTable;

    // CRC-64 of the object's string form, returned as an unsigned decimal string.
    public static String crc64(Object object) {
        // Several threads may build a table at the same time. The synchronized check keeps the
        // first one published, and since every build has identical contents, any copy gives the
        // same checksums.
        if (null == crcTable) {
            long[] table = new long[256];
            final long CRC64_WE_POLY = 0x95AC9329AC4BC9B5L;
            int i, j;
            long l;

            for (i = 0; i < 256; i++) {
                l = i;
                for (j = 0; j < 8; j++) {
                    if ((l & 1) != 0) {
                        l = (l >>> 1) ^ CRC64_WE_POLY;
                    } else {
                        l >>>= 1;
                    }
                }
                table[i] = l;
            }
            synchronized (ImageInfo.class) {
                if (null == crcTable) {
                    crcTable = table;
                }
            }
        }

        // The register starts as all ones and folds in each char's low eight bits, with no final
        // inversion. A negative long is shown unsigned by adding 2^64, so a crc of -1 becomes
        // 18446744073709551615.
        long crc = -1;
        char[] bytes = object.toString().toCharArray();

        for (char b : bytes) {
            crc = (crc >>> 8) ^ crcTable[(int) ((crc ^ b) & 0xff)];
        }

        // Convert to unsigned integer.
        return (crc >= 0) ? String.valueOf(crc) : BigInteger.valueOf(crc).add(BigInteger.ZERO.setBit(64)).toString();
    }
}
