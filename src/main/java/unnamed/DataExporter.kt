/*
 * Builds a snapshot of the current profile, its active babies and every tracker's moments into a
 * SyncDataPayload, writes it as JSON in app storage, hands it to BackupExporter and offers the
 * resulting zip through a share chooser. exportAsync starts an ExportTask that shows a loading
 * dialog, runs buildExportData on a pool thread, then on the UI thread dismisses the dialog and
 * calls share. share writes the JSON file and only continues to shareZipFile if that file exists.
 * Moments pass through prepareMoments, which changes them in place before serialisation.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.os.AsyncTask
import androidx.core.content.FileProvider
import com.google.gson.GsonBuilder
import com.hp.babyapp.R
import com.hp.babyplus.baby20.memories.milestone.MilestoneData
import com.hp.babyplus.baby20.memories.teeth.Tooth
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.utils.ActivityLauncher
import com.hp.babyplus.baby20.utils.ApplicationUtils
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
import com.hp.babyplus.model.SleepMoment
import com.hp.babyplus.model.SolidFeedMoment
import com.hp.babyplus.model.TemperatureMoment
import com.hp.babyplus.model.ToothMoment
import com.hp.babyplus.model.TrackerType
import com.hp.babyplus.model.VaccineMoment
import com.hp.babyplus.model.YearbookMoment
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

/**
 * The activity may be null. In that case the export is neither built nor shared.
 */
