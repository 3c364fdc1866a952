/*
 * Each to...Entity method reads the getters of one moment type, adds the babyId it is given and
 * builds one row object; the class keeps no state, so the same moment always gives an equal row.
 * Every time value goes through the shared seconds helper, so a null time stays null.
 * MomentInserter and MomentDeleter extend this class and build the rows they insert and delete
 * with these methods, so a change to one mapping changes both paths.
 */
package unnamed;

import com.hp.babyplus.model.AppointmentsMoment;
import com.hp.babyplus.model.BottleFeedMoment;
import com.hp.babyplus.model.CryingMoment;
import com.hp.babyplus.model.DiaryMoment;
import com.hp.babyplus.model.DoctorVisitQuestionMoment;
import com.hp.babyplus.model.ExpressingMoment;
import com.hp.babyplus.model.MedicationMoment;
import com.hp.babyplus.model.MemoriesMoment;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.NappyMoment;
import com.hp.babyplus.model.NursingFeedMoment;
import com.hp.babyplus.model.SleepMoment;
import com.hp.babyplus.model.SolidFeedMoment;
import com.hp.babyplus.model.TemperatureMoment;
import com.hp.babyplus.model.VaccineMoment;
import com.hp.babyplus.model.YearbookMoment;

/**
 * Turns moments into the rows of their tables for a baby: dates and durations go from
 * milliseconds to the seconds the tables store, and the moment id becomes the row's key.
 */
public class MomentEntityConverter {

    /**
     * Dividing by 1000.0 keeps the fraction, e.g. 90,500 ms gives 90.5. A null input returns null
     * instead of being unboxed, so optional times such as an end or a reminder pass through as
     * null.
     */
    private static Double seconds(Long millis) {
        return millis == null ? null : millis / 1000.0;
    }

    public final BottleFeedEntity toBottleFeedEntity(BottleFeedMoment moment, int babyId) {
        return new BottleFeedEntity(babyId, seconds(moment.getStartdate()), moment.getAmount(), moment.isFormula(), moment.getMomentId());
    }

    /**
     * Start, end and duration are each converted separately. A null end or duration gives a null
     * column, not 0.
     */
    public final WeightedSample toCryingEntity(CryingMoment moment, int babyId) {
        WeightedSample row = new WeightedSample(babyId, seconds(moment.getStartdate()), seconds(moment.getEnddate()), seconds(moment.getDuration()));
        row.setTimestamp(moment.getMomentId());
        return row;
    }

    public final LogEntry toDiaryEntity(DiaryMoment moment, int babyId) {
        LogEntry row = new LogEntry(babyId, seconds(moment.getStartdate()), moment.getName(), moment.getPhoto());
        row.setTimestamp(moment.getMomentId());
        return row;
    }

    public final ExpressingFeed toExpressingEntity(ExpressingMoment moment, int babyId) {
        // The total column is the sum of both sides, e.g. left 40 and right 25 give 65. The sixth
        // argument is always null.
        return new ExpressingFeed(babyId, seconds(moment.getStartdate()), moment.getLeftAmount() + moment.getRightAmount(),
                moment.getLeftAmount(), moment.getRightAmount(), null, moment.getMomentId());
    }

    /** A photo waiting for upload: not uploaded, not deleted. */
    public final MediaFile toPhotoUploadEntity(String photoPath, int babyId, long startDate) {
        // The long startDate is boxed before the call, so this row's time is never null.
        return new MediaFile(photoPath, 0, seconds(startDate), 0, babyId, null);
    }

    public final MedicationEntity toMedicationEntity(MedicationMoment moment, int babyId) {
        return new MedicationEntity(babyId, seconds(moment.getStartdate()), moment.getName(), moment.getDose(), moment.getFrequency(),
                moment.getPhoto(), moment.getMomentId());
    }

    public final MemoriesEntity toMemoriesEntity(MemoriesMoment moment, int babyId) {
        // A null photo is stored as an empty string. The diary, medication, question and vaccine
        // rows pass their photo through unchanged.
        return new MemoriesEntity(babyId, seconds(moment.getStartdate()), moment.getMomentId(), moment.getPhoto() == null ? "" : moment.getPhoto());
    }

