/*
 * Persists baby-tracking moments and related records through the DAOs reached via
 * database.getDatabase(). saveMoment is the main entry: it gives a new moment a random id,
 * dispatches on tracker type to a type-specific save, then stores any separate note and handles
 * the photo. Most type-specific saves replace an id already present in their table, convert the
 * moment with an inherited to...Entity method, insert it and return the insert result, which
 * saveMoment writes back as the moment id. Timer helpers build moments from running timers and
 * route them through saveMoment for the active child. Photo sync inserts a media row and publishes
 * an AWSImageEvent.
 */
package unnamed;

import com.hp.babyplus.events.AWSImageEvent;
import com.hp.babyplus.model.AppointmentsMoment;
import com.hp.babyplus.model.BottleFeedMoment;
import com.hp.babyplus.model.CryingMoment;
import com.hp.babyplus.model.DiaryMoment;
import com.hp.babyplus.model.DoctorVisitQuestionMoment;
import com.hp.babyplus.model.ExpressingMoment;
import com.hp.babyplus.model.FaceADayMoment;
import com.hp.babyplus.model.GrowthMoment;
import com.hp.babyplus.model.MedicationMoment;
import com.hp.babyplus.model.MemoriesMoment;
import com.hp.babyplus.model.MilestoneMoment;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.MyWeightMoment;
import com.hp.babyplus.model.NappyMoment;
import com.hp.babyplus.model.NursingFeedMoment;
import com.hp.babyplus.model.NursingSide;
import com.hp.babyplus.model.PhotoMoment;
import com.hp.babyplus.model.SleepMoment;
import com.hp.babyplus.model.SolidFeedMoment;
import com.hp.babyplus.model.TemperatureMoment;
import com.hp.babyplus.model.TrackerType;
import com.hp.babyplus.model.VaccineMoment;
import com.hp.babyplus.model.YearbookMoment;

import android.database.SQLException;
import java.util.Locale;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import kotlin.text.StringsKt;

public final class MomentInserter extends MomentEntityConverter {

    /**
     * Source of every DAO used here and of the app interface that receives swallowed
     * SQLExceptions.
     */
    public final BabyDatabaseManager database;
    /**
     * Used only by queuePhotoSync to publish image sync requests.
     */
    public final RxEventing eventing;
    /**
     * Read and written only by ensureInstallationId for the device id.
     */
    public final AppPreferences preferences;

    public MomentInserter(final BabyDatabaseManager databaseClient, final RxEventing rxEventing, final AppPreferences babyAppPreference) {
        database = databaseClient;
        eventing = rxEventing;
        preferences = babyAppPreference;
    }

    /**
     * Divides the caller's birthdate in place before inserting, so 5,000 becomes 5; passing the
     * same object twice divides twice. The insert result is narrowed to int.
     */
    public final int saveBaby(final BabyProfile baby) {
        baby.setBirthdate(baby.getBirthdate() / 1000);
        return (int) database.getDatabase().babyProfileDao().insert(baby);
    }

    public final long saveBottleFeedMoment(final BottleFeedMoment moment, final int babyId) {
        // If this id is already stored, a fresh random positive id is set on the moment before
        // conversion, so the converted entity carries the new id. The insert result is returned,
        // and saveMoment writes it back into the moment.
        if (database.getDatabase().bottleFeedDao().exists(moment.getMomentId())) {
            moment.setMomentId(RandomIds.nextPositiveLong());
        }
        final BottleFeedEntity bottleFeedEntity = toBottleFeedEntity(moment, babyId);
        return database.getDatabase().bottleFeedDao().insert(bottleFeedEntity);
    }

    /**
     * Same replace-then-insert pattern, with the crying moment converted to a WeightedSample.
     */
    public final long saveCryingMoment(final CryingMoment entity, final int babyId) {
        if (database.getDatabase().cryingDao().exists(entity.getMomentId())) {
            entity.setMomentId(RandomIds.nextPositiveLong());
        }
        final WeightedSample cryingEntity = toCryingEntity(entity, babyId);
        return database.getDatabase().cryingDao().insert(cryingEntity);
    }

    public final long saveDiaryMoment(final DiaryMoment moment, final int babyId) {
        if (database.getDatabase().diaryDao().exists(moment.getMomentId())) {
            moment.setMomentId(RandomIds.nextPositiveLong());
        }
        final LogEntry diaryEntity = toDiaryEntity(moment, babyId);
        return database.getDatabase().diaryDao().insert(diaryEntity);
    }

