/*
 * Turns tracker moments into database entities and writes them through the DAOs reached via
 * databaseClient.database, using conversion methods inherited from MomentEntityConverter.
 * saveMoment and updateMoment read the active child id, dispatch on the moment's trackerType to a
 * per-type save method, and then write a tracker record through saveMomentTracker. Growth saves
 * feed back into the baby profile: saveGrowth reads the existing growth record before writing, and
 * refreshBabyProfileFromGrowth copies birth measurements when that record's date equals the
 * profile birthdate. Photo edits maintain a media sync queue and announce the whole queue over
 * rxEventing. Other methods save user and baby profiles, normalizing or rescaling the birthdate on
 * the way.
 */
package unnamed

import com.hp.babyplus.database.dao.GrowthDao
import com.hp.babyplus.events.AWSImageEvent
import com.hp.babyplus.model.AppointmentsMoment
import com.hp.babyplus.model.BottleFeedMoment
import com.hp.babyplus.model.CryingMoment
import com.hp.babyplus.model.DiaryMoment
import com.hp.babyplus.model.DoctorVisitQuestionMoment
import com.hp.babyplus.model.ExpressingMoment
import com.hp.babyplus.model.FaceADayMoment
import com.hp.babyplus.model.GrowthMoment
import com.hp.babyplus.model.MedicationMoment
import com.hp.babyplus.model.MemoriesMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.MyWeightMoment
import com.hp.babyplus.model.NappyMoment
import com.hp.babyplus.model.NursingFeedMoment
import com.hp.babyplus.model.PhotoMoment
import com.hp.babyplus.model.SleepMoment
import com.hp.babyplus.model.SolidFeedMoment
import com.hp.babyplus.model.TemperatureMoment
import com.hp.babyplus.model.TrackerType
import com.hp.babyplus.model.VaccineMoment
import android.database.SQLException
import org.joda.time.DateTime

/**
 * Saves moment models to the database, updates custom models, etc.
 */