    public final NappyEntity toNappyEntity(NappyMoment moment, int babyId) {
        return new NappyEntity(seconds(moment.getStartdate()), babyId, moment.getNappyType(), moment.getDetails(), moment.getMomentId());
    }

    public final NursingFeedEntity toNursingFeedEntity(NursingFeedMoment moment, int babyId) {
        // The left and right durations are converted to seconds like the start and end. The sixth
        // argument is always null.
        return new NursingFeedEntity(babyId, seconds(moment.getStartdate()), seconds(moment.getEnddate()), seconds(moment.getLeftDuration()),
                seconds(moment.getRightDuration()), null, moment.getStartingBreast(), moment.getMomentId());
    }

    public final QuestionData toDoctorVisitQuestionEntity(DoctorVisitQuestionMoment moment, int babyId) {
        QuestionData row = new QuestionData(babyId, seconds(moment.getStartdate()), moment.getQuestion(), moment.getAnswer(), moment.getPhoto());
        // Question and temperature rows take the moment id through setPk. Crying, diary and sleep
        // rows take it through setTimestamp.
        row.setPk(moment.getMomentId());
        return row;
    }

    public final SampleRange toSleepEntity(SleepMoment moment, int babyId) {
        SampleRange row = new SampleRange(babyId, seconds(moment.getStartdate()), seconds(moment.getEnddate()), seconds(moment.getDuration()));
        row.setTimestamp(moment.getMomentId());
        return row;
    }

    public final SolidFeedEntity toSolidFeedEntity(SolidFeedMoment moment, int babyId) {
        return new SolidFeedEntity(babyId, seconds(moment.getStartdate()), moment.getTotalAmount(), moment.getFruitAmount(),
                moment.getVegetableAmount(), moment.getMeatProteinAmount(), moment.getGrainAmount(), moment.getDiaryAmount(),
                moment.getOthersAmount(), moment.getMomentId());
    }

    public final Measurement toTemperatureEntity(TemperatureMoment moment, int babyId) {
        Measurement row = new Measurement(babyId, seconds(moment.getStartdate()), moment.getTemperature());
        row.setPk(moment.getMomentId());
        return row;
    }

    public final ToothLogEntity toToothEntity(Moment moment, int babyId) {
        // The parameter is a plain Moment with no cast, so any moment type can be turned into a
        // tooth row. The moment id is the first argument here.
        return new ToothLogEntity(moment.getMomentId(), babyId, seconds(moment.getStartdate()));
    }

    public final NoteEntity toNoteEntity(Moment moment, int trackerType, int babyId) {
        // No date is stored. The tracker type comes from the caller, not from the moment.
        return new NoteEntity(moment.getMomentId(), moment.getNote(), trackerType, babyId);
    }

    public final VaccineRecord toVaccineEntity(VaccineMoment moment, int babyId) {
        return new VaccineRecord(babyId, seconds(moment.getStartdate()), moment.getName(), moment.getPhoto(), moment.getMomentId());
    }

    public final YearbookEntity toYearbookEntity(YearbookMoment moment, int babyId) {
        // The creation date is stored, not the start date, and no moment id is passed to this row.
        return new YearbookEntity(babyId, moment.getFileName(), moment.getBookTitle(), moment.getBabyName(), seconds(moment.getCreationDate()),
                moment.getPhoto(), moment.getParentsPhoto(), moment.getCoverPhoto());
    }

    public final Appointment toAppointmentEntity(AppointmentsMoment moment, int babyId) {
        // The reminder is converted like the start date, so a null reminder stays null.
        return new Appointment(babyId, seconds(moment.getStartdate()), moment.getName(), moment.getVisitype(), moment.getPhoto(),
                moment.getSync(), moment.getLocation(), moment.getContact(), seconds(moment.getReminder()), moment.getMomentId());
    }
}