    public final long saveExpressingMoment(final ExpressingMoment moment, final int babyId) {
        if (database.getDatabase().expressingDao().exists(moment.getMomentId())) {
            moment.setMomentId(RandomIds.nextPositiveLong());
        }
        final ExpressingFeed expressingEntity = toExpressingEntity(moment, babyId);
        return database.getDatabase().expressingDao().insert(expressingEntity);
    }

    /**
     * Upsert keyed by getIndex(): a lookup decides between update and insert, so repeated saves
     * keep one row per index.
     */
    public final void saveFaceADayGlobal(final MeasureSpec faceADayGlobal) {
        // The baby's settings row is written once and rewritten after (the movie screen saves them on each pause).
        if (database.getDatabase().faceADayGlobalDao().getChildSettings(faceADayGlobal.getIndex()) != null) {
            database.getDatabase().faceADayGlobalDao().update(faceADayGlobal);
        } else {
            database.getDatabase().faceADayGlobalDao().insert(faceADayGlobal);
        }
    }

    /**
     * Uses existsById, and insertOrUpdateGrowth receives the moment itself rather than a converted
     * entity.
     */
    public final long saveGrowthMoment(final GrowthMoment entity, final int babyId) {
        if (database.getDatabase().growthDao().existsById(entity.getMomentId())) {
            entity.setMomentId(RandomIds.nextPositiveLong());
        }
        return database.getDatabase().growthDao().insertOrUpdateGrowth(entity, babyId);
    }

    public final void queuePhotoSync(final int babyId, String photoPath, long startDate) {
        // A null path becomes "" so the single blank check below covers both cases.
        if (photoPath == null) {
            photoPath = "";
        }
        // Nothing is inserted or published when StringsKt.isBlank returns true for the path.
        if (!StringsKt.isBlank(photoPath)) {
            // The published event carries one MediaModel built from this task's filename, uploaded
            // flag and babyId, with 0, 0L and "" for its remaining fields.
            final MediaFile task = toPhotoUploadEntity(photoPath, babyId, startDate);
            database.getDatabase().mediaSyncDao().insert(task);
            eventing.publish(2, new AWSImageEvent(
                    kotlin.collections.CollectionsKt.listOf(new MediaModel[]{
                            new MediaModel(task.getFilename(), 0, task.getUploaded(), 0L, task.getBabyId(), "")
                    }),
                    AWSImageEvent.Type.SYNC_IMAGE_REQUEST
            ));
        }
    }

    public final long saveMedicationMoment(final MedicationMoment entity, final int babyId) {
        if (database.getDatabase().medicationDao().exists(entity.getMomentId())) {
            entity.setMomentId(RandomIds.nextPositiveLong());
        }
        final MedicationEntity medicationEntity = toMedicationEntity(entity, babyId);
        return database.getDatabase().medicationDao().insert(medicationEntity);
    }

    /**
     * No existence check here; the value returned, and written back by saveMoment, is the entity's
     * getMedalPk() rather than the insert result.
     */
    public final long saveMemoriesMoment(final MemoriesMoment moment, final int babyId) {
        final MemoriesEntity entity = toMemoriesEntity(moment, babyId);
        database.getDatabase().memoriesDao().insert(entity);
        return entity.getMedalPk();
    }

    /**
     * Returns nothing, so saveMoment leaves the milestone's id as it was before this call.
     */
    public final void saveMilestoneMoment(final MilestoneMoment moment) {
        database.getDatabase().milestoneDao().insert(MilestoneDao.converter.fromMoment(moment));
    }

