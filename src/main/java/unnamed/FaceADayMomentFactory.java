/*
 * Builds a FaceADayMoment from an ImageInfo and the repository's current baby id. It copies the
 * photo URI, the selection flag, the date's time value, the image size and two pairs of eye
 * points.
 */
package unnamed;

import com.hp.babyplus.components.ImageInfo;
import com.hp.babyplus.model.FaceADayMoment;
import kotlin.jvm.internal.Intrinsics;

public abstract class FaceADayMomentFactory {
    public static final FaceADayMoment createFaceADayMoment(ImageInfo imageInfo, BabyDataRepository babyDataRepository) {
        Intrinsics.checkNotNullParameter(imageInfo, "info");
        Intrinsics.checkNotNullParameter(babyDataRepository, "babyRoomDatabaseManager");
        // Eye coordinates are multiplied by the width (x) and the height (y). For example, x 0.25
        // on a 400-wide image gives 100.0. Both eye-point arrays need at least two entries. A
        // selected image is stored as 1, an unselected one as 0.
        FaceADayMoment moment = new FaceADayMoment(imageInfo.getPhotoUri().toString(),
                (double) imageInfo.getEyePoints()[0].x * imageInfo.getWidth(),
                (double) imageInfo.getEyePoints()[0].y * imageInfo.getHeight(),
                (double) imageInfo.getEyePoints()[1].x * imageInfo.getWidth(),
                (double) imageInfo.getEyePoints()[1].y * imageInfo.getHeight(),
                imageInfo.isSelected2() ? 1 : 0,
                imageInfo.getDate().getTime(),
                0, 0, 0,
                imageInfo.getWidth(),
                imageInfo.getHeight(),
                (double) imageInfo.getOriginalEyePoints()[0].x * imageInfo.getWidth(),
                (double) imageInfo.getOriginalEyePoints()[0].y * imageInfo.getHeight(),
                (double) imageInfo.getOriginalEyePoints()[1].x * imageInfo.getWidth(),
                (double) imageInfo.getOriginalEyePoints()[1].y * imageInfo.getHeight(),
                babyDataRepository.getBabyId()
                );
        moment.setMediaPhotoPath(imageInfo.getHashedFileName());
        // A momentId of 0 counts as unset and leaves the value the constructor gave.
        if (imageInfo.getMomentId() != 0) {
            moment.setMomentId(imageInfo.getMomentId());
        }
        return moment;
    }
}