class DataExporter(val activity: Activity?,
                   private val dialogNavigator:DialogNavigator,
                   private val babyPlusAnalytics: BabyPlusAnalyticsTracker,
                   val applicationUtils: ApplicationUtils,
                   val activityLauncher: ActivityLauncher
) {

    /**
     * Runs from ExportTask.onPostExecute, so the JSON write and the zipping in shareZipFile happen
     * on the UI thread.
     */
    private fun share(activity: Activity,
              payload: SyncDataPayload,
              utils: ApplicationUtils,
              list: List<BabyInfo>,
              launcher: ActivityLauncher
    ) {
        val file = writeJsonFile(payload, activity)
        // writeJsonFile deletes the file when writing fails, so a failed write ends the export
        // here without any message.
        if (file.exists()) {
            shareZipFile(activity, file, utils, list, launcher)
        }
    }

    /**
     * Reads everything from the repository in one pass and fills the payload field by field. Every
     * moment list goes through prepareMoments, so the repository's Moment objects are changed in
     * place.
     */
    fun buildExportData(context: Context, babyRoomDatabaseManager: BabyDataRepository): SyncDataPayload {
        val payload = SyncDataPayload()
        val profile = babyRoomDatabaseManager.babyProfile
        val user = User()
        // Copies the stored profile onto a fresh User.
        UserDataUtils.toProfileRecord(user, profile)

        payload.setUser(user)
        payload.setActiveChild(ActiveChild(babyRoomDatabaseManager.babyId))

        // A cast without ? requires a non-null list: a null result from the repository for this
        // tracker type throws here, while the casts marked ? pass the null on to the payload.
        payload.setWeight(getTrackerMoments(babyRoomDatabaseManager, TrackerType.MY_WEIGHT.trackerType) as List<MyWeightMoment>)

        // One BabyInfo per active baby. This list later reaches share as result.babyProfileList
        // and goes to BackupExporter.
        val utilBabyInfoList = babyRoomDatabaseManager.activeBabies
        val babyInfoList = ArrayList<BabyInfo>()
        for (babyEntity in utilBabyInfoList) {
            val babyRecord = BabyInfo()
            val babyInfo = UserDataUtils.toBabyRecord(babyRecord, context, babyEntity)
            babyInfoList.add(babyInfo)
        }
        payload.setBabyProfileList(babyInfoList)


        payload.setNappyMoments(getTrackerMoments(babyRoomDatabaseManager, TrackerType.NAPPY.trackerType) as List<NappyMoment>?)
        payload.setGrowthMoments(
                getTrackerMoments(babyRoomDatabaseManager, TrackerType.GROWTH_WEIGHT.trackerType) as List<GrowthMoment>?)
        payload.setDiaryMoments(getTrackerMoments(babyRoomDatabaseManager, TrackerType.DIARY.trackerType) as List<DiaryMoment>)
        payload.setAppointments(
                getTrackerMoments(babyRoomDatabaseManager, TrackerType.APPOINTMENTS.trackerType) as List<AppointmentsMoment>)
        payload.setMedicationMoments(
                getTrackerMoments(babyRoomDatabaseManager, TrackerType.MEDICATION.trackerType) as List<MedicationMoment>)
        payload.setSleepMoments(getTrackerMoments(babyRoomDatabaseManager, TrackerType.SLEEPING.trackerType) as List<SleepMoment>)
        payload.setCryingMoments(getTrackerMoments(babyRoomDatabaseManager, TrackerType.CRYING.trackerType) as List<CryingMoment>)
        payload.setVaccineMoments(
                getTrackerMoments(babyRoomDatabaseManager, TrackerType.VACCINE.trackerType) as List<VaccineMoment>)
        payload.setToothMoments(getTrackerMoments(babyRoomDatabaseManager, TrackerType.TOOTH.trackerType) as List<ToothMoment>)
        payload.setYearbookList(getTrackerMoments(babyRoomDatabaseManager, TrackerType.YEARBOOK.trackerType) as List<YearbookMoment>)
        // Milestones are looked up per MilestoneData entry instead of per tracker type; see
        // getMilestoneMoments.
        payload.setMileStones(getMilestoneMoments(babyRoomDatabaseManager) as List<MilestoneMoment>)
        payload.setMemoriesMoments(
                getTrackerMoments(babyRoomDatabaseManager, TrackerType.MEMORIES.trackerType) as List<MemoriesMoment>)

        payload.setTrackerDetailList(babyRoomDatabaseManager.trackerDetails)

        payload.setMediaFilesList(babyRoomDatabaseManager.mediaFiles)

        // Uses the repository's trackerList rather than a per-type query, but still gets the same
        // date and tooth/nursing preparation.
        payload.setFaceADayList(prepareMoments(babyRoomDatabaseManager.trackerList) as List<FaceADayMoment>)


        // These nullable casts pass a null list through; prepareMoments returns the list it was
        // given.
        payload.setSolidFeedMoments(
                getTrackerMoments(babyRoomDatabaseManager, TrackerType.SOLID_FEED.trackerType) as List<SolidFeedMoment>?)

        payload.setNursingFeedMoments(
                getTrackerMoments(babyRoomDatabaseManager, TrackerType.NURSING_FEED.trackerType) as List<NursingFeedMoment>?)

        payload.setExpressingMoments(
                getTrackerMoments(babyRoomDatabaseManager, TrackerType.EXPRESSING.trackerType) as List<ExpressingMoment>?)

        payload.setBottleFeedMoments(
                getTrackerMoments(babyRoomDatabaseManager, TrackerType.BOTTLE_FEED.trackerType) as List<BottleFeedMoment>?)

        payload.setTemperatureMoments(
                getTrackerMoments(babyRoomDatabaseManager, TrackerType.TEMPERATURE.trackerType) as List<TemperatureMoment>?)

        payload.setQuestionsList(
                getTrackerMoments(
                    babyRoomDatabaseManager,
                    TrackerType.DOCTOR_VISIT_QUESTION.trackerType
                ) as List<DoctorVisitQuestionMoment>?)

        //Face A Day global settings
        payload.setFaceADayGlobal(babyRoomDatabaseManager.globalSettings)
        return payload
    }


    /**
     * Runs on ThreadPools.getExecutor() instead of AsyncTask's default serial executor.
     */
    fun exportAsync(progressDialog: LoadingDialog, babyRoomDatabaseManager: BabyDataRepository) {
        // Starts a new task on each call; nothing here prevents two exports running at once.
        ExportTask(
            progressDialog,
            this,
            babyRoomDatabaseManager
        )
            .executeOnExecutor(ThreadPools.getExecutor())
    }

    private fun writeJsonFile(payload: SyncDataPayload, context: Context): File {
        val builder = GsonBuilder()
        // Only fields marked @Expose are written, and those that are null appear as JSON null
        // rather than being left out.
        val gson = builder.excludeFieldsWithoutExposeAnnotation().serializeNulls().create()
        val json = gson.toJson(payload)

        // Fixed name under filesDir, so each export replaces the previous file; FileWriter without
        // append truncates it.
        val file = File(context.filesDir.toString() + "/babyplus_data_export.json")

        try {
            if (!file.exists()) {
                file.createNewFile()
            }
            BufferedWriter(FileWriter(file)).use { writer ->
                writer.write(json.toString())
            }
        } catch (e: IOException) {
            // Removing the partial file makes file.exists() false for the caller, which then skips
            // sharing.
            file.delete()
        }

        return file
    }

    /**
     * Fetches the current baby's moments of one tracker type and prepares them; a null from the
     * repository is returned as null.
     */
    private fun getTrackerMoments(
        babyRoomDatabaseManager: BabyDataRepository,
        trackerType: Int
    ): List<Moment>? {
        val list = babyRoomDatabaseManager.getMomentsForBaby(trackerType)
        return prepareMoments(list)
    }

    private fun getMilestoneMoments(babyRoomDatabaseManager: BabyDataRepository): List<Moment>? {
        val list = ArrayList<Moment>()
        // Each milestone type is queried by its enum name for the current baby; missing ones are
        // skipped. With three types and only two recorded, the list holds two moments.
        for (data in MilestoneData.values()) {
            val moment = babyRoomDatabaseManager.getMilestoneById(data.name, babyRoomDatabaseManager.babyId)
            if (moment != null) {
                list.add(moment)
            }
        }
        return prepareMoments(list)
    }

    /**
     * Mutates each moment and returns the same list object, or null for null input.
     */
    private fun prepareMoments(list: List<Moment>?): List<Moment>? {
        if (list != null) {
            for (moment in list) {
                // Copies the base date strings into startedDate and endedDate so the exported
                // values come from the stored base dates.
                moment.startedDate = moment.baseStartDateString
                moment.endedDate = moment.baseEndDateString
                // Tooth moments get their tooth name derived from momentId on every export; the
                // null check guards the nullable trackerType.
                if (moment.trackerType != null && moment.trackerType == TrackerType.TOOTH.trackerType) {
                    val toothMoment = moment as ToothMoment
                    toothMoment.toothName = Tooth.toothNameFor(toothMoment.momentId)
                }
                // For example, a stored duration of 90000 is exported as 90. Because the division
                // happens in place, preparing the same object twice would divide twice.
                if (moment.trackerType == TrackerType.NURSING_FEED.trackerType) {
                    val nursingFeedMoment = moment as NursingFeedMoment
                    // Stored duration is divided by 1000 for the export; a missing duration stays null
                    nursingFeedMoment.duration = nursingFeedMoment.duration?.div(1000)
                }
            }
        }
        return list
    }


    /**
     * Zips the JSON together with the baby list and offers the zip through a chooser; if
     * BackupExporter reports failure, nothing is shown.
     */
    fun shareZipFile(
        activity: Activity,
        file: File,
        utils: ApplicationUtils,
        list: List<BabyInfo>,
        launcher: ActivityLauncher
    ) {
        val backupExporter = BackupExporter()
        val result = backupExporter.exportData(activity, file, list)

        if (result) {
            // The zip is found by this fixed name under filesDir; exportData itself returns only
            // success or failure.
            val exportedFilePath = activity.filesDir.toString() + "/babyplus_data_export.zip"
            val f = File(exportedFilePath)

            // The file is exposed through a content URI from the app's FileProvider authority, so
            // the receiving app can read it without direct file access.
            val data = FileProvider.getUriForFile(activity, FileProviderAuthority.authority(),f)

            val shareBuilder = ShareIntentBuilder()
            shareBuilder.type = "application/zip"
            shareBuilder.uri = data!!

            try {
                // createShareIntent and buildShareChooser both return nullable values, which are
                // asserted non-null here.
                var intent = ShareIntents2.createShareIntent(shareBuilder)
                intent = utils.buildShareChooser(
                    activity,
                    intent!!,
                    "Sharing",
                    "Exported",
                    "Data JSON",
                    activity.getString(R.string.share)
                )
                launcher.launchDataExport(intent)

                // Deletion is deferred to VM exit rather than done now, because the chosen app
                // still has to read the zip after launch.
                f.deleteOnExit()
            } catch (e: ActivityNotFoundException) {
                // Shown when no installed app can handle the share intent.
                dialogNavigator.showNoAppFoundDialog()
            }

        }
    }


    /**
     * A static nested class, so it refers to the exporter only through dataExporter. Work runs in
     * the AsyncTask order: onPreExecute, then doInBackground, then onPostExecute.
     */
    private class ExportTask(
        private val progressDialog: LoadingDialog,
        private val dataExporter: DataExporter,
        private val databaseManager: BabyDataRepository
    ) : AsyncTask<Void, Void, SyncDataPayload>() {

        override fun onPreExecute() {
            super.onPreExecute()
            // Runs on the UI thread before the background work starts, so the dialog is visible
            // for the whole build.
            progressDialog.show()
        }

        override fun doInBackground(vararg params: Void): SyncDataPayload? {
            // With no activity there is no Context, so null is returned and onPostExecute skips
            // sharing.
            return dataExporter.buildExportData(dataExporter.activity ?: return null, databaseManager)
        }

        override fun onPostExecute(result: SyncDataPayload?) {
            // Dismissed before sharing in every case, including a null result.
            progressDialog.dismiss()
            // Both checks are needed: result is null when there was no activity, and the activity
            // check lets it be passed as non-null.
            if (dataExporter.activity != null && result != null) {
                dataExporter.share(
                    dataExporter.activity, result, dataExporter.applicationUtils,
                    result.babyProfileList, dataExporter.activityLauncher
                )
            }
        }
    }

}
