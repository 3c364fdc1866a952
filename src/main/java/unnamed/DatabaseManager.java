/*
 * Fronts the user database for the app's screens. Reads go to the MomentRepository, inserts to the
 * MomentInserter, updates to the MomentSaver, deletes to the MomentDeleter, and resets and raw DAO
 * queries to the BabyDatabaseManager. Save, update and delete methods call prepareWrite before
 * they delegate; saveMedia sets only the upload flag, and sendParseId, clearDatabase and
 * clearUserSession call neither. Each static $default helper takes a bit mask of omitted arguments
 * and fills those in before calling the instance method, for example with the active child id read
 * from activeChildDao or a 0 to Long.MAX_VALUE time range.
 */
package unnamed;

import com.hp.babyplus.model.DiaryMoment;
import com.hp.babyplus.model.FaceADayMoment;
import com.hp.babyplus.model.MilestoneMoment;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.MyWeightMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;

/**
 * Can be subclassed, but every instance method is final, so a subclass can add members without
 * changing how these calls are routed.
 */
public class DatabaseManager {
   public final MomentInserter dataSaver;
   public final MomentSaver dataUpdater;
   public final MomentDeleter dataDeleter;
   public final MomentRepository dataFetcher;
   public final BabyDatabaseManager databaseClient;
   /**
    * Holds the backend-upload flag that writes set, and the device id that getWeightValue reads.
    */
   public final AppPreferences babyAppPreference;

   public DatabaseManager(
     MomentInserter dataSaving,
     MomentSaver dataUpdating,
     MomentDeleter dataDeleting,
     MomentRepository dataFetching,
     BabyDatabaseManager databaseClient,
     AppPreferences babyAppPreference
 ) {
      // All six collaborators are checked before any field is assigned, so a null argument fails
      // construction at once.
      Intrinsics.checkNotNullParameter(dataSaving, "dataSaving");
      Intrinsics.checkNotNullParameter(dataUpdating, "dataUpdating");
      Intrinsics.checkNotNullParameter(dataDeleting, "dataDeleting");
      Intrinsics.checkNotNullParameter(dataFetching, "dataFetching");
      Intrinsics.checkNotNullParameter(databaseClient, "databaseClient");
      Intrinsics.checkNotNullParameter(babyAppPreference, "babyAppPreference");
      this.dataSaver = dataSaving;
      this.dataUpdater = dataUpdating;
      this.dataDeleter = dataDeleting;
      this.dataFetcher = dataFetching;
      this.databaseClient = databaseClient;
      this.babyAppPreference = babyAppPreference;
   }

   /**
    * Runs commitPending, which ensures an installation id exists, and only then sets the upload
    * flag. Every write that needs the database sent to the backend must call this first.
    */
   public final void prepareWrite() {
      this.commitPending();
      this.babyAppPreference.setShouldUploadDbToBackend(true);
   }

   public final void clearDatabase() {
      // Leaves the reset to the database client; unlike the writes, this sets no upload flag.
      this.databaseClient.resetDatabase();
   }

   public final MilestoneMoment getMilestoneById(String milestoneId, int babyId) {
      Intrinsics.checkNotNullParameter(milestoneId, "milestoneId");
      return this.dataFetcher.getMilestoneMoment(milestoneId, babyId);
   }

   /**
    * Bit 2 marks babyId (the second parameter) as omitted. The id is then read from
    * activeChildDao, not through dataFetcher.
    */
   public static MilestoneMoment getMilestoneById$default(DatabaseManager manager, String milestoneId, int babyId, int mask, Object marker) {
      if ((mask & 2) != 0) {
         babyId = manager.databaseClient.getDatabase().activeChildDao().getActiveChildId();
      }

      return manager.getMilestoneById(milestoneId, babyId);
   }

   /**
    * Wraps the single type in a one-element array so it shares the multi-type query. Note that the
    * fetcher takes babyId first.
    */
   public final List fetchMomentsByTracker(int trackerType, long startTimestamp, long endTimestamp, int babyId) {
      return this.dataFetcher.getMomentsForTrackerTypes(babyId, new Integer[]{trackerType}, startTimestamp, endTimestamp);
   }

   /**
    * Bits 2, 4 and 8 mark the start, end and babyId parameters. For example, mask 14 gives start
    * 0, end Long.MAX_VALUE and the active child, which means every moment of that type for the
    * current baby.
    */
   public static List fetchMomentsByTracker$default(DatabaseManager manager, int trackerType, long startTimestamp, long endTimestamp, int babyId, int mask, Object marker) {
      if ((mask & 2) != 0) {
         startTimestamp = 0L;
      }

      if ((mask & 4) != 0) {
         endTimestamp = Long.MAX_VALUE;
      }

      if ((mask & 8) != 0) {
         babyId = manager.databaseClient.getDatabase().activeChildDao().getActiveChildId();
      }

      return manager.fetchMomentsByTracker(trackerType, startTimestamp, endTimestamp, babyId);
   }

