/*
 * Removes a baby's tracked moments from the local database and keeps photo sync records in step.
 * deleteMoment reads the active child id, picks a per-type method by tracker type, and that method
 * builds a database entity with the inherited MomentEntityConverter and deletes it through the
 * matching DAO. It then deletes any attached note and updates the photo's media sync row. Growth
 * moments share one row per day holding weight, height and head, so removing one measurement
 * either deletes the row or rewrites it without that value. deleteAllForBaby and deleteTracker
 * clear whole tables for one baby instead of single moments.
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
import com.hp.babyplus.model.MilestoneMoment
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
import com.hp.babyplus.model.YearbookMoment

import java.io.File
import android.database.SQLException

import org.joda.time.DateTime

/**
 * Deletes each moment through the DAO for its tracker type and posts image sync requests through
 * rxEventing.
 */
class MomentDeleter(val databaseClient: DatabaseClient,
                  val rxEventing: RxEventing) : MomentEntityConverter() {


    /**
     * Each single-type delete method below follows this pattern. It casts the moment to its
     * concrete type, which throws ClassCastException for any other type. It then converts the
     * moment with profileId as the owner and passes the entity to that type's DAO delete.
     */
    fun deleteExpressing(selectedMoment: Moment, profileId: Int) {
        val expressingMoment = this.toExpressingEntity(selectedMoment as ExpressingMoment, profileId)
        this.databaseClient.database.expressingDao().delete(expressingMoment)
    }

    /**
     * deleteMoment calls this with FaceADayDao's converter output and ignores the returned count.
     */
    fun deleteFaceADay(momentData: MomentData): Int {
        return try {
            // Returns the delete's result. When the delete throws SQLException, reports it and
            // returns 0 instead. Other exceptions propagate.
            this.databaseClient.database.faceADayDao().delete(momentData)
        }
        catch (exc: SQLException) {
            this.databaseClient.appInterface.reportException(exc)
            // The delete failed, so nothing was removed
            0
        }
    }

    /**
     * Removes only the head measurement from the day's growth row; with a null row nothing
     * happens. A moment whose start equals the birthday's start of day also resets the profile's
     * birth head to 0.0 and saves the profile.
     */
    fun deleteGrowthHead(growthRecord: GrowthRecord?, selectedMoment: Moment, profile: BabyProfile, growthDao: GrowthDao, profileId: Int) {

        if (growthRecord != null) {
            if (isStartOnBirthday(selectedMoment, profile)) {
                profile.birthhead = 0.0
                this.saveBabyProfile(profile)
            }

            // Here totalRecords holds the row's weight and headRecords its height, the two
            // measurements other than head. The row is deleted only when both are null or both are
            // 0.0. A mix such as weight null and height 0.0 goes to the rewrite branch.
            val totalRecords = growthRecord.weight
            val headRecords = growthRecord.height
            if (headRecords == null && totalRecords == null) {
                growthDao.delete(growthRecord)
            } else if (headRecords == 0.0 && totalRecords == 0.0) {
                growthDao.delete(growthRecord)
            } else {
                // The rewrite upserts the moment with head nulled, then restores head so the
                // caller's moment object is left as it came in.
                val growthMoment = selectedMoment as GrowthMoment
                val head = growthMoment.head
                growthMoment.head = null
                growthDao.insertOrUpdateGrowth(growthMoment, profileId)
                growthMoment.head = head
            }
        }
    }

    /**
     * Same steps as deleteGrowthHead, but for height: the birth length is reset, and the row's
     * weight and head decide between deleting and rewriting.
     */
    fun deleteGrowthHeight(growthRecord: GrowthRecord?, selectedMoment: Moment, profile: BabyProfile, growthDao: GrowthDao, profileId: Int) {
        if (growthRecord != null) {
            if (isStartOnBirthday(selectedMoment, profile)) {
                profile.birthlength = 0.0
                this.saveBabyProfile(profile)
            }

            val totalRecords = growthRecord.weight
            val heightRecords = growthRecord.head
            if (heightRecords == null && totalRecords == null) {
                growthDao.delete(growthRecord)
            } else if (heightRecords == 0.0 && totalRecords == 0.0) {
                growthDao.delete(growthRecord)
            } else {
                val growthMoment = selectedMoment as GrowthMoment
                val height = growthMoment.height
                growthMoment.height = null
                growthDao.insertOrUpdateGrowth(growthMoment, profileId)
                growthMoment.height = height
            }
        }
    }

    /**
     * Same steps for weight. Example: a row with height 52.0 and head null matches neither delete
     * condition. The moment is therefore upserted with weight null, which keeps 52.0 and clears
     * the weight, and the moment's weight is then put back.
     */
    fun deleteGrowthWeight(growthRecord: GrowthRecord?, selectedMoment: Moment, profile: BabyProfile, growthDao: GrowthDao, profileId: Int) {

        if (growthRecord != null) {
            if (isStartOnBirthday(selectedMoment, profile)) {
                profile.birthweight = 0.0
                this.saveBabyProfile(profile)
            }

            val totalRecords = growthRecord.height
            val weightRecords = growthRecord.head
            if (weightRecords == null && totalRecords == null) {
                growthDao.delete(growthRecord)
            } else if (weightRecords == 0.0 && totalRecords == 0.0) {
                growthDao.delete(growthRecord)
            } else {
                val growthMoment = selectedMoment as GrowthMoment
                val weight = growthMoment.weight
                growthMoment.weight = null
                growthDao.insertOrUpdateGrowth(growthMoment, profileId)
                growthMoment.weight = weight
            }
        }
    }

    /**
     * Finds the growth row for the moment's day and hands it, with the active child's profile, to
     * the handler for the moment's growth tracker type. Other tracker types fall through with no
     * effect.
     */
    fun deleteGrowth(selectedMoment: Moment, profileId: Int) {
        val growthDao = this.databaseClient.database.growthDao()
        // The profile is loaded for the active child, while the row lookup uses profileId;
        // deleteMoment passes the active child id for both.
        val baby = MomentRepository(this.databaseClient).getChildRecord(databaseClient.database.activeChildDao().getActiveChildId())
        // getDayBounds returns a pair that is destructured into the range passed to
        // findByProfileAndDateRange. The lookup may return null, and the handlers then do nothing.
        val (t, t1) = growthDao.getDayBounds(selectedMoment.startdate)
        val growthRecord: GrowthRecord? = growthDao.findByProfileAndDateRange(profileId, t, t1)
        var trackerType = TrackerType.Companion.getType(selectedMoment.trackerType)
        when (trackerType) {
            TrackerType.GROWTH_WEIGHT -> this.deleteGrowthWeight(growthRecord, selectedMoment, baby, growthDao, profileId)
            TrackerType.GROWTH_HEIGHT -> this.deleteGrowthHeight(growthRecord, selectedMoment, baby, growthDao, profileId)
            TrackerType.GROWTH_HEAD -> this.deleteGrowthHead(growthRecord, selectedMoment, baby, growthDao, profileId)
            else -> {
            }
        }
    }

    /**
     * This mutates the caller's object before the update. Example: a birthdate of 1500000000000 is
     * stored as 1500000000. The passed profile keeps the divided value afterwards.
     */
    fun saveBabyProfile(baby: BabyProfile) {
        baby.birthdate = baby.birthdate / 1000
        this.databaseClient.database.babyProfileDao().update(baby)
    }

    /**
     * Null or empty file names are ignored. A sync row with uploaded == 0 is deleted outright.
     * Otherwise the row is marked uploaded = 0 and deleted = 1, saved, and a SYNC_IMAGE_REQUEST
     * event carrying those values is posted.
     */
    fun syncPhoto(profileId: Int, fileName: String?) {
        if (fileName != null && fileName.length != 0) {
            var mediaSync = this.databaseClient.database.mediaSyncDao().find(profileId, fileName)
            if (mediaSync.uploaded == 0) {
                this.databaseClient.database.mediaSyncDao().delete(mediaSync)
            } else {
                mediaSync.uploaded = 0
                mediaSync.deleted = 1
                this.databaseClient.database.mediaSyncDao().update(mediaSync)
                // The MediaModel is built from the just-updated row, so the event carries deleted
                // = 1 and uploaded = 0.
                this.rxEventing.post(2, AWSImageEvent(arrayListOf(MediaModel(
                        mediaSync.filename,
                        mediaSync.deleted,
                        mediaSync.uploaded,
                        babyid = profileId)), AWSImageEvent.Type.SYNC_IMAGE_REQUEST))
            }
        }
    }

    fun deleteMedication(selectedMoment: Moment, profileId: Int) {
        val fact = this.toMedicationEntity(selectedMoment as MedicationMoment, profileId)
        this.databaseClient.database.medicationDao().delete(fact)
    }

    fun deleteMemories(selectedMoment: Moment, profileId: Int) {
        val memoriesMoment = this.toMemoriesEntity(selectedMoment as MemoriesMoment, profileId)
        this.databaseClient.database.memoriesDao().delete(memoriesMoment)
    }

    /**
     * Sets babyid on the passed moment itself, so the caller sees the change. It converts the
     * moment twice, once for the update and once for the insert.
     */
    fun saveMilestone(selectedMoment: Moment, profileId: Int) {
        val milestoneMoment = selectedMoment as MilestoneMoment
        selectedMoment.babyid = profileId
        val milestoneDao = this.databaseClient.database.milestoneDao()
        val converter = MilestoneDao.converter
        // Insert only when no existing row was updated
        if (milestoneDao.update(converter.fromMoment(milestoneMoment)) < 1) {
            this.databaseClient.database.milestoneDao().insert(converter.fromMoment(milestoneMoment))
        }
    }

    /**
     * Only the first matching tracker branch runs. Tracker types with no branch skip the entity
     * delete but still reach the note and photo steps below.
     */
    fun deleteMoment(moment: Moment) {
        // Every moment in this call is deleted for the currently active baby.
        val profileId = this.databaseClient.database.activeChildDao().getActiveChildId()
        val tracker = moment.trackerType
        if (tracker == TrackerType.TOOTH.trackerType) {
            this.deleteGenericMoment(moment, profileId)
        } else if (tracker == TrackerType.SLEEPING.trackerType) {
            this.deleteSleep(moment, profileId)
        } else if (tracker == TrackerType.CRYING.trackerType) {
            this.deleteCrying(moment, profileId)
        } else if (tracker == TrackerType.NURSING_FEED.trackerType) {
            this.deleteNursingFeed(moment, profileId)
        } else if (tracker == TrackerType.EXPRESSING.trackerType) {
            this.deleteExpressing(moment, profileId)
        } else if (tracker == TrackerType.SOLID_FEED.trackerType) {
            this.deleteSolidFeed(moment, profileId)
        } else if (tracker == TrackerType.BOTTLE_FEED.trackerType) {
            this.deleteBottleFeed(moment, profileId)
        } else if (tracker == TrackerType.GROWTH_WEIGHT.trackerType) {
            // All three growth types go through deleteGrowth, which dispatches again on the tracker
            // type.
            this.deleteGrowth(moment, profileId)
        } else if (tracker == TrackerType.GROWTH_HEIGHT.trackerType) {
            this.deleteGrowth(moment, profileId)
        } else if (tracker == TrackerType.GROWTH_HEAD.trackerType) {
            this.deleteGrowth(moment, profileId)
        } else if (tracker == TrackerType.NAPPY.trackerType) {
            this.deleteNappy(moment, profileId)
        } else if (tracker == TrackerType.MY_WEIGHT.trackerType) {
            this.deleteMyWeight(moment, profileId)
        } else if (tracker == TrackerType.TEMPERATURE.trackerType) {
            this.deleteTemperature(moment, profileId)
        } else if (tracker == TrackerType.MILESTONE.trackerType) {
            this.saveMilestone(moment, profileId)
        } else if (tracker == TrackerType.MEDICATION.trackerType) {
            this.deleteMedication(moment, profileId)
        } else if (tracker == TrackerType.VACCINE.trackerType) {
            this.deleteVaccine(moment, profileId)
        } else if (tracker == TrackerType.DIARY.trackerType) {
            this.deleteDiary(moment, profileId)
        } else if (tracker == TrackerType.MEMORIES.trackerType) {
            this.deleteMemories(moment, profileId)
        } else if (tracker == TrackerType.APPOINTMENTS.trackerType) {
            this.deleteAppointments(moment, profileId)
        } else if (tracker == TrackerType.DOCTOR_VISIT_QUESTION.trackerType) {
            this.deleteDoctorVisit(moment, profileId)
        } else if (tracker == TrackerType.YEARBOOK.trackerType) {
            this.deleteYearbook(moment, profileId)
        } else if (tracker == TrackerType.FACE_A_DAY.trackerType) {
            // The face-a-day moment is converted to MomentData and goes through the
            // deleteFaceADay path.
            this.deleteFaceADay(FaceADayDao.converter.toDataModel(moment as FaceADayMoment))
        }

        // deleteNote needs a non-null tracker type; the !! throws NullPointerException when
        // trackerType is null.
        val note = moment.note
        if (note != null && note.length != 0) {
            this.deleteNote(moment, moment.trackerType!!, profileId)
        }

        // The face-a-day check passes the raw photo to findByPhoto but syncs mediaPhotoPath. The
        // cast to FaceADayMoment throws if a PhotoMoment carries that tracker type without being a
        // FaceADayMoment.
        if (moment is PhotoMoment) {
            if (moment.trackerType == TrackerType.FACE_A_DAY.trackerType) {
                // This lookup runs after the face-a-day row was deleted above. The media photo is
                // synced only when no row is found for the photo.
                if (this.databaseClient.database.faceADayDao().findByPhoto((moment as PhotoMoment).photo) == null) {
                    var faceADayMoment = moment as FaceADayMoment
                    syncPhoto(profileId, faceADayMoment.mediaPhotoPath)
                }
            } else {
                syncPhoto(profileId, (moment as PhotoMoment).photo)
            }
        }
    }

    /**
     * This method uses MyWeightDao's converter rather than the inherited converter, and sets the
     * owner through setEndId after conversion.
     */
    fun deleteMyWeight(selectedMoment: Moment, profileId: Int) {
        val converter = MyWeightDao.converter
        var myWeight = converter.fromMoment(selectedMoment as MyWeightMoment)
        myWeight.setEndId(profileId)
        this.databaseClient.database.myWeightDao().delete(myWeight)
    }

    fun deleteNappy(selectedMoment: Moment, profileId: Int) {
        val nappyFact = this.toNappyEntity(selectedMoment as NappyMoment, profileId)
        this.databaseClient.database.nappyDao().delete(nappyFact)
    }

    fun deleteNursingFeed(selectedMoment: Moment, profileId: Int) {
        val nursingFeedFact = toNursingFeedEntity(selectedMoment as NursingFeedMoment, profileId)
        this.databaseClient.database.nursingFeedDao().delete(nursingFeedFact)
    }

    fun deleteMoments(selectedMoments: Array<Moment?>) {
        // Null entries are skipped. An exception from one delete stops the remaining ones.
        for (moment in selectedMoments) {
            if (moment != null)
                this.deleteMoment(moment)
        }
    }

    fun deleteSleep(selectedMoment: Moment, profileId: Int) {
        val sleepFact = toSleepEntity(selectedMoment as SleepMoment, profileId)
        this.databaseClient.database.sleepDao().delete(sleepFact)
    }

    fun deleteSolidFeed(selectedMoment: Moment, profileId: Int) {
        val solidFeedFact = toSolidFeedEntity(selectedMoment as SolidFeedMoment, profileId)
        this.databaseClient.database.solidFeedDao().delete(solidFeedFact)
    }

    fun deleteTemperature(selectedMoment: Moment, profileId: Int) {
        val measurementFact = toTemperatureEntity(selectedMoment as TemperatureMoment, profileId)
        this.databaseClient.database.temperatureDao().delete(measurementFact)
    }

    /**
     * The moment is passed to toToothEntity without a cast; deleteMoment routes only TOOTH moments
     * here.
     */
    fun deleteGenericMoment(selectedMoment: Moment, profileId: Int) {
        val genericMoment = this.toToothEntity(selectedMoment, profileId)
        this.databaseClient.database.toothDao().delete(genericMoment)
    }

    /**
     * The tracker is passed separately so the note entity is built with the tracker the caller
     * gives, not re-read from the moment.
     */
    fun deleteNote(selectedMoment: Moment, tracker: Int, profileId: Int) {
        val momentBody = this.toNoteEntity(selectedMoment, tracker, profileId)
        this.databaseClient.database.noteDao().delete(momentBody)
    }

    fun deleteVaccine(selectedMoment: Moment, profileId: Int) {
        val vaccine = toVaccineEntity(selectedMoment as VaccineMoment, profileId)
        this.databaseClient.database.vaccineDao().delete(vaccine)
    }

    fun deleteYearbook(selectedMoment: Moment, profileId: Int) {
        // This bare cast throws for non-yearbook moments. On success it smart-casts
        // selectedMoment, so fileName below needs no further cast.
        selectedMoment as YearbookMoment
        val yearbook = this.toYearbookEntity(selectedMoment, profileId)
        this.databaseClient.database.yearbookDao().delete(yearbook)
        // The source file is removed only after the row is deleted. File.delete returns false rather
        // than throwing when the file is missing, and the result is ignored.
        val file = File(selectedMoment.fileName)
        file.delete()
    }

    /**
     * birthdate is read as epoch milliseconds and cut to midnight in the default time zone. The
     * comparison is exact. Example: a birthday at 1600000000000 in UTC truncates to 1599955200000,
     * so only a moment starting exactly then matches, and one at 09:00 that day does not.
     */
    fun isStartOnBirthday(selectedMoment: Moment, profile: BabyProfile): Boolean {
        return selectedMoment.startdate == DateTime(profile.birthdate.toLong()).withTimeAtStartOfDay().millis
    }

    /**
     * Clears the stored active baby, which deleteMoment and deleteGrowth read through
     * getActiveChildId.
     */
    fun resetActiveBaby() {
        this.databaseClient.database.activeChildDao().clearActiveBaby()
    }

    /**
     * Only sleeping and crying tracking are cleared. Every other tracker type is only logged at
     * debug level and nothing is deleted.
     */
    fun deleteTracker(profileId: Int, trackerType: TrackerType) {
        when (trackerType) {
            TrackerType.SLEEPING -> this.databaseClient.database.sleepDao().deleteTracking(profileId)
            TrackerType.CRYING -> this.databaseClient.database.cryingDao().deleteTracking(profileId)
            else -> {
                BabyPlusLogger.debug("Growth", "UnSupported TrackerType")
            }
        }
    }

    fun deleteAppointments(selectedMoment: Moment, profileId: Int) {
        var appointmentDao = this.databaseClient.database.appointmentDao()
        appointmentDao.delete(this.toAppointmentEntity(selectedMoment as AppointmentsMoment, profileId))
    }

    /**
     * Deletes the profile row first, then every per-type table by pid. No transaction wraps these
     * calls in this method, so an exception partway leaves the profile gone and the later tables
     * untouched.
     */
    fun deleteAllForBaby(babyProfile: BabyProfile) {
        this.databaseClient.database.babyProfileDao().delete(babyProfile)
        databaseClient.database.toothDao().deleteByBaby(babyProfile.pid)
        databaseClient.database.sleepDao().deleteByBaby(babyProfile.pid)
        databaseClient.database.cryingDao().deleteByBaby(babyProfile.pid)
        databaseClient.database.bottleFeedDao().deleteByBaby(babyProfile.pid)
        databaseClient.database.appointmentDao().deleteByBaby(babyProfile.pid)
        databaseClient.database.diaryDao().deleteByBaby(babyProfile.pid)
        databaseClient.database.doctorVisitQuestionDao().deleteByBaby(babyProfile.pid)
        databaseClient.database.expressingDao().deleteByBaby(babyProfile.pid)
        databaseClient.database.faceADayDao().deleteByBaby(babyProfile.pid)
        // The growth table is cleared through deleteByProfileId, unlike the deleteByBaby calls on
        // the other DAOs.
        databaseClient.database.growthDao().deleteByProfileId(babyProfile.pid)
        databaseClient.database.medicationDao().deleteByBaby(babyProfile.pid)
        databaseClient.database.memoriesDao().deleteByBaby(babyProfile.pid)
        this.databaseClient.database.milestoneDao().deleteByBaby(babyProfile.pid)
        this.databaseClient.database.myWeightDao().deleteByBaby(babyProfile.pid)
        this.databaseClient.database.nappyDao().deleteByBaby(babyProfile.pid)
        this.databaseClient.database.solidFeedDao().deleteByBaby(babyProfile.pid)
        this.databaseClient.database.temperatureDao().deleteByBaby(babyProfile.pid)
        this.databaseClient.database.vaccineDao().deleteByBaby(babyProfile.pid)
        this.databaseClient.database.yearbookDao().deleteByBaby(babyProfile.pid)
        this.databaseClient.database.noteDao().deleteByBaby(babyProfile.pid)
        this.databaseClient.database.nursingFeedDao().deleteByBaby(babyProfile.pid)
    }

    fun deleteBottleFeed(selectedMoment: Moment, profileId: Int) {
        val bottleFeedFact = this.toBottleFeedEntity(selectedMoment as BottleFeedMoment, profileId)
        this.databaseClient.database.bottleFeedDao().delete(bottleFeedFact)
    }

    fun deleteCrying(selectedMoment: Moment, profileId: Int) {
        val cryingFact = toCryingEntity(selectedMoment as CryingMoment, profileId)
        this.databaseClient.database.cryingDao().delete(cryingFact)
    }

    fun deleteDiary(selectedMoment: Moment, babyId: Int) {
        val diaryFact = toDiaryEntity(selectedMoment as DiaryMoment, babyId)
        this.databaseClient.database.diaryDao().delete(diaryFact)
    }

    fun deleteDoctorVisit(selectedMoment: Moment, profileId: Int) {
        val dao = this.databaseClient.database.doctorVisitQuestionDao()
        dao.delete(toDoctorVisitQuestionEntity(selectedMoment as DoctorVisitQuestionMoment, profileId))
    }
}
