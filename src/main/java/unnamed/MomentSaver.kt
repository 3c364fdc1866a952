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
import java.sql.SQLException
import org.joda.time.DateTime

/**
 * Saves moment models to the database, updates custom models, etc.
 */
class MomentSaver(private val databaseClient: DatabaseClient,
                  private val rxEventing: RxEventing) : SaverBase() {
    fun saveDoctorVisitQuestion(moment: Moment?, babyid: Int) {
        // The moment must be the matching subtype, as in every save method below; a wrong type
        // throws ClassCastException.
        val doctorVisitQuestionModel: Question = buildQuestion(moment as DoctorVisitQuestionMoment, babyid)
        databaseClient.database.questionDao.save(doctorVisitQuestionModel)
    }

    fun saveExpressing(moment: Moment?, babyid: Int) {
        val expressingModel: Expressing = buildExpressing(moment as ExpressingMoment, babyid)
        databaseClient.database.expressingDao.insert(expressingModel)
    }

    fun saveFaceADay(moment: Moment?) {
        try {
            val dao: FaceADayModelDao = databaseClient.database.faceADayDao
            val converter = FaceADayModelDao.converter
            val model: FaceADayModel = converter.toDataModel(moment as FaceADayMoment)
            dao.remove(model)
        } catch (e: SQLException) {
            databaseClient.appInterface.logException(e)
        }
    }

    fun saveGrowth(moment: GrowthMoment, babyid: Int): Long {
        val growthDao: GrowthDao = databaseClient.database.growthDao
        // Read the row before writing, so the profile refresh below works from the stored date and
        // baby id as they were before this save.
        val existingGrowth: GrowthRow? = growthDao.findById(moment.getMomentId())
        val growthParseID: Long = growthDao.insertOrUpdateGrowth(moment, babyid)
        // Only refreshes when that earlier row existed; a brand-new growth entry never touches the
        // profile here.
        refreshBabyProfileFromGrowth(existingGrowth)
        return growthParseID
    }

    fun saveProfileBlob(profileID: Int, bytes: ByteArray?) {
        databaseClient.database.babyDao.saveBlob(profileID, bytes)
    }

    fun syncPhotoQueue(babyid: Int, currentFile: String, newFile: String, startDate: Long) {
        // Same file means nothing to queue and no sync event; an empty string stands for no file.
        if (currentFile == newFile) {
            return
        }

        // check to see if we need to delete old file
        if (currentFile.length > 0) {
            val photoQueueModel: PhotoQueueModel = databaseClient.database.photoQueueDao.find(babyid, currentFile)
            if (photoQueueModel.getUploaded() == 0) {
                // file has not been uploaded, simply remove from queue
                databaseClient.database.photoQueueDao.delete(photoQueueModel)
            } else {
                // need to delete off AWS
                photoQueueModel.setDeleted(1)
                // Resetting uploaded to 0 keeps the row pending so the sync run handles the
                // deletion.
                photoQueueModel.setUploaded(0)
                databaseClient.database.photoQueueDao.update(photoQueueModel)
            }
        }

        if (newFile.length > 0) {
            val photoQueueModel: PhotoQueueModel = buildPhoto(newFile, babyid, startDate)
            databaseClient.database.photoQueueDao.insert(photoQueueModel)
        }
        // The event carries the whole queue, not just the rows changed here.
        val photoModels: List<PhotoQueueModel> = databaseClient.database.photoQueueDao.getAll()

        // announce that we need photos synch'd
        rxEventing.send(2, AWSImageEvent(photoModels, AWSImageEvent.Type.SYNC_IMAGE_REQUEST))
    }

    fun markMediaUploaded(mediaModel: MediaModel) {
        val photoModel: PhotoQueueModel? = databaseClient.database.photoQueueDao.findByFilename(mediaModel.getFilename())
        // A filename with no queue row is ignored.
        if (photoModel != null) {
            photoModel.setUploaded(1)
            databaseClient.database.photoQueueDao.update(photoModel)
        }
    }

    fun updatePhotoMoment(moment: Moment?, momentToSave: Moment?, babyid: Int) {
        // Only photo moments use the upload queue; any other type leaves it untouched.
        if ((moment == null) || !(moment is PhotoMoment)) {
            return
        }
        if (momentToSave != null) {

            // we need the momentID from the database
            momentToSave.setMomentId(moment.getMomentId())
        }

        // now, let's see if this was a new file, or altered from before and get our queue set appropriately
        syncPhotoQueue(babyid, moment.getPhoto()
                ?: "", (momentToSave as PhotoMoment).getPhoto() ?: "", momentToSave.getStartdate())
    }

    fun saveMedication(moment: Moment?, babyid: Int) {
        val medicationModel: Medication = buildMedication(moment as MedicationMoment, babyid)
        databaseClient.database.medicationDao.save(medicationModel)
    }

    fun saveMemories(moment: Moment?, babyid: Int) {
        val memoriesModel: Memories = buildMemories(moment as MemoriesMoment, babyid)
        databaseClient.database.memoriesDao.save(memoriesModel)
    }

    /** Saves a moment, including the custom moments, and its moment tracker */
    fun saveMoment(moment: Moment) {
        // Every moment saved here is filed under the currently active baby.
        val babyid: Int = databaseClient.database.activeBabyDao.activeBabyId
        if (moment.getTrackerType() == TrackerType.TOOTH.trackerType) {
            saveDefaultMoment(moment, babyid)
        } else if (moment.getTrackerType() == TrackerType.SLEEPING.trackerType) {
            saveSleep(moment, babyid)
        } else if (moment.getTrackerType() == TrackerType.CRYING.trackerType) {
            saveCrying(moment, babyid)
        } else if (moment.getTrackerType() == TrackerType.NURSING_FEED.trackerType) {
            saveNursingFeed(moment, babyid)
        } else if (moment.getTrackerType() == TrackerType.EXPRESSING.trackerType) {
            saveExpressing(moment, babyid)
        } else if (moment.getTrackerType() == TrackerType.SOLID_FEED.trackerType) {
            saveSolidFeed(moment, babyid)
        } else if (moment.getTrackerType() == TrackerType.BOTTLE_FEED.trackerType) {
            saveBottleFeed(moment, babyid)
        } else if (moment.getTrackerType() == TrackerType.NAPPY.trackerType) {
            saveNappy(moment, babyid)
        } else if (moment.getTrackerType() == TrackerType.GROWTH_WEIGHT.trackerType) {
            // The growth id returned by the save replaces the moment id, and the tracker saved
            // below then uses that id.
            moment.setMomentId(saveGrowth(moment as GrowthMoment, babyid))
        } else if (moment.getTrackerType() == TrackerType.GROWTH_HEIGHT.trackerType) {
            moment.setMomentId(saveGrowth(moment as GrowthMoment, babyid))
        } else if (moment.getTrackerType() == TrackerType.GROWTH_HEAD.trackerType) {
            moment.setMomentId(saveGrowth(moment as GrowthMoment, babyid))
        } else if (moment.getTrackerType() == TrackerType.TEMPERATURE.trackerType) {
            saveTemperature(moment, babyid)
        } else if (moment.getTrackerType() == TrackerType.APPOINTMENTS.trackerType) {
            saveAppointments(moment, babyid)
        } else if (moment.getTrackerType() == TrackerType.FACE_A_DAY.trackerType) {
            saveFaceADay(moment)
        }

        // save momentTracker
        saveMomentTracker(moment, moment.getTrackerType()!!, babyid)
    }

    /** Updates a moment, including the custom moments, and its moment tracker */
    fun updateMoment(moment: Moment?, newMoment: Moment) {
        val babyid: Int = databaseClient.database.activeBabyDao.activeBabyId

        // check for tracker overrides
        if (newMoment.getTrackerType() == TrackerType.MY_WEIGHT.trackerType) {
            // Both old and new weight moments carry the active baby id, so the previous model
            // built for deletion matches the new one.
            if (moment != null) {
                (moment as MyWeightMoment).setBabyid(babyid)
            }
            (newMoment as MyWeightMoment).setBabyid(babyid)
            saveMyWeight(moment, newMoment)
        } else if (newMoment.getTrackerType() == TrackerType.MEDICATION.trackerType) {
            saveMedication(newMoment, babyid)
        } else if (newMoment.getTrackerType() == TrackerType.VACCINE.trackerType) {
            saveVaccine(newMoment, babyid)
        } else if (newMoment.getTrackerType() == TrackerType.DIARY.trackerType) {
            saveDiary(newMoment, babyid)
        } else if (newMoment.getTrackerType() == TrackerType.MEMORIES.trackerType) {
            saveMemories(newMoment, babyid)
        } else if (newMoment.getTrackerType() == TrackerType.APPOINTMENTS.trackerType) {
            saveAppointments(newMoment, babyid)
        } else if (newMoment.getTrackerType() == TrackerType.DOCTOR_VISIT_QUESTION.trackerType) {
            saveDoctorVisitQuestion(newMoment, babyid)
        }

        // if this was an edit + PhotoMoment, we'll need to track things
        if ((moment != null) && (moment is PhotoMoment)) {

            // we need the momentID from the database
            newMoment.setMomentId(moment.getMomentId())
            updatePhotoMoment(moment, newMoment, babyid)
        }

        // Moment tracker updates
        if ((moment != null) &&
                (moment.getTrackerType() != TrackerType.DIARY.trackerType) &&
                (moment.getTrackerType() != TrackerType.MY_WEIGHT.trackerType) &&
                (moment.getTrackerType() != TrackerType.DOCTOR_VISIT_QUESTION.trackerType)) {
            // New moments (moment null) get no tracker here, and neither do diary, my weight or
            // doctor visit question, checked by the old moment's type.
            saveMomentTracker(newMoment, newMoment.getTrackerType()!!, babyid)
        }
    }

    fun saveMyWeight(moment: Moment?, momentToSave: MyWeightMoment) {
        val myWeightDao: MyWeightDao = databaseClient.database.myWeightDao
        val converter = MyWeightDao.converter
        val myWeightModel: MyWeightModel = converter.toDataModel(momentToSave)

        if (moment != null && moment.getStartdate() != momentToSave.getStartdate()) {
            // date changed: create the new entry, then remove the previous one
            val previousModel: MyWeightModel = converter.toDataModel(moment as MyWeightMoment)
            // Delete the previous entry only after create reports a positive result, so a failed
            // insert never loses the old weight entry.
            if (myWeightDao.create(myWeightModel) > 0L) {
                myWeightDao.delete(previousModel)
            }
        } else {
            // Same date, or no previous moment: one write that inserts or updates in place.
            myWeightDao.createOrUpdate(myWeightModel)
        }
    }

    fun saveNappy(moment: Moment?, babyid: Int) {
        val nappyModel: Nappy = buildNappy(moment as NappyMoment, babyid)
        databaseClient.database.nappyDao.save(nappyModel)
    }

    fun saveNursingFeed(moment: Moment?, babyid: Int) {
        val nursingFeedModel: NursingFeed = buildNursingFeed(moment as NursingFeedMoment, babyid)
        databaseClient.database.nursingFeedDao.save(nursingFeedModel)
    }

    fun saveProfile(profile: BabyProfile): Int {
        var result: Int = 0
        try {
            result = databaseClient.database.profileDao.save(profile)
        } catch (e: Exception) {
            databaseClient.appInterface.logException(e)
        }
        return result
    }

    fun saveUserData(userDataModel: Profile) {
        val profile = BabyProfile()
        profile.setProfileId(userDataModel.getProfileId())
        profile.setFirstName(userDataModel.getFirstName())
        profile.setLastName(userDataModel.getLastName())
        profile.setRelationship(userDataModel.getRelationship())
        profile.setLengthUnit(userDataModel.getLengthUnit())
        profile.setWeightUnit(userDataModel.getWeightUnit())
        profile.setLiquidUnit(userDataModel.getLiquidUnit())
        profile.setTemperatureUnit(userDataModel.getTemperatureUnit())
        // A missing push setting is stored as off.
        profile.setPushNotifications(userDataModel.isPushNotifications() ?: false)
        profile.setProfilePic(userDataModel.getProfilePic())
        // Unlike saveProfile, failures here propagate to the caller.
        databaseClient.database.profileDao.save(profile)
    }

    fun saveSleep(moment: Moment?, babyid: Int) {
        val sleepModel: Sleep = buildSleep(moment as SleepMoment, babyid)
        databaseClient.database.sleepDao.save(sleepModel)
    }

    fun saveSolidFeed(moment: Moment?, babyid: Int) {
        val solidFeedModel: SolidFeed = buildSolidFeed(moment as SolidFeedMoment, babyid)
        databaseClient.database.solidFeedDao.save(solidFeedModel)
    }

    fun saveTemperature(moment: Moment?, babyid: Int) {
        val myTemperatureModel: Temperature = buildTemperature(moment as TemperatureMoment, babyid)
        databaseClient.database.temperatureDao.save(myTemperatureModel)
    }

    fun saveDefaultMoment(moment: Moment?, babyid: Int) {
        val defaultModel: DefaultModel = buildDefaultMoment(moment, babyid)
        databaseClient.database.defaultDao.save(defaultModel)
    }

    fun saveMomentTracker(moment: Moment?, trackerType: Int, babyid: Int) {
        val trackerModel: TrackerModel = buildTracker(moment, trackerType, babyid)
        databaseClient.database.trackerDao.save(trackerModel)
    }

    fun saveVaccine(moment: Moment?, babyid: Int) {
        val vaccineMoment: VaccineMoment = moment as VaccineMoment
        val vaccineModel: Vaccine = buildVaccine(vaccineMoment, babyid)
        databaseClient.database.vaccineDao.save(vaccineModel)
        // Vaccine writes its own tracker, so a new vaccine moment gets one even though
        // updateMoment skips trackers when moment is null.
        saveMomentTracker(moment, vaccineMoment.getTrackerType()!!, babyid)
    }

    /** Sync baby profile with growth data */
    fun refreshBabyProfileFromGrowth(growth: GrowthRow?) {
        if (growth != null) {
            val babyProfile: Baby = databaseClient.database.babyDao.getBaby(growth.getBabyId())
            // Compared as Double, so the growth date must equal the stored birth date exactly.
            if (babyProfile.getBirthDate() == growth.getDate().toDouble()) {
                updateBabyProfileFromGrowth(babyProfile)
            }
        }
    }

    /** Deletes the profile with the given parse id */
    fun deleteProfile(parseID: String) {
        databaseClient.database.profileDao.delete(parseID)
    }

    fun saveAppointments(moment: Moment?, babyid: Int) {
        val appointmentsModel: Appointments = buildAppointment(moment as AppointmentsMoment, babyid)
        databaseClient.database.appointmentsDao.save(appointmentsModel)
    }

    fun saveBabyProfile(babyProfile: Baby) {
        // Converts milliseconds to seconds, e.g. 1,700,000,000,000 becomes 1,700,000,000. Calling
        // twice on the same object divides again.
        babyProfile.setBirthDate(babyProfile.getBirthDate() / 1000)
        databaseClient.database.babyDao.save(babyProfile)
    }

    fun saveBabyProfileNormalized(babyProfile: Baby, usePrevious: Boolean) {
        // Truncates to midnight in the default time zone, then stores seconds: a birth time at
        // 14:30 becomes 00:00 of that local day, divided by 1000.0. Expects birthDate in
        // milliseconds.
        val profileStartOfDay: Double = DateTime(babyProfile.getBirthDate().toLong()).withTimeAtStartOfDay().millis / 1000.0
        babyProfile.setBirthDate(profileStartOfDay)
        val activeBabyId: Int = databaseClient.database.activeBabyDao.activeBabyId

        // important to sync profile with associated growth data
        databaseClient.database.growthDao.updateFromBabyProfile(activeBabyId, babyProfile)
        if (!usePrevious) {
            databaseClient.database.babyDao.save(babyProfile)
        }
    }

    fun updateBabyProfileFromGrowth(babyProfile: Baby) {
        babyProfile.setBirthDate(babyProfile.getBirthDate() / 1000)
        val activeBabyId: Int = databaseClient.database.activeBabyDao.activeBabyId
        val growthDao: GrowthDao = databaseClient.database.growthDao

        // get growth entry for baby profile startdate
        val profileBounds: Pair<Long, Long> = growthDao.getDayBounds(babyProfile.getBirthDate().toLong() * 1000)
        val growth: GrowthRow? = growthDao.findByProfileAndDateRange(
                activeBabyId,
                profileBounds.first,
                profileBounds.second)
        if (growth != null) {
            babyProfile.setWeight(growth.getWeight())
            babyProfile.setHeight(growth.getHeight())
            babyProfile.setHeadCircumference(growth.getHeadCircumference())
        } else {
            // No growth row in that day resets all three measurements to zero rather than keeping
            // the old values.
            babyProfile.setWeight(0.0)
            babyProfile.setHeight(0.0)
            babyProfile.setHeadCircumference(0.0)
        }
        databaseClient.database.babyDao.save(babyProfile)
    }

    fun saveBottleFeed(moment: Moment?, babyid: Int) {
        val bottleFeedModel: BottleFeed = buildBottleFeed(moment as BottleFeedMoment, babyid)
        databaseClient.database.bottleFeedDao.save(bottleFeedModel)
    }

    fun saveCrying(moment: Moment?, babyid: Int) {
        val cryingModel: Crying = buildCrying(moment as CryingMoment, babyid)
        databaseClient.database.cryingDao.save(cryingModel)
    }

    fun saveDiary(moment: Moment?, babyid: Int) {
        val diaryModel: Diary = buildDiary(moment as DiaryMoment, babyid)
        databaseClient.database.diaryDao.save(diaryModel)
    }
}