   public final List fetchMomentsByTrackers(Integer[] trackerType, long startTimestamp, long endTimestamp, int babyId) {
      Intrinsics.checkNotNullParameter(trackerType, "trackerType");
      return this.dataFetcher.getMomentsForTrackerTypes(babyId, trackerType, startTimestamp, endTimestamp);
   }

   public static List fetchMomentsByTrackers$default(DatabaseManager manager, Integer[] trackerType, long startTimestamp, long endTimestamp, int babyId, int mask, Object marker) {
      if ((mask & 2) != 0) {
         startTimestamp = 0L;
      }

      if ((mask & 4) != 0) {
         endTimestamp = Long.MAX_VALUE;
      }

      if ((mask & 8) != 0) {
         babyId = manager.databaseClient.getDatabase().activeChildDao().getActiveChildId();
      }

      return manager.fetchMomentsByTrackers(trackerType, startTimestamp, endTimestamp, babyId);
   }

   public final List getMomentsByType(TrackerType trackerType) {
      Intrinsics.checkNotNullParameter(trackerType, "trackerType");
      return this.dataFetcher.getMomentsByType(trackerType);
   }

   public final MyWeightMoment getWeightMoment() {
      return this.dataFetcher.getMyWeightMomentForCurrentChild();
   }

   public final double getWeightValue() {
      String weightDeviceId = this.babyAppPreference.getDeviceId();
      // An empty device id returns 0.0 without a query, so callers get zero when no weight device
      // is set.
      return weightDeviceId.length() == 0 ? (double)0.0F : this.dataFetcher.getDeviceValue(weightDeviceId);
   }

   public final String getBabyName() {
      return this.dataFetcher.getProfileId();
   }

   public final List getMomentList() {
      return this.dataFetcher.getProfiles();
   }

   public final Moment getLatestMoment(TrackerType trackerType) {
      Intrinsics.checkNotNullParameter(trackerType, "trackerType");
      // Mask 6 marks the fetcher's second and third arguments as omitted, so the two 0L values are
      // placeholders that MomentRepository's own defaults replace.
      return MomentRepository.getMomentForType$default(this.dataFetcher, trackerType, 0L, 0L, 6, (Object)null);
   }

   public final Moment getMomentById(int momentId, int babyId) {
      return this.dataFetcher.getSleepOrCryingMoment(momentId, babyId);
   }

   /**
    * Returns the same query as getAllBabies and getActiveBabies.
    */
   public final List<BabyProfile> getBabyProfiles() {
      return this.dataFetcher.getAllChildRecords();
   }

   public final BabySettings getBabyProfile() {
      return this.dataFetcher.getCurrentProfile();
   }

   /**
    * Reads the same current-profile row as getBabyProfile.
    */
   public final BabySettings getUserProfile() {
      return this.dataFetcher.getCurrentProfile();
   }

   public final int saveBaby(BabyProfile baby) {
      Intrinsics.checkNotNullParameter(baby, "baby");
      this.prepareWrite();
      // The pid comes from the fetcher's next record index and is set after prepareWrite but
      // before the insert, so the saved row carries it.
      baby.setPid(this.dataFetcher.getNextRecordIndex());
      return this.dataSaver.saveBaby(baby);
   }

   public final int saveProfile(BabySettings profile) {
      Intrinsics.checkNotNullParameter(profile, "profile");
      this.prepareWrite();
      // The profile id is always forced to 1 before saving, whatever the caller set.
      profile.setProfileId(1);
      int result;
      int fallback = (result = -1);

      try {
         // If the saver throws IllegalStateException, -1 is returned instead. The upload flag has
         // already been set by then.
         result = this.dataSaver.saveProfile(profile);
      } catch (IllegalStateException e) {
         return fallback;
      }

      return result;
   }

   public final boolean isEmptyDatabase() {
      boolean isEmpty = true;

      // Returns false only when there is at least one child record and the profile list is
      // non-null and non-empty. For example, one baby with no profiles still counts as empty. An
      // IllegalStateException from either query is also reported as empty.
      try {
         if (!this.getActiveBabies().isEmpty()) {
            List list = this.dataFetcher.getProfiles();
            if (list != null && !list.isEmpty()) {
               isEmpty = false;
            }
         }
      } catch (IllegalStateException e) {
         return true;
      }

      return isEmpty;
   }