    public final long saveMoment(Moment moment, final int babyId) {

        // An id of zero marks a new moment; a random positive id is assigned before dispatch so
        // the existence checks and converters see a non-zero id.
        if (moment.getMomentId() == 0L) {
            moment.setMomentId(RandomIds.nextPositiveLong());
        }

        final Integer trackingType = moment.getTrackerType();

        // A null tracker type skips every type-specific save, but the note and photo steps below
        // still run.
        if (trackingType != null) {
            if (trackingType == TrackerType.TOOTH.getTrackerType()) {
                // The tooth insert result is discarded, so the id assigned above is kept.
                saveDefaultMoment(moment, babyId);
            } else if (trackingType == TrackerType.SLEEPING.getTrackerType()) {
                // Each branch casts to the matching subclass, so a moment whose tracker type and
                // class disagree throws ClassCastException. The returned row id replaces the
                // moment id; an insert returning 42 makes getMomentId() return 42.
                moment.setMomentId(saveSleepMoment((SleepMoment) moment, babyId));
            } else if (trackingType == TrackerType.CRYING.getTrackerType()) {
                moment.setMomentId(saveCryingMoment((CryingMoment) moment, babyId));
            } else if (trackingType == TrackerType.NURSING_FEED.getTrackerType()) {
                moment.setMomentId(saveNursingFeedMoment((NursingFeedMoment) moment, babyId));
            } else if (trackingType == TrackerType.EXPRESSING.getTrackerType()) {
                moment.setMomentId(saveExpressingMoment((ExpressingMoment) moment, babyId));
            } else if (trackingType == TrackerType.SOLID_FEED.getTrackerType()) {
                moment.setMomentId(saveSolidFeedMoment((SolidFeedMoment) moment, babyId));
            } else if (trackingType == TrackerType.BOTTLE_FEED.getTrackerType()) {
                moment.setMomentId(saveBottleFeedMoment((BottleFeedMoment) moment, babyId));
            } else if (trackingType == TrackerType.GROWTH_WEIGHT.getTrackerType()
                    || trackingType == TrackerType.GROWTH_HEIGHT.getTrackerType()
                    || trackingType == TrackerType.GROWTH_HEAD.getTrackerType()) {
                moment.setMomentId(saveGrowthMoment((GrowthMoment) moment, babyId));
            } else if (trackingType == TrackerType.NAPPY.getTrackerType()) {
                moment.setMomentId(saveNappyMoment((NappyMoment) moment, babyId));
            } else if (trackingType == TrackerType.MY_WEIGHT.getTrackerType()) {
                ((MyWeightMoment) moment).setBabyid(babyId);
                // The babyid is set first because toWeightEntity reads it, falling back to -1 when
                // it is null; the insert result is not written back.
                saveMyWeightMoment((MyWeightMoment) moment);
            } else if (trackingType == TrackerType.TEMPERATURE.getTrackerType()) {
                moment.setMomentId(saveTemperatureMoment((TemperatureMoment) moment, babyId));
            } else if (trackingType == TrackerType.MEDICATION.getTrackerType()) {
                moment.setMomentId(saveMedicationMoment((MedicationMoment) moment, babyId));
            } else if (trackingType == TrackerType.MILESTONE.getTrackerType()) {
                saveMilestoneMoment((MilestoneMoment) moment);
            } else if (trackingType == TrackerType.VACCINE.getTrackerType()) {
                moment.setMomentId(saveVaccineMoment((VaccineMoment) moment, babyId));
            } else if (trackingType == TrackerType.DIARY.getTrackerType()) {
                moment.setMomentId(saveDiaryMoment((DiaryMoment) moment, babyId));
            } else if (trackingType == TrackerType.MEMORIES.getTrackerType()) {
                moment.setMomentId(saveMemoriesMoment((MemoriesMoment) moment, babyId));
            } else if (trackingType == TrackerType.APPOINTMENTS.getTrackerType()) {
                moment.setMomentId(saveAppointmentsMoment((AppointmentsMoment) moment, babyId));
            } else if (trackingType == TrackerType.DOCTOR_VISIT_QUESTION.getTrackerType()) {
                moment.setMomentId(saveDoctorVisitQuestionMoment((DoctorVisitQuestionMoment) moment, babyId));
            } else if (trackingType == TrackerType.YEARBOOK.getTrackerType()) {
                moment.setMomentId(saveYearbookMoment((YearbookMoment) moment, babyId));
            }
        }

        // Tracker types matched by no branch, such as face-a-day, save nothing in the dispatch;
        // their photo handling below still runs.
        String momentNote = moment.getNote();

        if (momentNote != null && momentNote.length() > 0) {

            // Diary moments are excluded from the separate note table.
            if ((moment.getTrackerType() != TrackerType.DIARY.getTrackerType())) {
                // Runs after the dispatch, so the moment passed here already carries the id
                // written back above.
                saveNote(moment, moment.getTrackerType(), babyId);
            }
        }

        // The photo step comes last, after the moment id is final.
        savePhotoForMoment(moment, babyId);
        return moment.getMomentId();
    }

