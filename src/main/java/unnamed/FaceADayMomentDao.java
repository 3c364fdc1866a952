package unnamed;

import com.hp.babyplus.model.FaceADayMoment;

import java.util.List;

public interface FaceADayMomentDao {
    /**
     * Every use of CONVERTER shares the single Converter.INSTANCE.
     */
    Converter CONVERTER = Converter.INSTANCE;

    long insert(MomentData moment);

    int update(MomentData moments);

    int remove(MomentData moments);

    List getAllByBaby(int babyId);

    /**
     * The argument is compared against moment ids despite its name, matching the converter storing
     * the moment id as timestamp.
     */
    FaceADayMoment getByMomentId(String timestamp);

    int countByMomentAndDay(String momentId, int day);

    FaceADayMoment findByEyes(double leftX, double leftY, int babyId);

    FaceADayMoment findByEyePositions(double leftX, double leftY);

    boolean existsById(long id);

    List getByDay(int day);

    void deleteByBaby(int babyId);

    int countByBaby(int babyId);

    final class Converter {

        public static final Converter INSTANCE = new Converter();

        /**
         * Maps a stored moment to MomentData. A null photo becomes "", so the data model never
         * holds a null photo.
         */
        public final MomentData toDataModel(FaceADayMoment faceADayMoment) {
            Intrinsics.g(faceADayMoment, "faceADayMoment");
            String photo = faceADayMoment.getPhoto();
            // The argument order must match the MomentData constructor: photo, eyes, hidden, start
            // date, edit values, size, initial eyes, baby id.
            MomentData momentData = new MomentData(photo != null ? photo : "",
                    faceADayMoment.getLeftEyeX(), faceADayMoment.getLeftEyeY(), faceADayMoment.getRightEyeX(),
                    faceADayMoment.getRightEyeY(),
                    faceADayMoment.getHidden(), faceADayMoment.getStartdate(),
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