class MomentSaver(private val databaseClient: DatabaseClient,
                  private val rxEventing: RxEventing) : MomentEntityConverter() {
    /**
     * The cast throws if moment is null or not a DoctorVisitQuestionMoment; the per-type savers
     * below that cast share this precondition.
     */
    fun saveDoctorVisitQuestion(moment: Moment?, babyid: Int) {
        val doctorVisitQuestionModel: QuestionData = toDoctorVisitQuestionEntity(moment as DoctorVisitQuestionMoment, babyid)
        databaseClient.database.doctorVisitQuestionDao().update(doctorVisitQuestionModel)
    }

    /**
     * Inserts rather than updates, unlike most sibling savers.
     */
    fun saveExpressing(moment: Moment?, babyid: Int) {
        val expressingModel: ExpressingFeed = toExpressingEntity(moment as ExpressingMoment, babyid)
        databaseClient.database.expressingDao().insert(expressingModel)
    }

    /**
     * Uses the converter exposed by FaceADayDao instead of an inherited conversion, and needs no
     * baby id. Only SQLException is caught and reported; a failing cast still propagates.
     */
    fun saveFaceADay(moment: Moment?) {
        try {
            val dao: FaceADayDao = databaseClient.database.faceADayDao()
            val converter = FaceADayDao.converter
            val model: MomentData = converter.toDataModel(moment as FaceADayMoment)
            dao.update(model)
        } catch (e: SQLException) {
            databaseClient.appInterface.reportException(e)
        }
    }

    fun saveGrowth(moment: GrowthMoment, babyid: Int): Long {
        val growthDao: GrowthDao = databaseClient.database.growthDao()
        // Read before the write so that the record refreshBabyProfileFromGrowth sees is the stored
        // one, not the edited one. For a brand-new growth entry this is null and the profile is
        // left alone.
        val existingGrowth: GrowthRecord? = growthDao.findById(moment.momentId)
        // The returned id is what saveMoment assigns back to moment.momentId.
        val growthParseID: Long = growthDao.insertOrUpdateGrowth(moment, babyid)
        refreshBabyProfileFromGrowth(existingGrowth)
        return growthParseID
    }

    /**
     * bytes are passed through unchanged, including null.
     */
    fun saveProfileBlob(profileID: Int, bytes: ByteArray?) {
        databaseClient.database.babyProfileDao().saveBlob(profileID, bytes)
    }

    /**
     * Empty strings mean "no file". Example: current "a.jpg", new "b.jpg": the a.jpg row is
     * removed or flagged for remote deletion, a b.jpg row is queued, and the full queue is
     * announced. Equal names return before any DAO call or event.
     */
    fun syncPhotoQueue(babyid: Int, currentFile: String, newFile: String, startDate: Long) {
        if (currentFile == newFile) {
            return
        }

        // check to see if we need to delete old file
        if (currentFile.length > 0) {
            val photoQueueModel: MediaFile = databaseClient.database.mediaSyncDao().find(babyid, currentFile)
            // An entry that was never uploaded exists only locally, so dropping the row is enough.
            if (photoQueueModel.getUploaded() == 0) {
                // file has not been uploaded, simply remove from queue
                databaseClient.database.mediaSyncDao().delete(photoQueueModel)
            } else {
                // need to delete off AWS
                photoQueueModel.setDeleted(1)
                // Resetting uploaded to 0 together with deleted = 1 leaves the entry pending, so
                // the sync can perform the remote removal.
                photoQueueModel.setUploaded(0)
                databaseClient.database.mediaSyncDao().update(photoQueueModel)
            }
        }

        if (newFile.length > 0) {
            val photoQueueModel: MediaFile = toPhotoUploadEntity(newFile, babyid, startDate)
            databaseClient.database.mediaSyncDao().insert(photoQueueModel)
        }
        // The event carries every queued media row, not just the one changed here, and is sent on
        // channel 2 with SYNC_IMAGE_REQUEST.
        val photoModels: List<*> = databaseClient.database.mediaSyncDao().getAll()

        // announce that we need photos synch'd
        rxEventing.send(2, AWSImageEvent(photoModels, AWSImageEvent.Type.SYNC_IMAGE_REQUEST))
    }

    fun markMediaUploaded(mediaModel: MediaModel) {
        // Matched by filename; when no row matches, nothing is written.
        val photoModel: MediaFile? = databaseClient.database.mediaSyncDao().findByTitle(mediaModel.filename)
        if (photoModel != null) {
            photoModel.setUploaded(1)
            databaseClient.database.mediaSyncDao().update(photoModel)
        }
    }

    /**
     * Does nothing unless the old moment is a PhotoMoment; momentToSave must then be a
     * PhotoMoment, because the later cast throws otherwise.
     */
    fun updatePhotoMoment(moment: Moment?, momentToSave: Moment?, babyid: Int) {
        if ((moment == null) || !(moment is PhotoMoment)) {
            return
        }
        // Copying the id keeps the edited moment tied to the existing database row.
        if (momentToSave != null) {

            // we need the momentID from the database
            momentToSave.momentId = moment.momentId
        }

        // now, let's see if this was a new file, or altered from before and get our queue set appropriately
        syncPhotoQueue(babyid, moment.photo
                ?: "", (momentToSave as PhotoMoment).photo ?: "", momentToSave.startdate)
    }

    /**
     * Written with update, not insert, using the active baby id from the caller.
     */
    fun saveMedication(moment: Moment?, babyid: Int) {
        val medicationModel: MedicationEntity = toMedicationEntity(moment as MedicationMoment, babyid)
        databaseClient.database.medicationDao().update(medicationModel)
    }

    /**
     * Written with update, not insert.
     */
    fun saveMemories(moment: Moment?, babyid: Int) {
        val memoriesModel: MemoriesEntity = toMemoriesEntity(moment as MemoriesMoment, babyid)
        databaseClient.database.memoriesDao().update(memoriesModel)
    }

    /** Saves a moment, including the custom moments, and its moment tracker */
    fun saveMoment(moment: Moment) {
        // The active child id is read on every call, so each save is attributed to whichever child
        // is active at that moment.
        val babyid: Int = databaseClient.database.activeChildDao().getActiveChildId()
        // Types not listed here get no type-specific row, but still reach the tracker write that
        // follows the chain, and trackerType must be non-null there. TOOTH goes through
        // saveDefaultMoment.
        if (moment.trackerType == TrackerType.TOOTH.trackerType) {
            saveDefaultMoment(moment, babyid)
        } else if (moment.trackerType == TrackerType.SLEEPING.trackerType) {
            saveSleep(moment, babyid)
        } else if (moment.trackerType == TrackerType.CRYING.trackerType) {
            saveCrying(moment, babyid)
        } else if (moment.trackerType == TrackerType.NURSING_FEED.trackerType) {
            saveNursingFeed(moment, babyid)
        } else if (moment.trackerType == TrackerType.EXPRESSING.trackerType) {
            saveExpressing(moment, babyid)
        } else if (moment.trackerType == TrackerType.SOLID_FEED.trackerType) {
            saveSolidFeed(moment, babyid)
        } else if (moment.trackerType == TrackerType.BOTTLE_FEED.trackerType) {
            saveBottleFeed(moment, babyid)
        } else if (moment.trackerType == TrackerType.NAPPY.trackerType) {
            saveNappy(moment, babyid)
        } else if (moment.trackerType == TrackerType.GROWTH_WEIGHT.trackerType) {
            // The three growth types share saveGrowth. The returned id is stored on the moment
            // before the tracker record is built from it.
            moment.momentId = saveGrowth(moment as GrowthMoment, babyid)
        } else if (moment.trackerType == TrackerType.GROWTH_HEIGHT.trackerType) {
            moment.momentId = saveGrowth(moment as GrowthMoment, babyid)
        } else if (moment.trackerType == TrackerType.GROWTH_HEAD.trackerType) {
            moment.momentId = saveGrowth(moment as GrowthMoment, babyid)
        } else if (moment.trackerType == TrackerType.TEMPERATURE.trackerType) {
            saveTemperature(moment, babyid)
        } else if (moment.trackerType == TrackerType.APPOINTMENTS.trackerType) {
            saveAppointments(moment, babyid)
        } else if (moment.trackerType == TrackerType.FACE_A_DAY.trackerType) {
            saveFaceADay(moment)
        }

        // save momentTracker
        saveMomentTracker(moment, moment.trackerType!!, babyid)
    }

    /** Updates a moment, including the custom moments, and its moment tracker */
    fun updateMoment(moment: Moment?, newMoment: Moment) {
        // Handles a different set of tracker types than saveMoment. moment is the previous version
        // and is null for a new entry.
        val babyid: Int = databaseClient.database.activeChildDao().getActiveChildId()

        // check for tracker overrides
        if (newMoment.trackerType == TrackerType.MY_WEIGHT.trackerType) {
            if (moment != null) {
                (moment as MyWeightMoment).babyid = babyid
            }
            (newMoment as MyWeightMoment).babyid = babyid
            // The baby id is stamped on both versions first, because saveMyWeight converts each of
            // them.
            saveMyWeight(moment, newMoment)
        } else if (newMoment.trackerType == TrackerType.MEDICATION.trackerType) {
            saveMedication(newMoment, babyid)
        } else if (newMoment.trackerType == TrackerType.VACCINE.trackerType) {
            saveVaccine(newMoment, babyid)
        } else if (newMoment.trackerType == TrackerType.DIARY.trackerType) {
            saveDiary(newMoment, babyid)
        } else if (newMoment.trackerType == TrackerType.MEMORIES.trackerType) {
            saveMemories(newMoment, babyid)
        } else if (newMoment.trackerType == TrackerType.APPOINTMENTS.trackerType) {
            saveAppointments(newMoment, babyid)
        } else if (newMoment.trackerType == TrackerType.DOCTOR_VISIT_QUESTION.trackerType) {
            saveDoctorVisitQuestion(newMoment, babyid)
        }

        // if this was an edit + PhotoMoment, we'll need to track things
        if ((moment != null) && (moment is PhotoMoment)) {

            // we need the momentID from the database
            newMoment.momentId = moment.momentId
            // newMoment already carries the old id here. updatePhotoMoment copies it again and
            // then updates the photo sync queue.
            updatePhotoMoment(moment, newMoment, babyid)
        }

        // Moment tracker updates
        if ((moment != null) &&
                (moment.trackerType != TrackerType.DIARY.trackerType) &&
                (moment.trackerType != TrackerType.MY_WEIGHT.trackerType) &&
                (moment.trackerType != TrackerType.DOCTOR_VISIT_QUESTION.trackerType)) {
            // Runs only when a previous moment exists and its type is not DIARY, MY_WEIGHT or
            // DOCTOR_VISIT_QUESTION, so a brand-new moment gets no tracker row from this method.
            saveMomentTracker(newMoment, newMoment.trackerType!!, babyid)
        }
    }

    fun saveMyWeight(moment: Moment?, momentToSave: MyWeightMoment) {
        val myWeightDao: MyWeightDao = databaseClient.database.myWeightDao()
        val converter = MyWeightDao.converter
        val myWeightModel: LatLngPair = converter.fromMoment(momentToSave)

        // A changed start date means a different entry. Otherwise the new model is simply
        // inserted, including when there is no previous moment.
        if (moment != null && moment.startdate != momentToSave.startdate) {
            // date changed: create the new entry, then remove the previous one
            val previousModel: LatLngPair = converter.fromMoment(moment as MyWeightMoment)
            // The old entry is deleted only after the insert returns a positive id, so a failed
            // insert leaves the previous weight in place.
            if (myWeightDao.insert(myWeightModel) > 0L) {
                myWeightDao.delete(previousModel)
            }
        } else {
            myWeightDao.insert(myWeightModel)
        }
    }

    /**
     * Nappy rows are written with update.
     */
    fun saveNappy(moment: Moment?, babyid: Int) {
        val nappyModel: NappyEntity = toNappyEntity(moment as NappyMoment, babyid)
        databaseClient.database.nappyDao().update(nappyModel)
    }

    /**
     * Nursing feed rows are written with update.
     */
    fun saveNursingFeed(moment: Moment?, babyid: Int) {
        val nursingFeedModel: NursingFeedEntity = toNursingFeedEntity(moment as NursingFeedMoment, babyid)
        databaseClient.database.nursingFeedDao().update(nursingFeedModel)
    }

    /**
     * Returns the DAO's update result, or 0 when an exception was caught and reported.
     */
    fun saveProfile(profile: UserProfile): Int {
        var result: Int = 0
        try {
            result = databaseClient.database.userProfileDao().update(profile)
        } catch (e: Exception) {
            databaseClient.appInterface.reportException(e)
        }
        return result
    }

    /**
     * Copies the settings field by field into a fresh UserProfile. A null pushNotifications
     * becomes false. Unlike saveProfile, exceptions are not caught here.
     */
    fun saveUserData(userDataModel: BabySettings) {
        val profile = UserProfile()
        profile.setPid(userDataModel.getProfileId())
        profile.setName(userDataModel.getFirstName())
        profile.setLastName(userDataModel.getLastName())
        profile.setRelationship(userDataModel.getRelationship())
        profile.setLengthUnits(userDataModel.getLengthUnit())
        profile.setUnits(userDataModel.getWeightUnit())
        profile.setFeedingUnits(userDataModel.getLiquidUnit())
        profile.setTemperatureUnits(userDataModel.getTemperatureUnit())
        profile.setPushNotification(userDataModel.pushNotifications ?: false)
        profile.setPhoto(userDataModel.getProfilePic())
        databaseClient.database.userProfileDao().update(profile)
    }

    /**
     * Sleep rows are written with update.
     */
    fun saveSleep(moment: Moment?, babyid: Int) {
        val sleepModel: SampleRange = toSleepEntity(moment as SleepMoment, babyid)
        databaseClient.database.sleepDao().update(sleepModel)
    }

    /**
     * Solid feed rows are written with update.
     */
    fun saveSolidFeed(moment: Moment?, babyid: Int) {
        val solidFeedModel: SolidFeedEntity = toSolidFeedEntity(moment as SolidFeedMoment, babyid)
        databaseClient.database.solidFeedDao().update(solidFeedModel)
    }

    /**
     * Temperature rows are written with update.
     */
    fun saveTemperature(moment: Moment?, babyid: Int) {
        val myTemperatureModel: Measurement = toTemperatureEntity(moment as TemperatureMoment, babyid)
        databaseClient.database.temperatureDao().update(myTemperatureModel)
    }

    /**
     * No cast is made, so moment goes to toToothEntity as given; saveMoment routes TOOTH moments
     * here.
     */
    fun saveDefaultMoment(moment: Moment?, babyid: Int) {
        val defaultModel: ToothLogEntity = toToothEntity(moment, babyid)
        databaseClient.database.toothDao().update(defaultModel)
    }

    /**
     * Inserts a new tracker row on each call; no existing row is looked up first.
     */
    fun saveMomentTracker(moment: Moment?, trackerType: Int, babyid: Int) {
        val trackerModel: NoteEntity = toNoteEntity(moment, trackerType, babyid)
        databaseClient.database.noteDao().insert(trackerModel)
    }

    /**
     * Unlike the other per-type savers, this one writes its tracker record itself.
     */
    fun saveVaccine(moment: Moment?, babyid: Int) {
        val vaccineMoment: VaccineMoment = moment as VaccineMoment
        val vaccineModel: VaccineRecord = toVaccineEntity(vaccineMoment, babyid)
        databaseClient.database.vaccineDao().update(vaccineModel)
        saveMomentTracker(moment, vaccineMoment.trackerType!!, babyid)
    }

    /** Sync baby profile with growth data */
    fun refreshBabyProfileFromGrowth(growth: GrowthRecord?) {
        // Acts only when the growth record's date, as a Double, exactly equals the stored
        // birthdate. Example: birthdate 1500000000.0 and growth date 1500000000 match; any
        // difference skips the update.
        if (growth != null) {
            val babyProfile: BabyProfile = databaseClient.database.babyProfileDao().getById(growth.getBabyId())
            if (babyProfile.birthdate == growth.date.toDouble()) {
                updateBabyProfileFromGrowth(babyProfile)
            }
        }
    }

    /** Deletes the profile with the given parse id */
    fun deleteProfile(parseID: String) {
        // Delegates to the user profile DAO's updateTheme with the parse id; no other DAO is
        // called.
        databaseClient.database.userProfileDao().updateTheme(parseID)
    }

    /**
     * Appointment rows are written with update.
     */
    fun saveAppointments(moment: Moment?, babyid: Int) {
        val appointmentsModel: Appointment = toAppointmentEntity(moment as AppointmentsMoment, babyid)
        databaseClient.database.appointmentDao().update(appointmentsModel)
    }

    fun saveBabyProfile(babyProfile: BabyProfile) {
        // Divides by 1000 in place on the caller's object. Example: 1500000000000.0 becomes
        // 1500000000.0 before the update.
        babyProfile.birthdate = babyProfile.birthdate / 1000
        databaseClient.database.babyProfileDao().update(babyProfile)
    }

    fun saveBabyProfileNormalized(babyProfile: BabyProfile, usePrevious: Boolean) {
        // Interprets birthdate as epoch milliseconds, truncates it to the start of that day in the
        // default time zone, and stores seconds. Example: a 14:30 birth time becomes that day's
        // midnight divided by 1000.0.
        val profileStartOfDay: Double = DateTime(babyProfile.birthdate.toLong()).withTimeAtStartOfDay().millis / 1000.0
        babyProfile.birthdate = profileStartOfDay
        // Growth data is synced from the profile for the active child, not for any id on the
        // profile, and this happens regardless of usePrevious.
        val activeBabyId: Int = databaseClient.database.activeChildDao().getActiveChildId()

        // important to sync profile with associated growth data
        databaseClient.database.growthDao().syncFromBabyProfile(activeBabyId, babyProfile)
        // When usePrevious is true, the normalized birthdate is set on the object but the profile
        // row is not written.
        if (!usePrevious) {
            databaseClient.database.babyProfileDao().update(babyProfile)
        }
    }

    fun updateBabyProfileFromGrowth(babyProfile: BabyProfile) {
        // The birthdate is stored in seconds but multiplied back by 1000 for getDayBounds.
        // Example: 1500000000000.0 becomes 1500000000.0 here, and 1500000000000 is passed to the
        // lookup.
        babyProfile.birthdate = babyProfile.birthdate / 1000
        val activeBabyId: Int = databaseClient.database.activeChildDao().getActiveChildId()
        val growthDao: GrowthDao = databaseClient.database.growthDao()

        // get growth entry for baby profile startdate
        val profileBounds: Pair<Long, Long> = growthDao.getDayBounds(babyProfile.birthdate.toLong() * 1000)
        // Looks for a growth record of the active child within the day containing the birthdate.
        val growth: GrowthRecord? = growthDao.findByProfileAndDateRange(
                activeBabyId,
                profileBounds.first,
                profileBounds.second)
        if (growth != null) {
            babyProfile.birthweight = growth.weight
            babyProfile.birthlength = growth.height
            babyProfile.birthhead = growth.head
        } else {
            babyProfile.birthweight = 0.0
            babyProfile.birthlength = 0.0
            babyProfile.birthhead = 0.0
        }
        databaseClient.database.babyProfileDao().update(babyProfile)
    }

    /**
     * Bottle feed rows are written with update.
     */
    fun saveBottleFeed(moment: Moment?, babyid: Int) {
        val bottleFeedModel: BottleFeedEntity = toBottleFeedEntity(moment as BottleFeedMoment, babyid)
        databaseClient.database.bottleFeedDao().update(bottleFeedModel)
    }

    /**
     * Crying rows are written with update.
     */
    fun saveCrying(moment: Moment?, babyid: Int) {
        val cryingModel: WeightedSample = toCryingEntity(moment as CryingMoment, babyid)
        databaseClient.database.cryingDao().update(cryingModel)
    }

    /**
     * Diary rows are written with update; updateMoment skips the tracker write for this type.
     */
    fun saveDiary(moment: Moment?, babyid: Int) {
        val diaryModel: LogEntry = toDiaryEntity(moment as DiaryMoment, babyid)
        databaseClient.database.diaryDao().update(diaryModel)
    }
}