    public final void startTrackerSession(final DateTime sessionStartDateTime, final int babyId,
                                          final TrackerType trackerType) {
        // Only CRYING and SLEEPING start a session; any other tracker type does nothing. The new
        // moment has id 0 so saveMoment assigns one, the given start, zero end and duration, and
        // an empty note.
        switch (trackerType) {
            case CRYING:
                saveMoment(new CryingMoment(0L, sessionStartDateTime.getMillis(), 0L, 0L, ""), babyId);
                break;
            case SLEEPING:
                saveMoment(new SleepMoment(0L, sessionStartDateTime.getMillis(), 0L, 0L, ""), babyId);
                break;
        }

    }

    public final long saveNappyMoment(final NappyMoment entity, final int babyId) {
        if (database.getDatabase().nappyDao().exists(entity.getMomentId())) {
            entity.setMomentId(RandomIds.nextPositiveLong());
        }
        final NappyEntity nappyEntity = toNappyEntity(entity, babyId);
        return database.getDatabase().nappyDao().insert(nappyEntity);
    }

    public final long saveNursingFeedMoment(final NursingFeedMoment moment, final int babyId) {
        if (database.getDatabase().nursingFeedDao().exists(moment.getMomentId())) {
            moment.setMomentId(RandomIds.nextPositiveLong());
        }
        final NursingFeedEntity nursingEntity = toNursingFeedEntity(moment, babyId);
        // On a reported SQLException this returns 0, so saveMoment sets the moment id to 0.
        try {
            // the DAO call can throw SQLException without declaring it
            if (false) {
                throw (SQLException) null;
            }
            return database.getDatabase().nursingFeedDao().insert(nursingEntity);
        } catch (SQLException e) {
            database.getAppInterface().reportException(e);
            return 0;
        }
    }

    public final long saveDoctorVisitQuestionMoment(final DoctorVisitQuestionMoment moment, final int babyId) {
        if (database.getDatabase().doctorVisitQuestionDao().exists(moment.getMomentId())) {
            moment.setMomentId(RandomIds.nextPositiveLong());
        }
        final QuestionData questionEntity = toDoctorVisitQuestionEntity(moment, babyId);
        return database.getDatabase().doctorVisitQuestionDao().insert(questionEntity);
    }

    public final long saveSleepMoment(final SleepMoment moment, final int babyId) {
        if (database.getDatabase().sleepDao().exists(moment.getMomentId())) {
            moment.setMomentId(RandomIds.nextPositiveLong());
        }
        final SampleRange sampleEntity = toSleepEntity(moment, babyId);
        return database.getDatabase().sleepDao().insert(sampleEntity);
    }

    public final long saveSolidFeedMoment(final SolidFeedMoment moment, final int babyId) {
        if (database.getDatabase().solidFeedDao().exists(moment.getMomentId())) {
            moment.setMomentId(RandomIds.nextPositiveLong());
        }
        final SolidFeedEntity solidFeedEntity = toSolidFeedEntity(moment, babyId);
        try {
            // the DAO call can throw SQLException without declaring it
            if (false) {
                throw (SQLException) null;
            }
            return database.getDatabase().solidFeedDao().insert(solidFeedEntity);
        } catch (SQLException e) {
            database.getAppInterface().reportException(e);
            return 0;
        }
    }

    public final long saveTemperatureMoment(final TemperatureMoment entity, final int babyId) {
        if (database.getDatabase().temperatureDao().exists(entity.getMomentId())) {
            entity.setMomentId(RandomIds.nextPositiveLong());
        }
        final Measurement temperatureEntity = toTemperatureEntity(entity, babyId);
        return database.getDatabase().temperatureDao().insert(temperatureEntity);
    }

    /**
     * Generates the device id once and stores it in preferences; every call still inserts a new
     * DeviceMeasurement.
     */
    public final void ensureInstallationId() {
        String externalIdentifier = preferences.getDeviceId();
        // An empty stored id triggers generation of an upper-case random UUID string.
        if (externalIdentifier.length() == 0) {
            externalIdentifier = UUID.randomUUID().toString().toUpperCase(Locale.ROOT);
            preferences.setDeviceId(externalIdentifier);
        }
        // Milliseconds are divided as a double, so 12,345 ms becomes 12.345.
        final double currentTime = Double.valueOf(DateTime.now().getMillis()) / 1000;
        final DeviceMeasurement entity = new DeviceMeasurement(externalIdentifier, currentTime);
        database.getDatabase().deviceDao().insert(entity);
    }

