/*
 * Gson payload for syncing account data: a user profile, an active child, baby profiles, and one
 * list per tracker, health, diary and memory record type, each bound to a JSON key by
 * @SerializedName. Fields are written through setters, while only the baby profile list and the
 * user have getters. Fields start as null or as an empty list. When Gson builds the object through
 * the implicit no-arg constructor, a key missing from the JSON leaves that starting value in
 * place.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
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
import com.hp.babyplus.model.MyWeightMoment;
import com.hp.babyplus.model.NappyMoment;
import com.hp.babyplus.model.NursingFeedMoment;
import com.hp.babyplus.model.SleepMoment;
import com.hp.babyplus.model.SolidFeedMoment;
import com.hp.babyplus.model.TemperatureMoment;
import com.hp.babyplus.model.ToothMoment;
import com.hp.babyplus.model.VaccineMoment;
import com.hp.babyplus.model.YearbookMoment;

import java.util.ArrayList;
import java.util.List;

public class SyncDataPayload {

    @SerializedName("active_child")
    @Expose
    private ActiveChild activeChild;
    /**
     * Fields without an initializer, like these feed and appointment lists, start as null. Gson
     * leaves null fields out of its output unless nulls are serialized.
     */
    @SerializedName("my_appointments")
    @Expose
    private List<AppointmentsMoment> appointments;
    /**
     * This key has no underscore, unlike the my_ and baby_ keys, and changing the string changes
     * which incoming JSON key fills the list.
     */
    @SerializedName("babyprofile")
    @Expose
    private List<BabyInfo> babyProfileList;

    @SerializedName("baby_bottlefeed")
    @Expose
    private List<BottleFeedMoment> bottleFeedMoments;
    @SerializedName("baby_expressingfeed")
    @Expose
    private List<ExpressingMoment> expressingMoments;
    @SerializedName("baby_nursingfeed")
    @Expose
    private List<NursingFeedMoment> nursingFeedMoments;
    @SerializedName("baby_solidfeed")
    @Expose
    private List<SolidFeedMoment> solidFeedMoments;

    /**
     * The user profile is a single object under the key profile, not a list.
     */
    @SerializedName("profile")
    @Expose
    private User user;

    /**
     * Starts as an empty list, so serializing a payload where it was never set writes an empty
     * array instead of leaving the key out.
     */
    @SerializedName("media_files")
    @Expose
    private List<MediaModel> mediaFilesList = new ArrayList<>();


    /**
     * These lists start explicitly as null, the same as having no initializer; while unset, they
     * are left out of the output by default.
     */
    @SerializedName("baby_growth")
    @Expose
    private List<GrowthMoment> growthMoments = null;
    @SerializedName("baby_nappy")
    @Expose
    private List<NappyMoment> nappyMoments = null;
    @SerializedName("baby_sleep")
    @Expose
    private List<SleepMoment> sleepMoments = null;
    @SerializedName("baby_crying")
    @Expose
    private List<CryingMoment> cryingMoments = null;
    @SerializedName("baby_toothlog")
    @Expose
    private List<ToothMoment> toothMoments = null;
    @SerializedName("diarynote")
    @Expose
    private List<DiaryMoment> diaryMoments = null;
    @SerializedName("my_moments")
    @Expose
    private List<MemoriesMoment> memoriesMoments = null;

    @SerializedName("health_medlog")
    @Expose
    private List<MedicationMoment> medicationMoments = null;

    @SerializedName("health_vaccinelog")
    @Expose
    private List<VaccineMoment> vaccineMoments = null;

    @SerializedName("my_questions")
    @Expose
    private List<DoctorVisitQuestionMoment> questionsList = null;

    @Expose
    private List<MyWeightMoment> weight = new ArrayList<>();

    @SerializedName("my_milestones")
    @Expose
    private List<MilestoneMoment> mileStones = new ArrayList<>();

    /**
     * Keys are not all snake_case: this one and faceADayGlobal are camelCase and must match
     * exactly.
     */
    @SerializedName("faceADay")
    @Expose
    private List<FaceADayMoment> faceADayList = new ArrayList<>();
    @SerializedName("baby_yearbook")
    @Expose
    private List<YearbookMoment> yearbookList = new ArrayList<>();

    /**
     * A single settings object rather than a list; null until set.
     */
    @SerializedName("faceADayGlobal")
    @Expose
    private PlaybackSettings faceADayGlobal = null;

    /**
     * A raw ArrayList assigned to a typed field; elements still deserialize as
     * TrackerDetailsRecord because Gson reads the declared generic type.
     */
    @SerializedName("tracker_detail")
    @Expose
    private List<TrackerDetailsRecord> trackerDetailList = new ArrayList();

    @SerializedName("baby_temperature")
    @Expose
    private List<TemperatureMoment> temperatureMoments = null;

    /**
     * Setters store the given list as is, including null, which drops that key from default
     * output.
     */
    public void setTemperatureMoments(List<TemperatureMoment> temperatureMoments) {
        this.temperatureMoments = temperatureMoments;
    }

    public void setTrackerDetailList(List<TrackerDetailsRecord> trackerDetailList) {
        this.trackerDetailList = trackerDetailList;
    }

    public void setActiveChild(ActiveChild activeChild) {
        this.activeChild = activeChild;
    }

    public void setAppointments(List<AppointmentsMoment> appointments) {
        this.appointments = appointments;
    }

    public void setBabyProfileList(List<BabyInfo> babyProfileList) {
        this.babyProfileList = babyProfileList;
    }


    public void setBottleFeedMoments(List<BottleFeedMoment> bottleFeedMoments) {
        this.bottleFeedMoments = bottleFeedMoments;
    }

    public void setExpressingMoments(List<ExpressingMoment> expressingMoments) {
        this.expressingMoments = expressingMoments;
    }

    public void setNursingFeedMoments(List<NursingFeedMoment> nursingFeedMoments) {
        this.nursingFeedMoments = nursingFeedMoments;
    }

    public void setSolidFeedMoments(List<SolidFeedMoment> solidFeedMoments) {
        this.solidFeedMoments = solidFeedMoments;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setMediaFilesList(List<MediaModel> mediaFilesList) {
        this.mediaFilesList = mediaFilesList;
    }


    public void setGrowthMoments(List<GrowthMoment> growthMoments) {
        this.growthMoments = growthMoments;
    }

    public void setNappyMoments(List<NappyMoment> nappyMoments) {
        this.nappyMoments = nappyMoments;
    }

    public void setSleepMoments(List<SleepMoment> sleepMoments) {
        this.sleepMoments = sleepMoments;
    }

    public void setCryingMoments(List<CryingMoment> cryingMoments) {
        this.cryingMoments = cryingMoments;
    }

    public void setToothMoments(List<ToothMoment> toothMoments) {
        this.toothMoments = toothMoments;
    }

    public void setDiaryMoments(List<DiaryMoment> diaryMoments) {
        this.diaryMoments = diaryMoments;
    }

    public void setMemoriesMoments(List<MemoriesMoment> memoriesMoments) {
        this.memoriesMoments = memoriesMoments;
    }

    public void setMedicationMoments(List<MedicationMoment> medicationMoments) {
        this.medicationMoments = medicationMoments;
    }

    public void setVaccineMoments(List<VaccineMoment> vaccineMoments) {
        this.vaccineMoments = vaccineMoments;
    }

    public void setQuestionsList(List<DoctorVisitQuestionMoment> questionsList) {
        this.questionsList = questionsList;
    }

    public void setWeight(List<MyWeightMoment> weight) {
        this.weight = weight;
    }

    public void setMileStones(List<MilestoneMoment> mileStones) {
        this.mileStones = mileStones;
    }

    public void setFaceADayList(List<FaceADayMoment> faceADayList) {
        this.faceADayList = faceADayList;
    }

    public void setYearbookList(List<YearbookMoment> yearbookList) {
        this.yearbookList = yearbookList;
    }

    public void setFaceADayGlobal(PlaybackSettings faceADayGlobal) {
        this.faceADayGlobal = faceADayGlobal;
    }

    /**
     * Only these two fields have getters; outside Gson, the others can only be written.
     */
    public List<BabyInfo> getBabyProfileList() {
        return this.babyProfileList;
    }

    public User getUser() {
        return this.user;
    }
}