   public final boolean hasTracker(TrackerType trackerType) {
      Intrinsics.checkNotNullParameter(trackerType, "trackerType");
      // True when countMoments finds at least one moment of this type.
      return this.countMoments(trackerType) > 0;
   }

   public final List<BabyProfile> getAllBabies() {
      return this.dataFetcher.getAllChildRecords();
   }

   public final void saveFaceADayGlobal(MeasureSpec faceADayGlobal) {
      Intrinsics.checkNotNullParameter(faceADayGlobal, "faceADayGlobal");
      this.prepareWrite();
      // The record is tagged with the active child id before saving, so it always belongs to the
      // current baby.
      faceADayGlobal.setIndex(this.dataFetcher.getActiveChildId());
      this.dataSaver.saveFaceADayGlobal(faceADayGlobal);
   }

   public final long insertMoment(Moment moment, int babyId) {
      Intrinsics.checkNotNullParameter(moment, "moment");
      this.prepareWrite();
      return this.dataSaver.saveMoment(moment, babyId);
   }

   public static long insertMoment$default(DatabaseManager manager, Moment moment, int babyId, int mask, Object marker) {
      if ((mask & 2) != 0) {
         // Bit 2 marks babyId; when it is set, the moment is inserted for the active child.
         babyId = manager.databaseClient.getDatabase().activeChildDao().getActiveChildId();
      }

      return manager.insertMoment(moment, babyId);
   }

   public final void saveSession(DateTime sessionStartDateTime, TrackerType trackerType) {
      Intrinsics.checkNotNullParameter(sessionStartDateTime, "sessionStartDateTime");
      Intrinsics.checkNotNullParameter(trackerType, "trackerType");
      this.prepareWrite();
      // The session is always recorded for the active baby, not a caller-chosen one.
      this.dataSaver.startTrackerSession(sessionStartDateTime, this.getBabyId(), trackerType);
   }

   public final void clearUserSession() {
      // Empties every table through the Room database directly, with no upload flag set.
      this.databaseClient.getDatabase().clearAllTables();
   }

   public final void saveMoments(Moment[] selectedMoments) {
      Intrinsics.checkNotNullParameter(selectedMoments, "selectedMoments");
      this.prepareWrite();
      this.dataSaver.saveMoments(selectedMoments);
   }

   public static void updateBabyWithFlag$default(DatabaseManager manager, BabyProfile babyProfile, boolean flag, int mask, Object marker) {
      if ((mask & 2) != 0) {
         // Bit 2 marks the flag, which defaults to false.
         flag = false;
      }

      manager.updateBabyWithFlag(babyProfile, flag);
   }

   public final void deleteBaby(BabyProfile babyProfile) {
      Intrinsics.checkNotNullParameter(babyProfile, "babyprofile");
      this.prepareWrite();
      this.dataDeleter.deleteAllForBaby(babyProfile);
   }

   public final void commitPending() {
      // Only ensures the installation id exists; it writes no pending changes of its own.
      this.dataSaver.ensureInstallationId();
   }

   public final void deleteMoment(Moment moment) {
      Intrinsics.checkNotNullParameter(moment, "moment");
      this.prepareWrite();
      this.dataDeleter.deleteMoment(moment);
   }

   public final FaceADayMoment getFaceADayMoment(long reminderTimestamp, long from, int babyId) {
      return this.dataFetcher.getFaceADayMoment(reminderTimestamp, from, babyId);
   }

   public static FaceADayMoment getFaceADayMoment$default(DatabaseManager manager, long reminderTimestamp, long from, int babyId, int mask, Object marker) {
      // Bit 4 marks babyId, the third parameter.
      if ((mask & 4) != 0) {
         babyId = manager.databaseClient.getDatabase().activeChildDao().getActiveChildId();
      }

      return manager.getFaceADayMoment(reminderTimestamp, from, babyId);
   }

   public static String getBabyPhotoPath$default(DatabaseManager manager, int babyId, int mask, Object marker) {
      // Bit 1 marks babyId, the only parameter, which then defaults to the active child.
      if ((mask & 1) != 0) {
         babyId = manager.databaseClient.getDatabase().activeChildDao().getActiveChildId();
      }

      return manager.getBabyPhotoPath(babyId);
   }