    /**
     * SLEEPING and CRYING timers are cast to TimerState and NURSING_FEED timers to NursingTimer,
     * then saved for the child returned by getActiveChildId(). Any other tracker type returns null
     * without saving.
     */
    public final Moment createMomentFromTimer(SleepSession timerData) {
        Moment moment = null;
        switch (timerData.getTrackerType()) {
            case SLEEPING:
            case CRYING:
                moment = buildTimerMoment((TimerState) timerData);
                saveMoment(moment, database.getDatabase().activeChildDao().getActiveChildId());
                break;
            case NURSING_FEED:
                moment = buildNursingFeedMoment((NursingTimer) timerData);
                saveMoment(moment, database.getDatabase().activeChildDao().getActiveChildId());
                break;
        }
        return moment;
    }

    /**
     * Tooth moments go straight to insert without the id existence check used elsewhere.
     */
    public final long saveDefaultMoment(final Moment moment, final int babyId) {
        final ToothLogEntity entity = toToothEntity(moment, babyId);
        return database.getDatabase().toothDao().insert(entity);
    }

    public final void saveNote(Moment moment, int trackerType, int babyId) {
        final NoteEntity entity = toNoteEntity(moment, trackerType, babyId);
        database.getDatabase().noteDao().insert(entity);
    }

    /**
     * Copies name, relationship and the four unit settings field by field into a new UserProfile;
     * the insert result is narrowed to int.
     */
    public final int saveProfile(final BabySettings profile) {
        final UserProfile entity = new UserProfile();
        entity.setPid(profile.getProfileId());
        entity.setName(profile.getFirstName());
        entity.setLastName(profile.getLastName());
        entity.setRelationship(profile.getRelationship());
        entity.setLengthUnits(profile.getLengthUnit());
        entity.setUnits(profile.getWeightUnit());
        entity.setFeedingUnits(profile.getLiquidUnit());
        entity.setTemperatureUnits(profile.getTemperatureUnit());
        return (int) database.getDatabase().userProfileDao().insert(entity);
    }

    public final long saveVaccineMoment(final VaccineMoment entity, final int babyId) {
        if (database.getDatabase().vaccineDao().exists(entity.getMomentId())) {
            entity.setMomentId(RandomIds.nextPositiveLong());
        }
        final VaccineRecord vaccineRecord = toVaccineEntity(entity, babyId);
        return database.getDatabase().vaccineDao().insert(vaccineRecord);
    }

    /**
     * No existence check; the converted entity is inserted with whatever id the moment has.
     */
    public final long saveYearbookMoment(final YearbookMoment entity, final int babyId) {
        final YearbookEntity yearbookEntity = toYearbookEntity(entity, babyId);
        return database.getDatabase().yearbookDao().insert(yearbookEntity);
    }

    public final LatLngPair toWeightEntity(final MyWeightMoment moment) {
        // Start date is divided by 1000.0, so 90,500 becomes 90.5; a null babyid maps to -1.
        return new LatLngPair(moment.getStartdate() / 1000.0, moment.getWeight(), 0,
                moment.getBabyid() != null ? moment.getBabyid() : -1);
    }

    /**
     * Both side durations come from the timers' elapsed millis. With left 300,000 and right
     * 120,000, duration is 420,000, end is start plus 420,000, and resolveFirstSide picks the side
     * label. The id is 0 so saveMoment assigns one.
     */
    public final NursingFeedMoment buildNursingFeedMoment(final NursingTimer timer) {

        long leftSideDuration = timer.getTimer1ElapsedTimeMillis();
        long rightSideDuration = timer.getTimer2ElapsedTimeMillis();

        final NursingSide side = timer.getRunningTimerSide();

        if (side == NursingSide.LEFT) {
            leftSideDuration = timer.getTimer1ElapsedTimeMillis();
        } else if (side == NursingSide.RIGHT) {
            rightSideDuration = timer.getTimer2ElapsedTimeMillis();
        }

        final long duration = leftSideDuration + rightSideDuration;

        final String sideValue = resolveFirstSide(leftSideDuration, rightSideDuration, timer);

        return new NursingFeedMoment(
                0L,
                timer.getNursingStartTime(),
                timer.getNursingStartTime() + duration,
                duration,
                leftSideDuration,
                rightSideDuration,
                sideValue,
                "",
                0);
    }

