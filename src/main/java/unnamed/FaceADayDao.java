package unnamed;

import com.hp.babyplus.model.FaceADayMoment;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * DAO for faceADay, the face-a-day photos and their eye positions. MomentData is the row: photoPath,
 * weight/height = left eye x/y, headCircumference/chestCircumference = right eye x/y, age = hidden,
 * temperature = dateTaken (seconds), bmi/waist/hip = edit scale and offsets, heartRate/steps = width
 * and height, pulse/oxygen/glucose/pressure = initial eye positions, score = babyId, timestamp = pk.
 */
public interface FaceADayDao {
    Converter converter = Converter.INSTANCE;

    long insert(MomentData moment);

    int update(MomentData moment);

    int delete(MomentData moment);

    boolean exists(long momentId);

    int getCount(int babyId);

    void deleteByBaby(int babyId);

    List getForChild(int babyId);

    /** Every photo, whichever baby it belongs to (for tables from before babyId). */
    List getForChildLegacy(int babyId);

    /** The baby's photo taken between the two dates (seconds), or null. */
    FaceADayMoment getBetween(double start, double end, int babyId);

    FaceADayMoment getBetweenLegacy(double start, double end);

    FaceADayMoment findByPhoto(String photoPath);

    final class Converter {

        public static final Converter INSTANCE = new Converter();

        /**
         * Maps a stored moment to MomentData. A null photo becomes "", so the data model never
         * holds a null photo.
         */
        public final MomentData toDataModel(FaceADayMoment faceADayMoment) {
            Intrinsics.checkNotNullParameter(faceADayMoment, "faceADayMoment");
            String photo = faceADayMoment.getPhoto();
            // The argument order must match the MomentData constructor: photo, eyes, hidden, start
            // date, edit values, size, initial eyes, baby id.
            MomentData momentData = new MomentData(photo != null ? photo : "",
                    faceADayMoment.getLeftEyeX(), faceADayMoment.getLeftEyeY(), faceADayMoment.getRightEyeX(),
                    faceADayMoment.getRightEyeY(),
                    faceADayMoment.getHidden(), faceADayMoment.getStartdate() / 1000.0,
                    faceADayMoment.getEditScale(), faceADayMoment.getEditOffsetX(),
                    faceADayMoment.getEditOffsetY(),
                    faceADayMoment.getWidth(),
                    faceADayMoment.getHeight(),
                    faceADayMoment.getInitialLeftEyeX(),
                    faceADayMoment.getInitialLeftEyeY(),
                    faceADayMoment.getInitialRightEyeX(),
                    faceADayMoment.getInitialRightEyeY(),
                    faceADayMoment.getBabyid());
                     // The moment id is set after construction, as the timestamp.
                     momentData.setTimestamp(faceADayMoment.getMomentId());
            return momentData;
        }
    }
}