   public final Moment saveTimer(TimerData timerData) {
      Intrinsics.checkNotNullParameter(timerData, "timerData");
      this.prepareWrite();
      // For SLEEPING or CRYING, the active baby's existing entries of that type are deleted before
      // the timer becomes a moment. Other types are created without a delete.
      if (timerData.getTrackerType() == TrackerType.SLEEPING || timerData.getTrackerType() == TrackerType.CRYING) {
         this.dataDeleter.deleteTracker(this.getBabyId(), timerData.getTrackerType());
      }

      return this.dataSaver.createMomentFromTimer(timerData);
   }

   public final void deleteMoments(Moment[] selectedMoments) {
      Intrinsics.checkNotNullParameter(selectedMoments, "selectedMoments");
      this.prepareWrite();
      this.dataDeleter.deleteMoments(selectedMoments);
   }

   public final void clearMomentsForTracker(int babyId) {
      this.prepareWrite();
      // The reset runs before the defaults are saved for babyId; reversing the order would let the
      // reset act on the new defaults.
      this.dataDeleter.resetActiveBaby();
      this.dataSaver.saveBabyDefaults(babyId);
   }

   public final BabyProfile getCurrentBaby() {
      // Two queries: first the active id, then that child's record.
      int babyID = this.dataFetcher.getActiveChildId();
      return this.dataFetcher.getChildRecord(babyID);
   }

   public final void sendParseId(String parseID) {
      Intrinsics.checkNotNullParameter(parseID, "parseID");
      // Passes the id to the updater's deleteProfile, without prepareWrite and without setting the
      // upload flag.
      this.dataUpdater.deleteProfile(parseID);
   }

   public final int getBabyId() {
      return this.dataFetcher.getActiveChildId();
   }

   public final void updateBabyImageForTracker(byte[] imageSelected, int babyId) {
      this.prepareWrite();
      // Stores the image bytes as the profile blob of the given baby, not necessarily the active
      // one.
      this.dataUpdater.saveProfileBlob(babyId, imageSelected);
   }

   public final String getBabyPhotoPath(int babyId) {
      // The path comes from the fetcher's getTemperatureUnit query for that baby.
      return this.dataFetcher.getTemperatureUnit(babyId);
   }

   public final Moment getLatestMomentOfTypes(List trackerTypes, long from, long to) {
      Intrinsics.checkNotNullParameter(trackerTypes, "trackerTypes");
      return this.dataFetcher.getLatestMoment(trackerTypes, from, to);
   }

   public static Moment getLatestMomentOfTypes$default(DatabaseManager manager, List trackerTypes, long from, long to, int mask, Object marker) {
      // Bits 2 and 4 mark from and to, which widen to 0 and Long.MAX_VALUE.
      if ((mask & 2) != 0) {
         from = 0L;
      }

      if ((mask & 4) != 0) {
         to = Long.MAX_VALUE;
      }

      return manager.getLatestMomentOfTypes(trackerTypes, from, to);
   }

   public final List getMomentsOfTypes(List trackerTypes, long fromDate, long toDate) {
      Intrinsics.checkNotNullParameter(trackerTypes, "trackerTypes");
      // No range defaults here; callers must pass both bounds.
      return this.dataFetcher.getLatestMoments(trackerTypes, fromDate, toDate);
   }

   public final BabyProfile getBaby(int babyId) {
      return this.dataFetcher.getChildRecord(babyId);
   }

   public final List<BabyProfile> getActiveBabies() {
      return this.dataFetcher.getAllChildRecords();
   }

   public final void updateMoment(Moment moment) {
      Intrinsics.checkNotNullParameter(moment, "moment");
      this.prepareWrite();
      this.dataUpdater.saveMoment(moment);
   }

   public final int countMoments(TrackerType... trackerTypes) {
      int count = 0;
      Intrinsics.checkNotNullParameter(trackerTypes, "trackerTypes");
      // Runs one count query per listed type and adds the results. No types gives 0, and a
      // repeated type is counted twice: (A, A) with 3 moments of A gives 6.
      TrackerType[] types = trackerTypes;
      int length = trackerTypes.length;
      int index = 0;

      while(index < length) {
         TrackerType it = types[index];
         index++;
         count += this.dataFetcher.getMomentCount(it);
      }

      return count;
   }

   public final void replaceMoment(Moment baseMoment, Moment newMoment) {
      Intrinsics.checkNotNullParameter(newMoment, "newMoment");
      this.prepareWrite();
      // Only newMoment is null-checked; baseMoment goes to the updater as given.
      this.dataUpdater.updateMoment(baseMoment, newMoment);
   }

   public final List getDiaryList() {
      // Filters by the diary tracker's integer code.
      return this.dataFetcher.getMomentsForTracker(TrackerType.DIARY.getTrackerType());
   }

   public final DiaryMoment getDiaryMoment(long momentId) {
      return this.dataFetcher.getDiaryMoment(momentId);
   }