    /**
     * The end time is the normalized current time and the duration runs from timer1's start to it;
     * a start of 1,000 and a now of 61,000 give 60,000. A CRYING tracker type yields a
     * CryingMoment; any other yields a SleepMoment.
     */
    public final Moment buildTimerMoment(final TimerState timerState) {

        final long startTime = timerState.getTimer1StartTime();
        final long now = DateTimeHelper.INSTANCE.normalize(DateTime.now()).getMillis();
        final Duration duration =
                new Duration(timerState.getTimer1StartTime(), now);

        return timerState.getTrackerType() == TrackerType.CRYING ?
                new CryingMoment(0L, startTime, now, duration.getMillis(), "") :
                new SleepMoment(0L, startTime, now, duration.getMillis(), "");
    }

    // "left" when only the left side ran, or both ran and the left one started first; "right" otherwise
    public final String resolveFirstSide(long leftSideDuration, long rightSideDuration, NursingTimer timer) {
        // Left 0 and right 5,000 give "right"; left 3,000 and right 2,000, with timer1 starting at
        // 10 and timer2 at 20, give "left"; both zero give "right".
        return (leftSideDuration != 0L || rightSideDuration <= 0L)
                && (leftSideDuration > 0L && rightSideDuration == 0L
                || leftSideDuration > 0L && rightSideDuration > 0L
                && timer.getTimer1StartTime() < timer.getTimer2StartTime()) ? "left"
                : "right";
    }

    /**
     * Replaces an existing id, inserts through FaceADayDao.converter and keeps the insert result
     * as the moment id. Photo sync uses getMediaPhotoPath and sits inside the try, so a failed
     * insert skips it; the exception is reported, not rethrown.
     */
    public final void saveFaceADayMoment(final FaceADayMoment faceADayMoment, final int babyId) {
        try {
            // the DAO calls can throw SQLException without declaring it
            if (false) {
                throw (SQLException) null;
            }
            if (database.getDatabase().faceADayDao().exists(faceADayMoment.getMomentId())) {
                faceADayMoment.setMomentId(RandomIds.nextPositiveLong());
            }
            faceADayMoment.setMomentId(database.getDatabase().faceADayDao().insert(
                    FaceADayDao.converter.toDataModel(faceADayMoment)
            ));
            queuePhotoSync(
                    babyId,
                    faceADayMoment.getMediaPhotoPath(),
                    faceADayMoment.getStartdate());
        } catch (SQLException e) {
            database.getAppInterface().reportException(e);
        }
    }

    public final void savePhotoForMoment(Moment moment, int babyId) {
        // Non-photo moments are ignored. Face-a-day moments go through saveFaceADayMoment, which
        // also queues their photo; every other photo moment queues getPhoto() directly.
        if (moment instanceof PhotoMoment) {
            final Integer trackerType = moment.getTrackerType();
            if (trackerType == null || trackerType != TrackerType.FACE_A_DAY.getTrackerType()) {
                queuePhotoSync(babyId, ((PhotoMoment) moment).getPhoto(), moment.getStartdate());
            } else {
                saveFaceADayMoment((FaceADayMoment) moment, babyId);
            }
        }
    }

    /**
     * Inserts a StateCallback for this baby into activeChildDao, the DAO whose getActiveChildId()
     * supplies the baby for saveMoments and createMomentFromTimer.
     */
    public final void saveBabyDefaults(int babyId) {
        final StateCallback item = new StateCallback();
        item.setBabyId(babyId);
        database.getDatabase().activeChildDao().insert(item);
    }

    public final long saveAppointmentsMoment(final AppointmentsMoment moment, final int babyId) {
        if (database.getDatabase().appointmentDao().exists(moment.getMomentId())) {
            moment.setMomentId(RandomIds.nextPositiveLong());
        }
        final Appointment appointmentEntity = toAppointmentEntity(moment, babyId);
        return database.getDatabase().appointmentDao().insert(appointmentEntity);
    }

    public final void saveMoments(Moment[] moments) {
        // Null entries are skipped, and the active child id is looked up again for each moment.
        for (Moment moment : moments) {
            if (moment != null) {
                saveMoment(moment, database.getDatabase().activeChildDao().getActiveChildId());
            }
        }
    }

    public final long saveMyWeightMoment(final MyWeightMoment moment) {
        // Stays 0 when the insert throws a reported SQLException, so callers get 0 on failure.
        long timestamp = 0;
        final LatLngPair entity = toWeightEntity(moment);
        try {
            // the DAO call can throw SQLException without declaring it
            if (false) {
                throw (SQLException) null;
            }
            timestamp = database.getDatabase().myWeightDao().insert(entity);
        } catch (SQLException e) {
            database.getAppInterface().reportException(e);
        }
        return timestamp;
    }
}