   public final int saveBabyProfile(UserProfile profile) {
      Intrinsics.checkNotNullParameter(profile, "profile");
      // With no stored profile, 0 is returned and nothing is written or flagged.
      List profiles = this.dataFetcher.getProfiles();
      if (!profiles.isEmpty()) {
         this.prepareWrite();
         // Copies the photo of the first stored profile into the incoming one, so the update keeps
         // the existing photo.
         profile.setPhoto(((UserProfile)profiles.get(0)).getPhoto());
         return this.dataUpdater.saveProfile(profile);
      } else {
         return 0;
      }
   }

   public final void updateBabyImage(byte[] imageSelected) {
      Intrinsics.checkNotNullParameter(imageSelected, "imageSelected");
      this.prepareWrite();
      // Loads the current child, replaces only its photo, and saves the whole record back.
      BabyProfile baby = this.dataFetcher.getCurrentChildRecord();
      baby.setPhoto(imageSelected);
      this.dataUpdater.saveBabyProfile(baby);
   }

   public final void updateBaby(BabyProfile babyProfile) {
      Intrinsics.checkNotNullParameter(babyProfile, "babyProfile");
      this.prepareWrite();
      this.dataUpdater.saveBabyProfile(babyProfile);
   }

   public final List<MediaModel> getMilestoneMoments() {
      return this.dataFetcher.getMomentsForTracker(TrackerType.MILESTONE.getTrackerType());
   }

   public final MeasureSpec getFaceADayGlobal() {
      return this.dataFetcher.getChildSettings();
   }

   public final List<Moment> getTrackerList() {
      return this.dataFetcher.getFaceADayMoments();
   }

   public final void updateBabyWithFlag(BabyProfile babyProfile, boolean baby) {
      Intrinsics.checkNotNullParameter(babyProfile, "babyProfile");
      this.prepareWrite();
      // The flag is passed through to the updater's normalized save.
      this.dataUpdater.saveBabyProfileNormalized(babyProfile, baby);
   }

   public final List getWeightList() {
      return this.dataFetcher.getMomentsForTracker(TrackerType.MY_WEIGHT.getTrackerType());
   }

   public final void updateBabyProfile(BabyProfile babyProfile) {
      Intrinsics.checkNotNullParameter(babyProfile, "babyProfile");
      this.prepareWrite();
      this.dataUpdater.updateBabyProfileFromGrowth(babyProfile);
   }

   public final void updateUserProfile(BabySettings userDataModel) {
      Intrinsics.checkNotNullParameter(userDataModel, "userDataModel");
      this.prepareWrite();
      this.dataUpdater.saveUserData(userDataModel);
   }

   /**
    * The media_files rows that are not deleted, newest first, as the data export lists them.
    */
   public final List<MediaModel> getMediaFiles() {
      return this.databaseClient.getDatabase().mediaSyncDao().getAll();
   }

   /**
    * The tracker notes (tracker_detail rows) in the data export's form.
    */
   public final List<TrackerDetailsRecord> getTrackerDetails() {
      // Converts each note row into the export record. The cast narrows the note's detail id to
      // int.
      List<TrackerDetailsRecord> details = new java.util.ArrayList<>();
      for (NoteEntity note : this.databaseClient.getDatabase().noteDao().getAll()) {
         details.add(new TrackerDetailsRecord((int) note.getTrackerDetailId(), note.getTrackerDescription(), note.getTrackerType(), note.getBabyId()));
      }
      return details;
   }

   public final PlaybackSettings getGlobalSettings() {
      return this.dataFetcher.getGlobalSettings();
   }

   public final void saveMedia(MediaModel mediaModel) {
      Intrinsics.checkNotNullParameter(mediaModel, "mediaModel");
      // Sets the upload flag directly, skipping commitPending, and then marks the media as
      // uploaded.
      this.babyAppPreference.setShouldUploadDbToBackend(true);
      this.dataUpdater.markMediaUploaded(mediaModel);
   }

   public final List<Moment> getMomentsForBaby(int babyId) {
      // Passes babyId to the same fetcher method that the diary, milestone and weight lists call
      // with a tracker code.
      return this.dataFetcher.getMomentsForTracker(babyId);
   }

   public static Moment getMomentById$default(DatabaseManager manager, int momentId, int babyId, int mask, Object marker) {
      // Bit 2 marks babyId, the second parameter.
      if ((mask & 2) != 0) {
         babyId = manager.databaseClient.getDatabase().activeChildDao().getActiveChildId();
      }

      return manager.getMomentById(momentId, babyId);
   }
}
