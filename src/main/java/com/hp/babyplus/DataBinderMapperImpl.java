/*
 * Turns an Android layout resource id and its inflated root view into the matching ViewDataBinding
 * object for the 140 layouts listed here. It also turns a root-view tag string back into a layout
 * id. getDataBinder maps the R.layout id to a local number from 1 to 140 through
 * INTERNAL_LAYOUT_ID_LOOKUP and requires the view to carry a tag. It then sends the call to one of
 * three group methods by number range, and each of those checks the tag against one exact string
 * and constructs one binding class. getLayoutId works in the other direction through the separate
 * InnerLayoutIdLookup.sKeys table. The LAYOUT_ constants, both tables and the switch cases must
 * stay in step.
 */
package com.hp.babyplus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AboutUsLayoutBinding;
import unnamed.ActionsListBinding;
import unnamed.AddDiaryPhotoBinding;
import unnamed.AmountInputBinding;
import unnamed.AppToolbarBinding;
import unnamed.AppointmentListItemBinding;
import unnamed.AppointmentsCalendarBinding;
import unnamed.ArticleContentBinding;
import unnamed.BabyInfoBindingImpl;
import unnamed.BaseHeaderBinding;
import unnamed.ButtonContainerBinding;
import unnamed.CardLayoutBinding;
import unnamed.CardsFeedListBinding;
import unnamed.CompanionCarouselLayoutBinding;
import unnamed.ConsentBinding;
import unnamed.ContentMainBinding;
import unnamed.CountersBinding;
import unnamed.CropBinding;
import unnamed.CropImageFragmentBinding;
import unnamed.CustomLayoutAmountExpressingBinding;
import unnamed.CustomLayoutAmountGrowthBinding;
import unnamed.CustomLayoutDateAndTimeBinding;
import unnamed.CustomLayoutDurationBinding;
import unnamed.CustomMarkerViewBinding;
import unnamed.ListItemIconTextSpinnerBinding;
import unnamed.CustomStickerViewBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.DataCenterFragmentBinding;
import unnamed.DiaryContainerBindingImpl;
import unnamed.DiaryListBinding;
import unnamed.LayoutDiaryExpandedBinding;
import unnamed.DocVisitsQuestionsBinding;
import unnamed.FragmentEmailVerificationBinding;
import unnamed.EntryCardBinding;
import unnamed.ExpandedVideoAdFragmentBinding;
import unnamed.FaceADayAnimateLayoutBinding;
import unnamed.FaceADayFragmentGridBinding;
import unnamed.FaceADayGridItemBinding;
import unnamed.FaceADayTabsFragmentLayoutBinding;
import unnamed.FeedingAmountBinding;
import unnamed.ForceUpdateBinding;
import unnamed.ForgotPasswordBinding;
import unnamed.FragmentBabyAudioPlayerBinding;
import unnamed.FragmentDetailBinding;
import unnamed.FindFaceBinding;
import unnamed.FragmentManualNappyBinding;
import unnamed.FragmentMomentsAddEditBinding;
import unnamed.FragmentMyWeightConfirmationBinding;
import unnamed.FragmentNursingTimerBinding;
import unnamed.FragmentOnboardingBinding;
import unnamed.FragmentOnboardingUserBinding;
import unnamed.LayoutSimpleListBinding;
import unnamed.FragmentReloginBinding;
import unnamed.FragmentStickerPickerBinding;
import unnamed.FragmentSummaryBinding;
import unnamed.FragmentSwitchBabyBinding;
import unnamed.FragmentTeethBinding;
import unnamed.FragmentToothAddEditBinding;
import unnamed.FragmentTrackerHistoryBinding;
import unnamed.FragmentUcropPhotoboxBinding;
import unnamed.FragmentVerticalPagerBinding;
import unnamed.GraphFragmentBinding;
import unnamed.GridBinding;
import unnamed.GrowthFragmentBinding;
import unnamed.GrowthValueDateBinding;
import unnamed.GuideDevelopmentBinding;
import unnamed.GuidesListBinding;
import unnamed.HandleTabLayoutBinding;
import unnamed.HistorySummaryBinding;
import unnamed.ImageCardBinding;
import unnamed.ItemTextBinding;
import unnamed.ItemThumbnailBinding;
import unnamed.ItemVideoThumbnailBinding;
import unnamed.LayoutBottomSheetBinding;
import unnamed.LayoutBottomSheetDisclaimerTrackingBinding;
import unnamed.LayoutCardIconBinding;
import unnamed.LayoutHealthOverviewListBinding;
import unnamed.LayoutManualSoothingBinding;
import unnamed.LayoutQuestionEditBinding;
import unnamed.ListItemArticleBinding;
import unnamed.ListItemBinding;
import unnamed.ListItemButtonBinding;
import unnamed.ListItemDiaryEntryBinding;
import unnamed.ListItemFeedingSummaryBinding;
import unnamed.ListItemGrowthSummaryBinding;
import unnamed.ListItemHistoryBinding;
import unnamed.ListItemIconTextBinding;
import unnamed.ListItemIconTextEdittextBinding;
import unnamed.ListItemIconTextLabelBinding;
import unnamed.ListItemQuestionBinding;
import unnamed.ListItemReminderBinding;
import unnamed.ListItemSummaryBinding;
import unnamed.ListItemSwitchBabyBinding;
import unnamed.ListItemTextSwitchBinding;
import unnamed.ListSelectableItemHistoryBinding;
import unnamed.ManualAppointmentsBinding;
import unnamed.ManualBottleTrackerBinding;
import unnamed.LayoutManualDiaryBinding;
import unnamed.ManualMedicineFragmentBinding;
import unnamed.ManualNursingBinding;
import unnamed.ManualTrackerBinding;
import unnamed.ManualVaccineBinding;
import unnamed.MaterialTextInputLayoutBinding;
import unnamed.MedicationItemBinding;
import unnamed.MemoriesGridBinding;
import unnamed.MemoryGridItemBinding;
import unnamed.MilestoneCategoryBinding;
import unnamed.FragmentMilestoneScreenBinding;
import unnamed.NappyToggleBinding;
import unnamed.NursingSideBinding;
import unnamed.OnboardingBinding;
import unnamed.OverviewLayoutMyWeightBinding;
import unnamed.PdfMemoryBinding;
import unnamed.PolicyUpdateBinding;
import unnamed.ProfileFooterBinding;
import unnamed.ProfileHeaderBinding;
import unnamed.ScheduleLayoutBinding;
import unnamed.SeparatorLayoutBinding;
import unnamed.SoundsListBinding;
import unnamed.SplashBinding;
import unnamed.ListItemIconTextSwitchBinding;
import unnamed.TakeSurveyBinding;
import unnamed.TellFriendBinding;
import unnamed.TemperatureTrackerBinding;
import unnamed.TextFieldsBinding;
import unnamed.TimelineTrackerListItemBinding;
import unnamed.TimerBinding;
import unnamed.TimerCardItemBinding;
import unnamed.ItemTitleBinding;
import unnamed.FragmentTodayAdArticleExpandedBinding;
import unnamed.TopGradientLayoutBinding;
import unnamed.ViewPagerBinding;
import unnamed.FragmentWebviewBinding;
import unnamed.WeekRangeChartBinding;
import unnamed.WeightBinding;
import unnamed.LayoutMyWeightTilesBinding;
import unnamed.FragmentYearbookFormBasicDetailsBinding;
import unnamed.YearbookFormsBinding;
import unnamed.YearbookListBinding;
import unnamed.YearbookListItemBinding;
import unnamed.YearbookPhotosBinding;

/**
 * Has no instance fields, so every instance reads the same static tables and the result of each
 * call depends only on its arguments. The four overridden methods are declared by the
 * unnamed.DataBinderMapper base named in full here. Every binding class constructed below must
 * offer a constructor taking a DataBindingComponent and a View in that order, because each case
 * calls it that way.
 */
public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
    /**
     * Local numbers start at 1, not 0, because getDataBinder treats a lookup result of 0 as "not
     * one of these layouts", and SparseIntArray.get returns 0 for a missing key. Each constant is
     * a static final int initialised with a literal, which makes it a compile-time constant; the
     * group methods need that because they use these names as case labels. The numbers follow the
     * alphabetical order of the layout names. If a new layout took its alphabetical slot, every
     * later number would shift by one and some might cross a group boundary.
     */
    private final static int LAYOUT_ABOUTUSLAYOUT = 1;

    private final static int LAYOUT_ACTIVITYMAINLAYOUT = 2;

    private final static int LAYOUT_ACTIVITYONBOARDING = 3;

    private final static int LAYOUT_ACTIVITYSPLASHSCREEN = 4;

    private final static int LAYOUT_APPTOOLBAR = 5;

    private final static int LAYOUT_BASEHEADER = 6;

    private final static int LAYOUT_CARDLAYOUT = 7;

    /**
     * cards_feed_layout is paired with CardsFeedListBinding in the group 0 switch. Pairings in
     * this mapper often differ from the layout names, so search the switches, not the class names,
     * to find which binding a layout gets.
     */
    private final static int LAYOUT_CARDSFEEDLAYOUT = 8;

    private final static int LAYOUT_COMPANIONCAROUSELLAYOUT = 9;

    /**
     * companion_grid_layout is the layout whose case constructs EntryCardBinding. Nothing in the
     * constant's name reveals that.
     */
    private final static int LAYOUT_COMPANIONGRIDLAYOUT = 10;

    private final static int LAYOUT_CUSTOMLAYOUTAMOUNT = 11;

    private final static int LAYOUT_CUSTOMLAYOUTAMOUNTBOTTLE = 12;

    private final static int LAYOUT_CUSTOMLAYOUTAMOUNTEXPRESSING = 13;

    private final static int LAYOUT_CUSTOMLAYOUTAMOUNTGROWTH = 14;

    private final static int LAYOUT_CUSTOMLAYOUTDATEANDTIME = 15;

    private final static int LAYOUT_CUSTOMLAYOUTDURATION = 16;

    private final static int LAYOUT_CUSTOMMARKERVIEW = 17;

    private final static int LAYOUT_CUSTOMSTICKERVIEW = 18;

    private final static int LAYOUT_DIARYCONTAINER = 19;

    private final static int LAYOUT_FACEADAYANIMATELAYOUT = 20;

    private final static int LAYOUT_FACEADAYFRAGMENTGRID = 21;

    private final static int LAYOUT_FACEADAYGRIDITEM = 22;

    private final static int LAYOUT_FACEADAYTABSFRAGMENTLAYOUT = 23;

    private final static int LAYOUT_FRAGMENTACTIONS = 24;

    private final static int LAYOUT_FRAGMENTADDDIARYPHOTO = 25;

    private final static int LAYOUT_FRAGMENTAPPOINTMENTS = 26;

    private final static int LAYOUT_FRAGMENTBABYAUDIOPLAYER = 27;

    private final static int LAYOUT_FRAGMENTCONSENT = 28;

    private final static int LAYOUT_FRAGMENTCROPIMAGEVIEW = 29;

    private final static int LAYOUT_FRAGMENTDATAMANAGEMENT = 30;

    private final static int LAYOUT_FRAGMENTDEVELOPMENT = 31;

    private final static int LAYOUT_FRAGMENTEMAILVERIFICATION = 32;

    private final static int LAYOUT_FRAGMENTFINDFACE = 33;

    private final static int LAYOUT_FRAGMENTFIXEDCROPIMAGEVIEW = 34;

    private final static int LAYOUT_FRAGMENTFORCEUPDATE = 35;

    private final static int LAYOUT_FRAGMENTFULLSCREENIMAGE = 36;

    private final static int LAYOUT_FRAGMENTGRID = 37;

    private final static int LAYOUT_FRAGMENTGUIDEEXPANDED = 38;

    private final static int LAYOUT_FRAGMENTGUIDESLIST = 39;

    private final static int LAYOUT_FRAGMENTINTERNALTABSLAYOUT = 40;

    private final static int LAYOUT_FRAGMENTMILESTONEEXPANDED = 41;

    private final static int LAYOUT_FRAGMENTMILESTONESCREEN = 42;

    private final static int LAYOUT_FRAGMENTMOMENT = 43;

    private final static int LAYOUT_FRAGMENTMOMENTSADDEDIT = 44;

    private final static int LAYOUT_FRAGMENTMULTIBUTTONCONTAINER = 45;

    private final static int LAYOUT_FRAGMENTMYWEIGHT = 46;

    private final static int LAYOUT_FRAGMENTMYWEIGHTCONFIRMATION = 47;

    private final static int LAYOUT_FRAGMENTNURSINGTIMER = 48;

    private final static int LAYOUT_FRAGMENTONBOARDING = 49;

    /**
     * 50 is the last number of group 0, because (50 - 1) / 50 = 0. fragment_onboarding_baby is
     * therefore handled by getDataBinderGroup0, and its case must stay in that method's switch.
     */
    private final static int LAYOUT_FRAGMENTONBOARDINGBABY = 50;

    /**
     * 51 is the first number of group 1, because (51 - 1) / 50 = 1. This layout is dispatched to
     * getDataBinderGroup1 even though it sorts right after fragment_onboarding_baby. A case placed
     * in the wrong group method is never reached for its number, and getDataBinder then returns
     * null for that layout.
     */
    private final static int LAYOUT_FRAGMENTONBOARDINGUSER = 51;

    private final static int LAYOUT_FRAGMENTPDFRENDERER = 52;

    private final static int LAYOUT_FRAGMENTPOLICYUPDATE = 53;

    private final static int LAYOUT_FRAGMENTPROFILESCREEN = 54;

    private final static int LAYOUT_FRAGMENTRELOGIN = 55;

    private final static int LAYOUT_FRAGMENTRESETPASSWORD = 56;

    private final static int LAYOUT_FRAGMENTSOOTHINGTIMER = 57;

    private final static int LAYOUT_FRAGMENTSOUNDSLIST = 58;

    private final static int LAYOUT_FRAGMENTSTICKERPICKER = 59;

    private final static int LAYOUT_FRAGMENTSUMMARY = 60;

    private final static int LAYOUT_FRAGMENTSUMMARYFEEDING = 61;

    private final static int LAYOUT_FRAGMENTSUMMARYGROWTH = 62;

    private final static int LAYOUT_FRAGMENTSWITCHBABY = 63;

    private final static int LAYOUT_FRAGMENTTAKESURVEY = 64;

    private final static int LAYOUT_FRAGMENTTEETH = 65;

    private final static int LAYOUT_FRAGMENTTODAYADARTICLEEXPANDED = 66;

    private final static int LAYOUT_FRAGMENTTOOTHADDEDIT = 67;

    private final static int LAYOUT_FRAGMENTTRACKERHISTORY = 68;

    private final static int LAYOUT_FRAGMENTUCROPPHOTOBOX = 69;

    private final static int LAYOUT_FRAGMENTVERTICALPAGER = 70;

    private final static int LAYOUT_FRAGMENTVIDEOEXPANDED = 71;

    private final static int LAYOUT_FRAGMENTWEBVIEW = 72;

    /**
     * fragment_who_graph is bound by GrowthValueDateBinding. The similarly named
     * value_date_layout, number 140, gets SeparatorLayoutBinding instead.
     */
    private final static int LAYOUT_FRAGMENTWHOGRAPH = 73;

    private final static int LAYOUT_FRAGMENTYEARBOOKFORMBASICDETAILS = 74;

    private final static int LAYOUT_FRAGMENTYEARBOOKFORMPHOTOS = 75;

    private final static int LAYOUT_FRAGMENTYEARBOOKFORMSECTIONS = 76;

    private final static int LAYOUT_FRAGMENTYEARBOOKLIST = 77;

    /**
     * graph_layout is bound by WeekRangeChartBinding. GraphFragmentBinding belongs to
     * overview_layout, number 130.
     */
    private final static int LAYOUT_GRAPHLAYOUT = 78;

    private final static int LAYOUT_ITEMTHUMBNAIL = 79;

    private final static int LAYOUT_ITEMVIDEOTHUMBNAIL = 80;

    private final static int LAYOUT_LAYOUTBOTTOMSHEET = 81;

    private final static int LAYOUT_LAYOUTBOTTOMSHEETDISCLAIMERTRACKING = 82;

    private final static int LAYOUT_LAYOUTCARDICON = 83;

    private final static int LAYOUT_LAYOUTDIARYEXPANDED = 84;

    private final static int LAYOUT_LAYOUTDIARYLIST = 85;

    private final static int LAYOUT_LAYOUTEMPTYTRACKER = 86;

    private final static int LAYOUT_LAYOUTHEALTHOVERVIEWLIST = 87;

    private final static int LAYOUT_LAYOUTMANUALAPPOINTMENTS = 88;

    private final static int LAYOUT_LAYOUTMANUALBOTTLE = 89;

    private final static int LAYOUT_LAYOUTMANUALDIARY = 90;

    private final static int LAYOUT_LAYOUTMANUALGROWTHMYWEIGHT = 91;

    private final static int LAYOUT_LAYOUTMANUALMEDICINE = 92;

    private final static int LAYOUT_LAYOUTMANUALNAPPY = 93;

    private final static int LAYOUT_LAYOUTMANUALNURSING = 94;

    private final static int LAYOUT_LAYOUTMANUALSOLIDS = 95;

    private final static int LAYOUT_LAYOUTMANUALSOOTHING = 96;

    private final static int LAYOUT_LAYOUTMANUALTEMPERATURE = 97;

    private final static int LAYOUT_LAYOUTMANUALVACCINE = 98;

    private final static int LAYOUT_LAYOUTMYWEIGHTTILES = 99;

    /**
     * 100 is the last number of group 1, because (100 - 1) / 50 = 1, so layout_question_edit is
     * handled by getDataBinderGroup1.
     */
    private final static int LAYOUT_LAYOUTQUESTIONEDIT = 100;

    /**
     * 101 starts group 2, because (101 - 1) / 50 = 2, which sends layout_questions_list to
     * getDataBinderGroup2 even though it sorts next to layout_question_edit.
     */
    private final static int LAYOUT_LAYOUTQUESTIONSLIST = 101;

    private final static int LAYOUT_LAYOUTTITLESUBTITLE = 102;

    private final static int LAYOUT_LISTEXPANDABLEITEMHISTORY = 103;

    private final static int LAYOUT_LISTITEMAPPOINTMENT = 104;

    private final static int LAYOUT_LISTITEMARTICLE = 105;

    private final static int LAYOUT_LISTITEMBUTTON = 106;

    private final static int LAYOUT_LISTITEMCATEGORYHEADER = 107;

    private final static int LAYOUT_LISTITEMDIARYENTRY = 108;

    private final static int LAYOUT_LISTITEMEXAMPLESCHEDULE = 109;

    private final static int LAYOUT_LISTITEMFEEDINGSUMMARY = 110;

    private final static int LAYOUT_LISTITEMGROWTHSUMMARY = 111;

    private final static int LAYOUT_LISTITEMHISTORY = 112;

    private final static int LAYOUT_LISTITEMICONTEXT = 113;

    private final static int LAYOUT_LISTITEMICONTEXTEDITTEXT = 114;

    private final static int LAYOUT_LISTITEMICONTEXTLABEL = 115;

    private final static int LAYOUT_LISTITEMICONTEXTSPINNER = 116;

    private final static int LAYOUT_LISTITEMICONTEXTSWITCH = 117;

    private final static int LAYOUT_LISTITEMOVERVIEW = 118;

    private final static int LAYOUT_LISTITEMQUESTION = 119;

    private final static int LAYOUT_LISTITEMREMINDER = 120;

    private final static int LAYOUT_LISTITEMSUMMARY = 121;

    private final static int LAYOUT_LISTITEMSWITCHBABY = 122;

    private final static int LAYOUT_LISTITEMTEXTSWITCH = 123;

    private final static int LAYOUT_LISTITEMYEARBOOK = 124;

    private final static int LAYOUT_LISTSELECTABLEITEMHISTORY = 125;

    private final static int LAYOUT_MATERIALTEXTINPUTLAYOUT = 126;

    private final static int LAYOUT_MEMORYGRIDITEM = 127;

    private final static int LAYOUT_NAPPYCIRCULARLAYOUT = 128;

    private final static int LAYOUT_NURSINGSIDELAYOUT = 129;

    private final static int LAYOUT_OVERVIEWLAYOUT = 130;

    private final static int LAYOUT_OVERVIEWLAYOUTMYWEIGHT = 131;

    private final static int LAYOUT_PROFILEFOOTER = 132;

    private final static int LAYOUT_PROFILEHEADER = 133;

    private final static int LAYOUT_SCHEDULELAYOUT = 134;

    private final static int LAYOUT_TABSPARENTFRAGMENTLAYOUT = 135;

    private final static int LAYOUT_TELLAFRIENDLAYOUT = 136;

    private final static int LAYOUT_TIMELINEHEROTITLESUBTITLELAYOUT = 137;

    private final static int LAYOUT_TIMELINETRACKERLISTITEM = 138;

    private final static int LAYOUT_TOPGRADIENTLAYOUT = 139;

    /**
     * 140 is the highest number and equals the count of layouts, matching the capacity given to
     * INTERNAL_LAYOUT_ID_LOOKUP and to sKeys. It falls in group 2 because (140 - 1) / 50 = 2.
     * Numbers 141 to 150 would still give group 2, but 151 and above give group 3, and
     * getDataBinder has no branch for that.
     */
    private final static int LAYOUT_VALUEDATELAYOUT = 140;

    /**
     * Maps each R.layout id of this module to its LAYOUT_ number. Resource ids are not small
     * consecutive values, so they cannot index an array; SparseIntArray keeps its keys sorted and
     * finds them by binary search without boxing. The capacity 140 equals the number of put calls
     * in the static block, so there is room for every entry from the start. The field is public
     * and static, and its contents are set once, when this class is initialised.
     */
    public final static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(140);

    static {
        // The static block runs once, at class initialisation, which happens before any instance
        // exists, so an instance method never sees a partly filled table. Insertion order has no
        // effect because SparseIntArray orders entries by key. A second put for the same id would
        // replace its number rather than add an entry. Example: R.layout.about_us_layout maps to
        // 1, which getDataBinder sends to group 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_us_layout, LAYOUT_ABOUTUSLAYOUT);
        // The R class is imported from a package other than this class's own. A layout name that
        // is missing there fails compilation rather than failing at run time.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mainlayout, LAYOUT_ACTIVITYMAINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_toolbar, LAYOUT_APPTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_header, LAYOUT_BASEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_layout, LAYOUT_CARDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cards_feed_layout, LAYOUT_CARDSFEEDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.companion_carousel_layout, LAYOUT_COMPANIONCAROUSELLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.companion_grid_layout, LAYOUT_COMPANIONGRIDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_layout_amount, LAYOUT_CUSTOMLAYOUTAMOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_layout_amount_bottle, LAYOUT_CUSTOMLAYOUTAMOUNTBOTTLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_layout_amount_expressing, LAYOUT_CUSTOMLAYOUTAMOUNTEXPRESSING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_layout_amount_growth, LAYOUT_CUSTOMLAYOUTAMOUNTGROWTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_layout_date_and_time, LAYOUT_CUSTOMLAYOUTDATEANDTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_layout_duration, LAYOUT_CUSTOMLAYOUTDURATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_marker_view, LAYOUT_CUSTOMMARKERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sticker_view, LAYOUT_CUSTOMSTICKERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diary_container, LAYOUT_DIARYCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.face_a_day_animate_layout, LAYOUT_FACEADAYANIMATELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.face_a_day_fragment_grid, LAYOUT_FACEADAYFRAGMENTGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.face_a_day_grid_item, LAYOUT_FACEADAYGRIDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.face_a_day_tabs_fragment_layout, LAYOUT_FACEADAYTABSFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_actions, LAYOUT_FRAGMENTACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_diary_photo, LAYOUT_FRAGMENTADDDIARYPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointments, LAYOUT_FRAGMENTAPPOINTMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baby_audio_player, LAYOUT_FRAGMENTBABYAUDIOPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent, LAYOUT_FRAGMENTCONSENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_image_view, LAYOUT_FRAGMENTCROPIMAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_management, LAYOUT_FRAGMENTDATAMANAGEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_development, LAYOUT_FRAGMENTDEVELOPMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_verification, LAYOUT_FRAGMENTEMAILVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_face, LAYOUT_FRAGMENTFINDFACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fixed_crop_image_view, LAYOUT_FRAGMENTFIXEDCROPIMAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_force_update, LAYOUT_FRAGMENTFORCEUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fullscreen_image, LAYOUT_FRAGMENTFULLSCREENIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grid, LAYOUT_FRAGMENTGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_expanded, LAYOUT_FRAGMENTGUIDEEXPANDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guides_list, LAYOUT_FRAGMENTGUIDESLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_internal_tabs_layout, LAYOUT_FRAGMENTINTERNALTABSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_milestone_expanded, LAYOUT_FRAGMENTMILESTONEEXPANDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_milestone_screen, LAYOUT_FRAGMENTMILESTONESCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment, LAYOUT_FRAGMENTMOMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moments_add_edit, LAYOUT_FRAGMENTMOMENTSADDEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multibutton_container, LAYOUT_FRAGMENTMULTIBUTTONCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_weight, LAYOUT_FRAGMENTMYWEIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_weight_confirmation, LAYOUT_FRAGMENTMYWEIGHTCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nursing_timer, LAYOUT_FRAGMENTNURSINGTIMER);
        // fragment_onboarding maps to 49, one below the group 0 limit.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
        // fragment_onboarding_baby maps to 50, the last value routed to getDataBinderGroup0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_baby, LAYOUT_FRAGMENTONBOARDINGBABY);
        // Values from here on are 51 or more and go to getDataBinderGroup1 until 100.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_user, LAYOUT_FRAGMENTONBOARDINGUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_renderer, LAYOUT_FRAGMENTPDFRENDERER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_policy_update, LAYOUT_FRAGMENTPOLICYUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_screen, LAYOUT_FRAGMENTPROFILESCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_relogin, LAYOUT_FRAGMENTRELOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_soothing_timer, LAYOUT_FRAGMENTSOOTHINGTIMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sounds_list, LAYOUT_FRAGMENTSOUNDSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_picker, LAYOUT_FRAGMENTSTICKERPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_summary, LAYOUT_FRAGMENTSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_summary_feeding, LAYOUT_FRAGMENTSUMMARYFEEDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_summary_growth, LAYOUT_FRAGMENTSUMMARYGROWTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_switch_baby, LAYOUT_FRAGMENTSWITCHBABY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_take_survey, LAYOUT_FRAGMENTTAKESURVEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teeth, LAYOUT_FRAGMENTTEETH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today_ad_article_expanded, LAYOUT_FRAGMENTTODAYADARTICLEEXPANDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tooth_add_edit, LAYOUT_FRAGMENTTOOTHADDEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracker_history, LAYOUT_FRAGMENTTRACKERHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ucrop_photobox, LAYOUT_FRAGMENTUCROPPHOTOBOX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vertical_pager, LAYOUT_FRAGMENTVERTICALPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_expanded, LAYOUT_FRAGMENTVIDEOEXPANDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_who_graph, LAYOUT_FRAGMENTWHOGRAPH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yearbook_form_basic_details, LAYOUT_FRAGMENTYEARBOOKFORMBASICDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yearbook_form_photos, LAYOUT_FRAGMENTYEARBOOKFORMPHOTOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yearbook_form_sections, LAYOUT_FRAGMENTYEARBOOKFORMSECTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yearbook_list, LAYOUT_FRAGMENTYEARBOOKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.graph_layout, LAYOUT_GRAPHLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thumbnail, LAYOUT_ITEMTHUMBNAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_thumbnail, LAYOUT_ITEMVIDEOTHUMBNAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet, LAYOUT_LAYOUTBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_disclaimer_tracking, LAYOUT_LAYOUTBOTTOMSHEETDISCLAIMERTRACKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_icon, LAYOUT_LAYOUTCARDICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_diary_expanded, LAYOUT_LAYOUTDIARYEXPANDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_diary_list, LAYOUT_LAYOUTDIARYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_tracker, LAYOUT_LAYOUTEMPTYTRACKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_health_overview_list, LAYOUT_LAYOUTHEALTHOVERVIEWLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manual_appointments, LAYOUT_LAYOUTMANUALAPPOINTMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manual_bottle, LAYOUT_LAYOUTMANUALBOTTLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manual_diary, LAYOUT_LAYOUTMANUALDIARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manual_growth_my_weight, LAYOUT_LAYOUTMANUALGROWTHMYWEIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manual_medicine, LAYOUT_LAYOUTMANUALMEDICINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manual_nappy, LAYOUT_LAYOUTMANUALNAPPY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manual_nursing, LAYOUT_LAYOUTMANUALNURSING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manual_solids, LAYOUT_LAYOUTMANUALSOLIDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manual_soothing, LAYOUT_LAYOUTMANUALSOOTHING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manual_temperature, LAYOUT_LAYOUTMANUALTEMPERATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manual_vaccine, LAYOUT_LAYOUTMANUALVACCINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_weight_tiles, LAYOUT_LAYOUTMYWEIGHTTILES);
        // layout_question_edit maps to 100, the last value routed to getDataBinderGroup1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_question_edit, LAYOUT_LAYOUTQUESTIONEDIT);
        // layout_questions_list maps to 101, the first value routed to getDataBinderGroup2. Every
        // later entry here also goes to group 2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_questions_list, LAYOUT_LAYOUTQUESTIONSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_subtitle, LAYOUT_LAYOUTTITLESUBTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_expandable_item_history, LAYOUT_LISTEXPANDABLEITEMHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_appointment, LAYOUT_LISTITEMAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_article, LAYOUT_LISTITEMARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_button, LAYOUT_LISTITEMBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_category_header, LAYOUT_LISTITEMCATEGORYHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_diary_entry, LAYOUT_LISTITEMDIARYENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_example_schedule, LAYOUT_LISTITEMEXAMPLESCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_feeding_summary, LAYOUT_LISTITEMFEEDINGSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_growth_summary, LAYOUT_LISTITEMGROWTHSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_history, LAYOUT_LISTITEMHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_icon_text, LAYOUT_LISTITEMICONTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_icon_text_edittext, LAYOUT_LISTITEMICONTEXTEDITTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_icon_text_label, LAYOUT_LISTITEMICONTEXTLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_icon_text_spinner, LAYOUT_LISTITEMICONTEXTSPINNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_icon_text_switch, LAYOUT_LISTITEMICONTEXTSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_overview, LAYOUT_LISTITEMOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_question, LAYOUT_LISTITEMQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_reminder, LAYOUT_LISTITEMREMINDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_summary, LAYOUT_LISTITEMSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_switch_baby, LAYOUT_LISTITEMSWITCHBABY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_text_switch, LAYOUT_LISTITEMTEXTSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_yearbook, LAYOUT_LISTITEMYEARBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_selectable_item_history, LAYOUT_LISTSELECTABLEITEMHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_text_input_layout, LAYOUT_MATERIALTEXTINPUTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.memory_grid_item, LAYOUT_MEMORYGRIDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nappy_circular_layout, LAYOUT_NAPPYCIRCULARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nursing_side_layout, LAYOUT_NURSINGSIDELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_layout, LAYOUT_OVERVIEWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_layout_my_weight, LAYOUT_OVERVIEWLAYOUTMYWEIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_footer, LAYOUT_PROFILEFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_header, LAYOUT_PROFILEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_layout, LAYOUT_SCHEDULELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tabs_parent_fragment_layout, LAYOUT_TABSPARENTFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tell_a_friend_layout, LAYOUT_TELLAFRIENDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timeline_hero_title_subtitle_layout, LAYOUT_TIMELINEHEROTITLESUBTITLELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timeline_tracker_list_item, LAYOUT_TIMELINETRACKERLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_gradient_layout, LAYOUT_TOPGRADIENTLAYOUT);
        // Last of the 140 entries. Its value of 140 is the top of group 2's range, (140 - 1) / 50
        // = 2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.value_date_layout, LAYOUT_VALUEDATELAYOUT);
    }

    /**
     * Returns a new list on each call, holding one mapper object from each of seven other packages
     * in the order they are added. The raw List and ArrayList types carry no element type, so the
     * compiler does not check what goes into the list.
     */
    @Override
    public List collectDependencies() {
        // A capacity of 7 matches the seven add calls that follow, so the list does not grow
        // inside this method.
        ArrayList list = new ArrayList<>(7);
        // The first entry is the data binding library's own base-adapters mapper. The other six
        // are DataBinderMapperImpl classes from other packages of the program, each constructed
        // fresh here.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.hp.components.DataBinderMapperImpl());
        list.add(new com.philips.cardsfeedcomponent.DataBinderMapperImpl());
        list.add(new com.philips.composecomponent.DataBinderMapperImpl());
        list.add(new com.philips.dp.datacenter.DataBinderMapperImpl());
        list.add(new com.philips.dpudicomponent.DataBinderMapperImpl());
        list.add(new com.philips.uicomponent.DataBinderMapperImpl());
        return list;
    }

    /**
     * Builds the binding for a single root view that was inflated from layoutId. It returns null
     * when layoutId is not one of the 140 ids in INTERNAL_LAYOUT_ID_LOOKUP and throws
     * RuntimeException when the view has no tag. Otherwise it returns what the chosen group method
     * returns, and that method throws IllegalArgumentException for a tag string other than the
     * expected one. The component argument reaches the binding constructor unchanged and may be
     * whatever the caller passes.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id never put, so a layout from another package, or
        // one without data binding, yields 0. Example: R.layout.fragment_teeth yields 65, while an
        // unknown id yields 0, skips the block and reaches the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Because every stored number is between 1 and 140, this test is both the membership check
        // and a guarantee that the group index below cannot be negative.
        if(localizedLayoutId > 0) {
            // The tag is read once and passed unchanged to the group method, which compares it
            // with the single string it accepts for that layout.
            final Object tag = view.getTag();
            // A missing tag is rejected here, before grouping, so a group method reached through
            // this path never receives null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50 per helper method
            int groupIndex = (localizedLayoutId - 1) / 50;
            // Worked example: number 1 gives (1 - 1) / 50 = 0 and number 50 gives 49 / 50 = 0,
            // both group 0. Number 51 gives 50 / 50 = 1 and number 100 gives 99 / 50 = 1, both
            // group 1. Number 101 gives 2, and so does 140, since 139 / 50 = 2. With numbers
            // limited to 1 to 140, one of these three branches is always taken.
            if (groupIndex == 0) {
                return getDataBinderGroup0(component, view, localizedLayoutId, tag);
            }
            if (groupIndex == 1) {
                return getDataBinderGroup1(component, view, localizedLayoutId, tag);
            }
            if (groupIndex == 2) {
                return getDataBinderGroup2(component, view, localizedLayoutId, tag);
            }
        }
        // Reached when layoutId is not in the table. A group method that returned null, which only
        // happens for a number outside its range, is returned directly above and does not reach
        // this line.
        return null;
    }

    /**
     * Variant for a layout whose root consists of several views. Null or empty input returns null
     * before any lookup. For an id in the table, the first view must carry a tag, or a
     * RuntimeException is thrown. Only views[0] is read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null and length checks must come first, because views[0] below would throw
        // NullPointerException on a null array and ArrayIndexOutOfBoundsException on an empty one.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same membership test as in the single-view method: 0 means the id is not among this
        // module's 140 layouts.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Looks up the R.layout id for a root-view tag string using InnerLayoutIdLookup.sKeys. It
     * returns 0 for null and for any tag not in the table; 0 serves as "not found" because Android
     * resource ids are never 0. Example: layout/fragment_teeth_0 gives R.layout.fragment_teeth,
     * and passing that id to getDataBinder gives number 65 and, in group 1, FragmentTeethBinding.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap.get accepts a null key and would just miss, so this check does not change the
        // result. It does avoid touching sKeys, which leaves InnerLayoutIdLookup uninitialised for
        // a null tag.
        if (tag == null) {
            return 0;
        }
        // The first access to sKeys initialises InnerLayoutIdLookup and runs its static block. The
        // reverse table is therefore filled on the first non-null call here, not when
        // DataBinderMapperImpl itself is initialised.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Auto-unboxing a null Integer would throw NullPointerException, so a miss is turned into
        // 0 before the int is returned.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Handles numbers 1 to 50, and each of them has a case. A case accepts only the single tag
     * string for its layout, constructs one binding with (component, view) and returns it. Any
     * other tag ends in an IllegalArgumentException that names the layout and shows the received
     * value. A number outside 1 to 50 matches no case and yields null.
     */
    public final ViewDataBinding getDataBinderGroup0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Each case has its own braced block and ends in either return or throw, so no case falls
        // through into the next one.
        switch(localizedLayoutId) {
            case  LAYOUT_ABOUTUSLAYOUT: {
                // equals is called on the literal, not on tag. A tag of any type is therefore
                // compared without a cast: an Integer tag, for example, is simply unequal and
                // reaches the throw below rather than causing a ClassCastException. A null tag,
                // which is possible when this public method is called directly, also reaches the
                // throw instead of causing a NullPointerException.
                if ("layout/about_us_layout_0".equals(tag)) {
                    return new AboutUsLayoutBinding(component, view);
                }
                // Throwing rather than returning null makes a layout that is known here, but whose
                // view has a different tag, fail at once. Example: a tag of
                // layout/about_us_layout_1 is rejected, because only the string ending in _0 is
                // accepted.
                throw new IllegalArgumentException("The tag for about_us_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMAINLAYOUT: {
                if ("layout/activity_mainlayout_0".equals(tag)) {
                    // activity_mainlayout is bound by ContentMainBinding. Binding class names in
                    // this mapper often do not follow the layout names, so this switch, not
                    // naming, is what links a layout to its class.
                    return new ContentMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_mainlayout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYONBOARDING: {
                if ("layout/activity_onboarding_0".equals(tag)) {
                    // activity_onboarding gets OnboardingBinding. fragment_onboarding, number 49,
                    // gets the separate FragmentOnboardingBinding, and the two must not be
                    // swapped.
                    return new OnboardingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSPLASHSCREEN: {
                if ("layout/activity_splash_screen_0".equals(tag)) {
                    // activity_splash_screen gets SplashBinding, a name that leaves out "activity"
                    // and "screen".
                    return new SplashBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
            }
            case  LAYOUT_APPTOOLBAR: {
                if ("layout/app_toolbar_0".equals(tag)) {
                    return new AppToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for app_toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_BASEHEADER: {
                if ("layout/base_header_0".equals(tag)) {
                    return new BaseHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for base_header is invalid. Received: " + tag);
            }
            case  LAYOUT_CARDLAYOUT: {
                if ("layout/card_layout_0".equals(tag)) {
                    return new CardLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for card_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CARDSFEEDLAYOUT: {
                if ("layout/cards_feed_layout_0".equals(tag)) {
                    // cards_feed_layout gets CardsFeedListBinding, while card_layout just above
                    // keeps CardLayoutBinding. The two feed and card classes are distinct.
                    return new CardsFeedListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for cards_feed_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_COMPANIONCAROUSELLAYOUT: {
                if ("layout/companion_carousel_layout_0".equals(tag)) {
                    return new CompanionCarouselLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for companion_carousel_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_COMPANIONGRIDLAYOUT: {
                if ("layout/companion_grid_layout_0".equals(tag)) {
                    // companion_grid_layout is built as EntryCardBinding, while
                    // companion_carousel_layout just above uses the class named after it. Renaming
                    // either class affects only its own case.
                    return new EntryCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for companion_grid_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMLAYOUTAMOUNT: {
                if ("layout/custom_layout_amount_0".equals(tag)) {
                    // custom_layout_amount gets AmountInputBinding. The expressing and growth
                    // variants below keep classes named after their layouts.
                    return new AmountInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_layout_amount is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMLAYOUTAMOUNTBOTTLE: {
                if ("layout/custom_layout_amount_bottle_0".equals(tag)) {
                    // custom_layout_amount_bottle is bound by TextFieldsBinding, a name with no
                    // link to the layout. Change the class only together with this case.
                    return new TextFieldsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_layout_amount_bottle is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMLAYOUTAMOUNTEXPRESSING: {
                if ("layout/custom_layout_amount_expressing_0".equals(tag)) {
                    return new CustomLayoutAmountExpressingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_layout_amount_expressing is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMLAYOUTAMOUNTGROWTH: {
                if ("layout/custom_layout_amount_growth_0".equals(tag)) {
                    return new CustomLayoutAmountGrowthBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_layout_amount_growth is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMLAYOUTDATEANDTIME: {
                if ("layout/custom_layout_date_and_time_0".equals(tag)) {
                    return new CustomLayoutDateAndTimeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_layout_date_and_time is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMLAYOUTDURATION: {
                if ("layout/custom_layout_duration_0".equals(tag)) {
                    // custom_layout_duration gets CustomLayoutDurationBinding, one of the classes
                    // that does match its layout name.
                    return new CustomLayoutDurationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_layout_duration is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMMARKERVIEW: {
                if ("layout/custom_marker_view_0".equals(tag)) {
                    return new CustomMarkerViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_marker_view is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMSTICKERVIEW: {
                if ("layout/custom_sticker_view_0".equals(tag)) {
                    // This is one of three cases that construct a class with the Impl suffix;
                    // diary_container and fragment_onboarding_baby are the other two. They are
                    // called with the same (component, view) arguments as the other binding
                    // classes.
                    return new CustomStickerViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_sticker_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DIARYCONTAINER: {
                if ("layout/diary_container_0".equals(tag)) {
                    // diary_container gets DiaryContainerBindingImpl. The other diary layouts map
                    // to DiaryListBinding, LayoutDiaryExpandedBinding and LayoutManualDiaryBinding
                    // in group 1, and each of those classes belongs to only one layout.
                    return new DiaryContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for diary_container is invalid. Received: " + tag);
            }
            case  LAYOUT_FACEADAYANIMATELAYOUT: {
                if ("layout/face_a_day_animate_layout_0".equals(tag)) {
                    return new FaceADayAnimateLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for face_a_day_animate_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FACEADAYFRAGMENTGRID: {
                if ("layout/face_a_day_fragment_grid_0".equals(tag)) {
                    return new FaceADayFragmentGridBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for face_a_day_fragment_grid is invalid. Received: " + tag);
            }
            case  LAYOUT_FACEADAYGRIDITEM: {
                if ("layout/face_a_day_grid_item_0".equals(tag)) {
                    return new FaceADayGridItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for face_a_day_grid_item is invalid. Received: " + tag);
            }
            case  LAYOUT_FACEADAYTABSFRAGMENTLAYOUT: {
                if ("layout/face_a_day_tabs_fragment_layout_0".equals(tag)) {
                    // face_a_day_tabs_fragment_layout keeps its own class. The two other tab
                    // layouts map to HandleTabLayoutBinding and ViewPagerBinding.
                    return new FaceADayTabsFragmentLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for face_a_day_tabs_fragment_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTACTIONS: {
                if ("layout/fragment_actions_0".equals(tag)) {
                    // fragment_actions gets ActionsListBinding.
                    return new ActionsListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_actions is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTADDDIARYPHOTO: {
                if ("layout/fragment_add_diary_photo_0".equals(tag)) {
                    return new AddDiaryPhotoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_diary_photo is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAPPOINTMENTS: {
                if ("layout/fragment_appointments_0".equals(tag)) {
                    // fragment_appointments gets AppointmentsCalendarBinding. The per-row layout
                    // list_item_appointment in group 2 uses AppointmentListItemBinding, and
                    // layout_manual_appointments uses ManualAppointmentsBinding.
                    return new AppointmentsCalendarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_appointments is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBABYAUDIOPLAYER: {
                if ("layout/fragment_baby_audio_player_0".equals(tag)) {
                    return new FragmentBabyAudioPlayerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_baby_audio_player is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONSENT: {
                if ("layout/fragment_consent_0".equals(tag)) {
                    return new ConsentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_consent is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCROPIMAGEVIEW: {
                if ("layout/fragment_crop_image_view_0".equals(tag)) {
                    // fragment_crop_image_view gives CropBinding, while
                    // fragment_fixed_crop_image_view gives CropImageFragmentBinding a few cases
                    // below. The two crop layouts use unrelated class names.
                    return new CropBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_crop_image_view is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDATAMANAGEMENT: {
                if ("layout/fragment_data_management_0".equals(tag)) {
                    // fragment_data_management is bound by DataCenterFragmentBinding.
                    return new DataCenterFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_data_management is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEVELOPMENT: {
                if ("layout/fragment_development_0".equals(tag)) {
                    // fragment_development gets GuideDevelopmentBinding, while
                    // fragment_guides_list below gets GuidesListBinding.
                    return new GuideDevelopmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_development is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEMAILVERIFICATION: {
                if ("layout/fragment_email_verification_0".equals(tag)) {
                    return new FragmentEmailVerificationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_email_verification is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFINDFACE: {
                if ("layout/fragment_find_face_0".equals(tag)) {
                    // fragment_find_face gets FindFaceBinding, which drops the "fragment" prefix.
                    return new FindFaceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_find_face is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFIXEDCROPIMAGEVIEW: {
                if ("layout/fragment_fixed_crop_image_view_0".equals(tag)) {
                    // fragment_fixed_crop_image_view gets CropImageFragmentBinding. The plain crop
                    // layout above uses CropBinding.
                    return new CropImageFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fixed_crop_image_view is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFORCEUPDATE: {
                if ("layout/fragment_force_update_0".equals(tag)) {
                    return new ForceUpdateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_force_update is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFULLSCREENIMAGE: {
                if ("layout/fragment_fullscreen_image_0".equals(tag)) {
                    // fragment_fullscreen_image is bound by ImageCardBinding. It is not related to
                    // card_layout or layout_card_icon, which have their own classes.
                    return new ImageCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fullscreen_image is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGRID: {
                if ("layout/fragment_grid_0".equals(tag)) {
                    // fragment_grid gets GridBinding. The other grid layouts,
                    // face_a_day_fragment_grid, companion_grid_layout and memory_grid_item, each
                    // construct a different class.
                    return new GridBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_grid is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGUIDEEXPANDED: {
                if ("layout/fragment_guide_expanded_0".equals(tag)) {
                    // fragment_guide_expanded gets ArticleContentBinding. list_item_article in
                    // group 2 uses ListItemArticleBinding.
                    return new ArticleContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_guide_expanded is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGUIDESLIST: {
                if ("layout/fragment_guides_list_0".equals(tag)) {
                    return new GuidesListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_guides_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINTERNALTABSLAYOUT: {
                if ("layout/fragment_internal_tabs_layout_0".equals(tag)) {
                    // fragment_internal_tabs_layout gets HandleTabLayoutBinding, while
                    // tabs_parent_fragment_layout in group 2 gets ViewPagerBinding.
                    return new HandleTabLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_internal_tabs_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMILESTONEEXPANDED: {
                if ("layout/fragment_milestone_expanded_0".equals(tag)) {
                    // fragment_milestone_expanded yields MilestoneCategoryBinding, and
                    // fragment_milestone_screen yields FragmentMilestoneScreenBinding. Each layout
                    // must keep its own class.
                    return new MilestoneCategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_milestone_expanded is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMILESTONESCREEN: {
                if ("layout/fragment_milestone_screen_0".equals(tag)) {
                    return new FragmentMilestoneScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_milestone_screen is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMOMENT: {
                if ("layout/fragment_moment_0".equals(tag)) {
                    // fragment_moment gets MemoriesGridBinding, and memory_grid_item in group 2
                    // gets MemoryGridItemBinding. The plural and singular classes belong to
                    // different layouts.
                    return new MemoriesGridBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMOMENTSADDEDIT: {
                if ("layout/fragment_moments_add_edit_0".equals(tag)) {
                    return new FragmentMomentsAddEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moments_add_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMULTIBUTTONCONTAINER: {
                if ("layout/fragment_multibutton_container_0".equals(tag)) {
                    // fragment_multibutton_container gets ButtonContainerBinding, which is
                    // distinct from ListItemButtonBinding used by list_item_button.
                    return new ButtonContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_multibutton_container is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYWEIGHT: {
                if ("layout/fragment_my_weight_0".equals(tag)) {
                    // fragment_my_weight yields WeightBinding, while layout_my_weight_tiles in
                    // group 1 yields LayoutMyWeightTilesBinding. These are two distinct classes.
                    return new WeightBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_weight is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYWEIGHTCONFIRMATION: {
                if ("layout/fragment_my_weight_confirmation_0".equals(tag)) {
                    return new FragmentMyWeightConfirmationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_weight_confirmation is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNURSINGTIMER: {
                if ("layout/fragment_nursing_timer_0".equals(tag)) {
                    // fragment_nursing_timer keeps a matching class. The soothing timer layout in
                    // group 1 uses the shorter TimerBinding.
                    return new FragmentNursingTimerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_nursing_timer is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTONBOARDING: {
                if ("layout/fragment_onboarding_0".equals(tag)) {
                    return new FragmentOnboardingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTONBOARDINGBABY: {
                if ("layout/fragment_onboarding_baby_0".equals(tag)) {
                    // fragment_onboarding_baby gets BabyInfoBindingImpl. This is number 50, the
                    // last case this method serves.
                    return new BabyInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding_baby is invalid. Received: " + tag);
            }
        }
        // Reached only for a number with no case in this switch, which through getDataBinder
        // cannot happen, since only numbers 1 to 50 are sent here.
        return null;
    }

    /**
     * Handles numbers 51 to 100, and each of them has a case. The check-then-construct pattern
     * matches getDataBinderGroup0. The tag is compared by calling equals on the literal, so a null
     * or non-String tag reaches the IllegalArgumentException rather than another exception.
     */
    public final ViewDataBinding getDataBinderGroup1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_FRAGMENTONBOARDINGUSER: {
                if ("layout/fragment_onboarding_user_0".equals(tag)) {
                    // fragment_onboarding_user is number 51, the first case here, although its
                    // sibling fragment_onboarding_baby is handled in group 0.
                    return new FragmentOnboardingUserBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding_user is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPDFRENDERER: {
                if ("layout/fragment_pdf_renderer_0".equals(tag)) {
                    // fragment_pdf_renderer is bound by PdfMemoryBinding.
                    return new PdfMemoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pdf_renderer is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPOLICYUPDATE: {
                if ("layout/fragment_policy_update_0".equals(tag)) {
                    return new PolicyUpdateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_policy_update is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROFILESCREEN: {
                if ("layout/fragment_profile_screen_0".equals(tag)) {
                    // fragment_profile_screen is bound by LayoutSimpleListBinding. profile_header
                    // and profile_footer in group 2 keep classes named after them.
                    return new LayoutSimpleListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_screen is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRELOGIN: {
                if ("layout/fragment_relogin_0".equals(tag)) {
                    return new FragmentReloginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_relogin is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRESETPASSWORD: {
                if ("layout/fragment_reset_password_0".equals(tag)) {
                    // fragment_reset_password gets ForgotPasswordBinding, not a class with "reset"
                    // in its name.
                    return new ForgotPasswordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSOOTHINGTIMER: {
                if ("layout/fragment_soothing_timer_0".equals(tag)) {
                    // fragment_soothing_timer gets TimerBinding, while layout_manual_soothing
                    // below gets LayoutManualSoothingBinding and list_expandable_item_history gets
                    // TimerCardItemBinding.
                    return new TimerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_soothing_timer is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSOUNDSLIST: {
                if ("layout/fragment_sounds_list_0".equals(tag)) {
                    // fragment_sounds_list gets SoundsListBinding.
                    return new SoundsListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sounds_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSTICKERPICKER: {
                if ("layout/fragment_sticker_picker_0".equals(tag)) {
                    return new FragmentStickerPickerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sticker_picker is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSUMMARY: {
                if ("layout/fragment_summary_0".equals(tag)) {
                    return new FragmentSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSUMMARYFEEDING: {
                if ("layout/fragment_summary_feeding_0".equals(tag)) {
                    // fragment_summary_feeding is bound by HistorySummaryBinding. The row layout
                    // list_item_feeding_summary in group 2 uses ListItemFeedingSummaryBinding, and
                    // fragment_tracker_history uses FragmentTrackerHistoryBinding.
                    return new HistorySummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_summary_feeding is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSUMMARYGROWTH: {
                if ("layout/fragment_summary_growth_0".equals(tag)) {
                    // fragment_summary_growth gets GrowthFragmentBinding.
                    // custom_layout_amount_growth in group 0 and list_item_growth_summary in group
                    // 2 each have their own classes.
                    return new GrowthFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_summary_growth is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSWITCHBABY: {
                if ("layout/fragment_switch_baby_0".equals(tag)) {
                    return new FragmentSwitchBabyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_switch_baby is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTAKESURVEY: {
                if ("layout/fragment_take_survey_0".equals(tag)) {
                    // fragment_take_survey gets TakeSurveyBinding.
                    return new TakeSurveyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_take_survey is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTEETH: {
                if ("layout/fragment_teeth_0".equals(tag)) {
                    return new FragmentTeethBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_teeth is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTODAYADARTICLEEXPANDED: {
                if ("layout/fragment_today_ad_article_expanded_0".equals(tag)) {
                    // fragment_today_ad_article_expanded keeps a matching name, while
                    // fragment_video_expanded below uses ExpandedVideoAdFragmentBinding.
                    return new FragmentTodayAdArticleExpandedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_today_ad_article_expanded is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTOOTHADDEDIT: {
                if ("layout/fragment_tooth_add_edit_0".equals(tag)) {
                    return new FragmentToothAddEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tooth_add_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRACKERHISTORY: {
                if ("layout/fragment_tracker_history_0".equals(tag)) {
                    return new FragmentTrackerHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tracker_history is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUCROPPHOTOBOX: {
                if ("layout/fragment_ucrop_photobox_0".equals(tag)) {
                    // fragment_ucrop_photobox gets FragmentUcropPhotoboxBinding, spelled exactly
                    // that way.
                    return new FragmentUcropPhotoboxBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ucrop_photobox is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVERTICALPAGER: {
                if ("layout/fragment_vertical_pager_0".equals(tag)) {
                    return new FragmentVerticalPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vertical_pager is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIDEOEXPANDED: {
                if ("layout/fragment_video_expanded_0".equals(tag)) {
                    // fragment_video_expanded is bound by ExpandedVideoAdFragmentBinding.
                    return new ExpandedVideoAdFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_expanded is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWEBVIEW: {
                if ("layout/fragment_webview_0".equals(tag)) {
                    return new FragmentWebviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWHOGRAPH: {
                if ("layout/fragment_who_graph_0".equals(tag)) {
                    // fragment_who_graph is bound by GrowthValueDateBinding. value_date_layout in
                    // group 2 uses SeparatorLayoutBinding, so the "ValueDate" in this class name
                    // does not refer to that layout.
                    return new GrowthValueDateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_who_graph is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTYEARBOOKFORMBASICDETAILS: {
                if ("layout/fragment_yearbook_form_basic_details_0".equals(tag)) {
                    // fragment_yearbook_form_basic_details keeps a matching class, unlike the
                    // other three yearbook screens below.
                    return new FragmentYearbookFormBasicDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_yearbook_form_basic_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTYEARBOOKFORMPHOTOS: {
                if ("layout/fragment_yearbook_form_photos_0".equals(tag)) {
                    // fragment_yearbook_form_photos gets YearbookPhotosBinding.
                    return new YearbookPhotosBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_yearbook_form_photos is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTYEARBOOKFORMSECTIONS: {
                if ("layout/fragment_yearbook_form_sections_0".equals(tag)) {
                    // fragment_yearbook_form_sections gets YearbookFormsBinding.
                    return new YearbookFormsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_yearbook_form_sections is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTYEARBOOKLIST: {
                if ("layout/fragment_yearbook_list_0".equals(tag)) {
                    // fragment_yearbook_list gets YearbookListBinding. The row layout
                    // list_item_yearbook in group 2 uses YearbookListItemBinding.
                    return new YearbookListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_yearbook_list is invalid. Received: " + tag);
            }
            case  LAYOUT_GRAPHLAYOUT: {
                if ("layout/graph_layout_0".equals(tag)) {
                    // graph_layout is bound by WeekRangeChartBinding, while overview_layout in
                    // group 2 is the one that gets GraphFragmentBinding.
                    return new WeekRangeChartBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for graph_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTHUMBNAIL: {
                if ("layout/item_thumbnail_0".equals(tag)) {
                    return new ItemThumbnailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_thumbnail is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVIDEOTHUMBNAIL: {
                if ("layout/item_video_thumbnail_0".equals(tag)) {
                    return new ItemVideoThumbnailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_video_thumbnail is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBOTTOMSHEET: {
                if ("layout/layout_bottom_sheet_0".equals(tag)) {
                    return new LayoutBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBOTTOMSHEETDISCLAIMERTRACKING: {
                if ("layout/layout_bottom_sheet_disclaimer_tracking_0".equals(tag)) {
                    return new LayoutBottomSheetDisclaimerTrackingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bottom_sheet_disclaimer_tracking is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCARDICON: {
                if ("layout/layout_card_icon_0".equals(tag)) {
                    return new LayoutCardIconBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_card_icon is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDIARYEXPANDED: {
                if ("layout/layout_diary_expanded_0".equals(tag)) {
                    // layout_diary_expanded keeps its own name; the list layout below uses the
                    // shorter DiaryListBinding.
                    return new LayoutDiaryExpandedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_diary_expanded is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDIARYLIST: {
                if ("layout/layout_diary_list_0".equals(tag)) {
                    // layout_diary_list gets DiaryListBinding.
                    return new DiaryListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_diary_list is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTEMPTYTRACKER: {
                if ("layout/layout_empty_tracker_0".equals(tag)) {
                    // layout_empty_tracker is bound by FragmentDetailBinding, a name unrelated to
                    // the layout.
                    return new FragmentDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_empty_tracker is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHEALTHOVERVIEWLIST: {
                if ("layout/layout_health_overview_list_0".equals(tag)) {
                    return new LayoutHealthOverviewListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_health_overview_list is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMANUALAPPOINTMENTS: {
                if ("layout/layout_manual_appointments_0".equals(tag)) {
                    // layout_manual_appointments gets ManualAppointmentsBinding. Most manual-entry
                    // layouts in this stretch drop the "layout_" prefix in their class names.
                    return new ManualAppointmentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_manual_appointments is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMANUALBOTTLE: {
                if ("layout/layout_manual_bottle_0".equals(tag)) {
                    // layout_manual_bottle gets ManualBottleTrackerBinding.
                    return new ManualBottleTrackerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_manual_bottle is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMANUALDIARY: {
                if ("layout/layout_manual_diary_0".equals(tag)) {
                    // layout_manual_diary keeps the prefix as LayoutManualDiaryBinding, unlike
                    // most of its neighbours.
                    return new LayoutManualDiaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_manual_diary is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMANUALGROWTHMYWEIGHT: {
                if ("layout/layout_manual_growth_my_weight_0".equals(tag)) {
                    // layout_manual_growth_my_weight is bound by FeedingAmountBinding. The class
                    // name refers to neither growth nor weight, and the other weight layouts use
                    // WeightBinding, LayoutMyWeightTilesBinding and OverviewLayoutMyWeightBinding.
                    return new FeedingAmountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_manual_growth_my_weight is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMANUALMEDICINE: {
                if ("layout/layout_manual_medicine_0".equals(tag)) {
                    // layout_manual_medicine gets ManualMedicineFragmentBinding.
                    return new ManualMedicineFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_manual_medicine is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMANUALNAPPY: {
                if ("layout/layout_manual_nappy_0".equals(tag)) {
                    // layout_manual_nappy gets FragmentManualNappyBinding. nappy_circular_layout
                    // in group 2 uses NappyToggleBinding.
                    return new FragmentManualNappyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_manual_nappy is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMANUALNURSING: {
                if ("layout/layout_manual_nursing_0".equals(tag)) {
                    // layout_manual_nursing gets ManualNursingBinding. nursing_side_layout in
                    // group 2 uses NursingSideBinding.
                    return new ManualNursingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_manual_nursing is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMANUALSOLIDS: {
                if ("layout/layout_manual_solids_0".equals(tag)) {
                    // layout_manual_solids is bound by ManualTrackerBinding, a general-sounding
                    // name that in this mapper belongs to this one layout.
                    return new ManualTrackerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_manual_solids is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMANUALSOOTHING: {
                if ("layout/layout_manual_soothing_0".equals(tag)) {
                    return new LayoutManualSoothingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_manual_soothing is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMANUALTEMPERATURE: {
                if ("layout/layout_manual_temperature_0".equals(tag)) {
                    // layout_manual_temperature gets TemperatureTrackerBinding.
                    return new TemperatureTrackerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_manual_temperature is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMANUALVACCINE: {
                if ("layout/layout_manual_vaccine_0".equals(tag)) {
                    return new ManualVaccineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_manual_vaccine is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMYWEIGHTTILES: {
                if ("layout/layout_my_weight_tiles_0".equals(tag)) {
                    // layout_my_weight_tiles gets LayoutMyWeightTilesBinding, distinct from the
                    // WeightBinding used for fragment_my_weight.
                    return new LayoutMyWeightTilesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_my_weight_tiles is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTQUESTIONEDIT: {
                if ("layout/layout_question_edit_0".equals(tag)) {
                    // layout_question_edit is number 100, the last case this method serves.
                    return new LayoutQuestionEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_question_edit is invalid. Received: " + tag);
            }
        }
        // Reached only for a number with no case in this switch. Through getDataBinder only
        // numbers 51 to 100 are sent here, so this does not happen on that path.
        return null;
    }

    /**
     * Handles numbers 101 to 140, and each of them has a case, with the same tag check and
     * exception as the other two group methods. Numbers 141 to 150 would also be sent here by
     * getDataBinder, but none exist, so they would match no case and yield null.
     */
    public final ViewDataBinding getDataBinderGroup2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_LAYOUTQUESTIONSLIST: {
                if ("layout/layout_questions_list_0".equals(tag)) {
                    // layout_questions_list is bound by DocVisitsQuestionsBinding.
                    // list_item_question and layout_question_edit use ListItemQuestionBinding and
                    // LayoutQuestionEditBinding.
                    return new DocVisitsQuestionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_questions_list is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTITLESUBTITLE: {
                if ("layout/layout_title_subtitle_0".equals(tag)) {
                    // layout_title_subtitle gets CountersBinding, while
                    // timeline_hero_title_subtitle_layout further down gets ItemTitleBinding.
                    return new CountersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_title_subtitle is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTEXPANDABLEITEMHISTORY: {
                if ("layout/list_expandable_item_history_0".equals(tag)) {
                    // list_expandable_item_history gets TimerCardItemBinding. The two other
                    // history rows, list_item_history and list_selectable_item_history, keep
                    // classes named after them.
                    return new TimerCardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_expandable_item_history is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMAPPOINTMENT: {
                if ("layout/list_item_appointment_0".equals(tag)) {
                    // list_item_appointment gets AppointmentListItemBinding, with words reordered
                    // from the layout name.
                    return new AppointmentListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_appointment is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMARTICLE: {
                if ("layout/list_item_article_0".equals(tag)) {
                    return new ListItemArticleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_article is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMBUTTON: {
                if ("layout/list_item_button_0".equals(tag)) {
                    return new ListItemButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_button is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMCATEGORYHEADER: {
                if ("layout/list_item_category_header_0".equals(tag)) {
                    // list_item_category_header is bound by ItemTextBinding.
                    return new ItemTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_category_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMDIARYENTRY: {
                if ("layout/list_item_diary_entry_0".equals(tag)) {
                    return new ListItemDiaryEntryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_diary_entry is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMEXAMPLESCHEDULE: {
                if ("layout/list_item_example_schedule_0".equals(tag)) {
                    // list_item_example_schedule is bound by the generic-sounding ListItemBinding.
                    // schedule_layout keeps ScheduleLayoutBinding.
                    return new ListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_example_schedule is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMFEEDINGSUMMARY: {
                if ("layout/list_item_feeding_summary_0".equals(tag)) {
                    return new ListItemFeedingSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_feeding_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMGROWTHSUMMARY: {
                if ("layout/list_item_growth_summary_0".equals(tag)) {
                    return new ListItemGrowthSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_growth_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMHISTORY: {
                if ("layout/list_item_history_0".equals(tag)) {
                    return new ListItemHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_history is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMICONTEXT: {
                if ("layout/list_item_icon_text_0".equals(tag)) {
                    return new ListItemIconTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_icon_text is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMICONTEXTEDITTEXT: {
                if ("layout/list_item_icon_text_edittext_0".equals(tag)) {
                    return new ListItemIconTextEdittextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_icon_text_edittext is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMICONTEXTLABEL: {
                if ("layout/list_item_icon_text_label_0".equals(tag)) {
                    return new ListItemIconTextLabelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_icon_text_label is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMICONTEXTSPINNER: {
                if ("layout/list_item_icon_text_spinner_0".equals(tag)) {
                    // list_item_icon_text_spinner gets a class named after it, as do the other
                    // icon-text rows in this run.
                    return new ListItemIconTextSpinnerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_icon_text_spinner is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMICONTEXTSWITCH: {
                if ("layout/list_item_icon_text_switch_0".equals(tag)) {
                    return new ListItemIconTextSwitchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_icon_text_switch is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMOVERVIEW: {
                if ("layout/list_item_overview_0".equals(tag)) {
                    // list_item_overview is bound by MedicationItemBinding. The layout name says
                    // nothing about medication, so search by this case, not by the class name.
                    return new MedicationItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_overview is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMQUESTION: {
                if ("layout/list_item_question_0".equals(tag)) {
                    return new ListItemQuestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_question is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMREMINDER: {
                if ("layout/list_item_reminder_0".equals(tag)) {
                    return new ListItemReminderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_reminder is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMSUMMARY: {
                if ("layout/list_item_summary_0".equals(tag)) {
                    return new ListItemSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMSWITCHBABY: {
                if ("layout/list_item_switch_baby_0".equals(tag)) {
                    return new ListItemSwitchBabyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_switch_baby is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMTEXTSWITCH: {
                if ("layout/list_item_text_switch_0".equals(tag)) {
                    return new ListItemTextSwitchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_text_switch is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMYEARBOOK: {
                if ("layout/list_item_yearbook_0".equals(tag)) {
                    // list_item_yearbook gets YearbookListItemBinding.
                    return new YearbookListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_yearbook is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTSELECTABLEITEMHISTORY: {
                if ("layout/list_selectable_item_history_0".equals(tag)) {
                    return new ListSelectableItemHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_selectable_item_history is invalid. Received: " + tag);
            }
            case  LAYOUT_MATERIALTEXTINPUTLAYOUT: {
                if ("layout/material_text_input_layout_0".equals(tag)) {
                    return new MaterialTextInputLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for material_text_input_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_MEMORYGRIDITEM: {
                if ("layout/memory_grid_item_0".equals(tag)) {
                    return new MemoryGridItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for memory_grid_item is invalid. Received: " + tag);
            }
            case  LAYOUT_NAPPYCIRCULARLAYOUT: {
                if ("layout/nappy_circular_layout_0".equals(tag)) {
                    // nappy_circular_layout is bound by NappyToggleBinding.
                    return new NappyToggleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nappy_circular_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_NURSINGSIDELAYOUT: {
                if ("layout/nursing_side_layout_0".equals(tag)) {
                    // nursing_side_layout gets NursingSideBinding, which drops "layout".
                    return new NursingSideBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nursing_side_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_OVERVIEWLAYOUT: {
                if ("layout/overview_layout_0".equals(tag)) {
                    // overview_layout is bound by GraphFragmentBinding, while graph_layout in
                    // group 1 uses WeekRangeChartBinding. overview_layout_my_weight right below
                    // keeps a matching class.
                    return new GraphFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for overview_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_OVERVIEWLAYOUTMYWEIGHT: {
                if ("layout/overview_layout_my_weight_0".equals(tag)) {
                    return new OverviewLayoutMyWeightBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for overview_layout_my_weight is invalid. Received: " + tag);
            }
            case  LAYOUT_PROFILEFOOTER: {
                if ("layout/profile_footer_0".equals(tag)) {
                    return new ProfileFooterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_footer is invalid. Received: " + tag);
            }
            case  LAYOUT_PROFILEHEADER: {
                if ("layout/profile_header_0".equals(tag)) {
                    return new ProfileHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_header is invalid. Received: " + tag);
            }
            case  LAYOUT_SCHEDULELAYOUT: {
                if ("layout/schedule_layout_0".equals(tag)) {
                    return new ScheduleLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_TABSPARENTFRAGMENTLAYOUT: {
                if ("layout/tabs_parent_fragment_layout_0".equals(tag)) {
                    // tabs_parent_fragment_layout is bound by ViewPagerBinding.
                    return new ViewPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for tabs_parent_fragment_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_TELLAFRIENDLAYOUT: {
                if ("layout/tell_a_friend_layout_0".equals(tag)) {
                    // tell_a_friend_layout gets TellFriendBinding.
                    return new TellFriendBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for tell_a_friend_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_TIMELINEHEROTITLESUBTITLELAYOUT: {
                if ("layout/timeline_hero_title_subtitle_layout_0".equals(tag)) {
                    // timeline_hero_title_subtitle_layout is bound by ItemTitleBinding.
                    return new ItemTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for timeline_hero_title_subtitle_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_TIMELINETRACKERLISTITEM: {
                if ("layout/timeline_tracker_list_item_0".equals(tag)) {
                    return new TimelineTrackerListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for timeline_tracker_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_TOPGRADIENTLAYOUT: {
                if ("layout/top_gradient_layout_0".equals(tag)) {
                    return new TopGradientLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for top_gradient_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_VALUEDATELAYOUT: {
                if ("layout/value_date_layout_0".equals(tag)) {
                    // value_date_layout is bound by SeparatorLayoutBinding. It is number 140, the
                    // last case and the top of the 1 to 140 range.
                    return new SeparatorLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for value_date_layout is invalid. Received: " + tag);
            }
        }
        // Reached only for a number with no case here, which getDataBinder's range of 1 to 140
        // never sends.
        return null;
    }

    /**
     * Holds the reverse table in its own nested class, so its static block runs only when sKeys is
     * first accessed, from getLayoutId, rather than when the outer class is initialised. Being
     * abstract, it cannot be instantiated, and it declares nothing but the table.
     */
    public abstract static class InnerLayoutIdLookup {
        /**
         * Keys are the exact tag strings that the group methods compare against. Values are
         * R.layout ids, the same ids that key INTERNAL_LAYOUT_ID_LOOKUP, so an id from getLayoutId
         * always resolves in getDataBinder. HashMap(140) rounds its table up to 256 slots, whose
         * resize threshold at the default load factor of 0.75 is 192, so all 140 entries fit
         * without resizing.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(140);

        static {
            // Each key must match, character for character, the string tested in the corresponding
            // case. If a key changed here but not in the switch, getLayoutId would still return
            // the id for the new tag, but getDataBinder on a view carrying that tag would throw
            // IllegalArgumentException.
            sKeys.put("layout/about_us_layout_0", R.layout.about_us_layout);
            sKeys.put("layout/activity_mainlayout_0", R.layout.activity_mainlayout);
            sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
            sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
            sKeys.put("layout/app_toolbar_0", R.layout.app_toolbar);
            sKeys.put("layout/base_header_0", R.layout.base_header);
            sKeys.put("layout/card_layout_0", R.layout.card_layout);
            sKeys.put("layout/cards_feed_layout_0", R.layout.cards_feed_layout);
            sKeys.put("layout/companion_carousel_layout_0", R.layout.companion_carousel_layout);
            sKeys.put("layout/companion_grid_layout_0", R.layout.companion_grid_layout);
            sKeys.put("layout/custom_layout_amount_0", R.layout.custom_layout_amount);
            sKeys.put("layout/custom_layout_amount_bottle_0", R.layout.custom_layout_amount_bottle);
            sKeys.put("layout/custom_layout_amount_expressing_0", R.layout.custom_layout_amount_expressing);
            sKeys.put("layout/custom_layout_amount_growth_0", R.layout.custom_layout_amount_growth);
            sKeys.put("layout/custom_layout_date_and_time_0", R.layout.custom_layout_date_and_time);
            sKeys.put("layout/custom_layout_duration_0", R.layout.custom_layout_duration);
            sKeys.put("layout/custom_marker_view_0", R.layout.custom_marker_view);
            sKeys.put("layout/custom_sticker_view_0", R.layout.custom_sticker_view);
            sKeys.put("layout/diary_container_0", R.layout.diary_container);
            sKeys.put("layout/face_a_day_animate_layout_0", R.layout.face_a_day_animate_layout);
            sKeys.put("layout/face_a_day_fragment_grid_0", R.layout.face_a_day_fragment_grid);
            sKeys.put("layout/face_a_day_grid_item_0", R.layout.face_a_day_grid_item);
            sKeys.put("layout/face_a_day_tabs_fragment_layout_0", R.layout.face_a_day_tabs_fragment_layout);
            sKeys.put("layout/fragment_actions_0", R.layout.fragment_actions);
            sKeys.put("layout/fragment_add_diary_photo_0", R.layout.fragment_add_diary_photo);
            sKeys.put("layout/fragment_appointments_0", R.layout.fragment_appointments);
            sKeys.put("layout/fragment_baby_audio_player_0", R.layout.fragment_baby_audio_player);
            sKeys.put("layout/fragment_consent_0", R.layout.fragment_consent);
            sKeys.put("layout/fragment_crop_image_view_0", R.layout.fragment_crop_image_view);
            sKeys.put("layout/fragment_data_management_0", R.layout.fragment_data_management);
            // Example round trip: layout/fragment_development_0 gives
            // R.layout.fragment_development, which INTERNAL_LAYOUT_ID_LOOKUP maps to 31, group (31
            // - 1) / 50 = 0, and that case constructs GuideDevelopmentBinding.
            sKeys.put("layout/fragment_development_0", R.layout.fragment_development);
            sKeys.put("layout/fragment_email_verification_0", R.layout.fragment_email_verification);
            sKeys.put("layout/fragment_find_face_0", R.layout.fragment_find_face);
            sKeys.put("layout/fragment_fixed_crop_image_view_0", R.layout.fragment_fixed_crop_image_view);
            sKeys.put("layout/fragment_force_update_0", R.layout.fragment_force_update);
            sKeys.put("layout/fragment_fullscreen_image_0", R.layout.fragment_fullscreen_image);
            sKeys.put("layout/fragment_grid_0", R.layout.fragment_grid);
            sKeys.put("layout/fragment_guide_expanded_0", R.layout.fragment_guide_expanded);
            sKeys.put("layout/fragment_guides_list_0", R.layout.fragment_guides_list);
            sKeys.put("layout/fragment_internal_tabs_layout_0", R.layout.fragment_internal_tabs_layout);
            sKeys.put("layout/fragment_milestone_expanded_0", R.layout.fragment_milestone_expanded);
            sKeys.put("layout/fragment_milestone_screen_0", R.layout.fragment_milestone_screen);
            sKeys.put("layout/fragment_moment_0", R.layout.fragment_moment);
            sKeys.put("layout/fragment_moments_add_edit_0", R.layout.fragment_moments_add_edit);
            sKeys.put("layout/fragment_multibutton_container_0", R.layout.fragment_multibutton_container);
            sKeys.put("layout/fragment_my_weight_0", R.layout.fragment_my_weight);
            sKeys.put("layout/fragment_my_weight_confirmation_0", R.layout.fragment_my_weight_confirmation);
            sKeys.put("layout/fragment_nursing_timer_0", R.layout.fragment_nursing_timer);
            sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
            sKeys.put("layout/fragment_onboarding_baby_0", R.layout.fragment_onboarding_baby);
            // Entries follow the same alphabetical order as the constants, but this map has no
            // grouping. The boundary between numbers 50 and 51 that matters to getDataBinder has
            // no effect here, and the order of puts does not affect lookups.
            sKeys.put("layout/fragment_onboarding_user_0", R.layout.fragment_onboarding_user);
            sKeys.put("layout/fragment_pdf_renderer_0", R.layout.fragment_pdf_renderer);
            sKeys.put("layout/fragment_policy_update_0", R.layout.fragment_policy_update);
            sKeys.put("layout/fragment_profile_screen_0", R.layout.fragment_profile_screen);
            sKeys.put("layout/fragment_relogin_0", R.layout.fragment_relogin);
            sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
            sKeys.put("layout/fragment_soothing_timer_0", R.layout.fragment_soothing_timer);
            sKeys.put("layout/fragment_sounds_list_0", R.layout.fragment_sounds_list);
            sKeys.put("layout/fragment_sticker_picker_0", R.layout.fragment_sticker_picker);
            sKeys.put("layout/fragment_summary_0", R.layout.fragment_summary);
            sKeys.put("layout/fragment_summary_feeding_0", R.layout.fragment_summary_feeding);
            sKeys.put("layout/fragment_summary_growth_0", R.layout.fragment_summary_growth);
            sKeys.put("layout/fragment_switch_baby_0", R.layout.fragment_switch_baby);
            sKeys.put("layout/fragment_take_survey_0", R.layout.fragment_take_survey);
            sKeys.put("layout/fragment_teeth_0", R.layout.fragment_teeth);
            sKeys.put("layout/fragment_today_ad_article_expanded_0", R.layout.fragment_today_ad_article_expanded);
            sKeys.put("layout/fragment_tooth_add_edit_0", R.layout.fragment_tooth_add_edit);
            sKeys.put("layout/fragment_tracker_history_0", R.layout.fragment_tracker_history);
            sKeys.put("layout/fragment_ucrop_photobox_0", R.layout.fragment_ucrop_photobox);
            sKeys.put("layout/fragment_vertical_pager_0", R.layout.fragment_vertical_pager);
            sKeys.put("layout/fragment_video_expanded_0", R.layout.fragment_video_expanded);
            sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
            sKeys.put("layout/fragment_who_graph_0", R.layout.fragment_who_graph);
            sKeys.put("layout/fragment_yearbook_form_basic_details_0", R.layout.fragment_yearbook_form_basic_details);
            sKeys.put("layout/fragment_yearbook_form_photos_0", R.layout.fragment_yearbook_form_photos);
            sKeys.put("layout/fragment_yearbook_form_sections_0", R.layout.fragment_yearbook_form_sections);
            sKeys.put("layout/fragment_yearbook_list_0", R.layout.fragment_yearbook_list);
            sKeys.put("layout/graph_layout_0", R.layout.graph_layout);
            sKeys.put("layout/item_thumbnail_0", R.layout.item_thumbnail);
            sKeys.put("layout/item_video_thumbnail_0", R.layout.item_video_thumbnail);
            sKeys.put("layout/layout_bottom_sheet_0", R.layout.layout_bottom_sheet);
            sKeys.put("layout/layout_bottom_sheet_disclaimer_tracking_0", R.layout.layout_bottom_sheet_disclaimer_tracking);
            sKeys.put("layout/layout_card_icon_0", R.layout.layout_card_icon);
            sKeys.put("layout/layout_diary_expanded_0", R.layout.layout_diary_expanded);
            sKeys.put("layout/layout_diary_list_0", R.layout.layout_diary_list);
            sKeys.put("layout/layout_empty_tracker_0", R.layout.layout_empty_tracker);
            sKeys.put("layout/layout_health_overview_list_0", R.layout.layout_health_overview_list);
            sKeys.put("layout/layout_manual_appointments_0", R.layout.layout_manual_appointments);
            sKeys.put("layout/layout_manual_bottle_0", R.layout.layout_manual_bottle);
            sKeys.put("layout/layout_manual_diary_0", R.layout.layout_manual_diary);
            sKeys.put("layout/layout_manual_growth_my_weight_0", R.layout.layout_manual_growth_my_weight);
            sKeys.put("layout/layout_manual_medicine_0", R.layout.layout_manual_medicine);
            sKeys.put("layout/layout_manual_nappy_0", R.layout.layout_manual_nappy);
            sKeys.put("layout/layout_manual_nursing_0", R.layout.layout_manual_nursing);
            sKeys.put("layout/layout_manual_solids_0", R.layout.layout_manual_solids);
            sKeys.put("layout/layout_manual_soothing_0", R.layout.layout_manual_soothing);
            sKeys.put("layout/layout_manual_temperature_0", R.layout.layout_manual_temperature);
            sKeys.put("layout/layout_manual_vaccine_0", R.layout.layout_manual_vaccine);
            sKeys.put("layout/layout_my_weight_tiles_0", R.layout.layout_my_weight_tiles);
            sKeys.put("layout/layout_question_edit_0", R.layout.layout_question_edit);
            // A duplicate key would overwrite the earlier value rather than add an entry, so two
            // layouts sharing one tag string would leave only the later id reachable through
            // getLayoutId.
            sKeys.put("layout/layout_questions_list_0", R.layout.layout_questions_list);
            sKeys.put("layout/layout_title_subtitle_0", R.layout.layout_title_subtitle);
            sKeys.put("layout/list_expandable_item_history_0", R.layout.list_expandable_item_history);
            sKeys.put("layout/list_item_appointment_0", R.layout.list_item_appointment);
            sKeys.put("layout/list_item_article_0", R.layout.list_item_article);
            sKeys.put("layout/list_item_button_0", R.layout.list_item_button);
            sKeys.put("layout/list_item_category_header_0", R.layout.list_item_category_header);
            sKeys.put("layout/list_item_diary_entry_0", R.layout.list_item_diary_entry);
            sKeys.put("layout/list_item_example_schedule_0", R.layout.list_item_example_schedule);
            sKeys.put("layout/list_item_feeding_summary_0", R.layout.list_item_feeding_summary);
            sKeys.put("layout/list_item_growth_summary_0", R.layout.list_item_growth_summary);
            sKeys.put("layout/list_item_history_0", R.layout.list_item_history);
            sKeys.put("layout/list_item_icon_text_0", R.layout.list_item_icon_text);
            sKeys.put("layout/list_item_icon_text_edittext_0", R.layout.list_item_icon_text_edittext);
            sKeys.put("layout/list_item_icon_text_label_0", R.layout.list_item_icon_text_label);
            sKeys.put("layout/list_item_icon_text_spinner_0", R.layout.list_item_icon_text_spinner);
            sKeys.put("layout/list_item_icon_text_switch_0", R.layout.list_item_icon_text_switch);
            sKeys.put("layout/list_item_overview_0", R.layout.list_item_overview);
            sKeys.put("layout/list_item_question_0", R.layout.list_item_question);
            sKeys.put("layout/list_item_reminder_0", R.layout.list_item_reminder);
            sKeys.put("layout/list_item_summary_0", R.layout.list_item_summary);
            sKeys.put("layout/list_item_switch_baby_0", R.layout.list_item_switch_baby);
            sKeys.put("layout/list_item_text_switch_0", R.layout.list_item_text_switch);
            sKeys.put("layout/list_item_yearbook_0", R.layout.list_item_yearbook);
            sKeys.put("layout/list_selectable_item_history_0", R.layout.list_selectable_item_history);
            sKeys.put("layout/material_text_input_layout_0", R.layout.material_text_input_layout);
            sKeys.put("layout/memory_grid_item_0", R.layout.memory_grid_item);
            sKeys.put("layout/nappy_circular_layout_0", R.layout.nappy_circular_layout);
            sKeys.put("layout/nursing_side_layout_0", R.layout.nursing_side_layout);
            sKeys.put("layout/overview_layout_0", R.layout.overview_layout);
            sKeys.put("layout/overview_layout_my_weight_0", R.layout.overview_layout_my_weight);
            sKeys.put("layout/profile_footer_0", R.layout.profile_footer);
            sKeys.put("layout/profile_header_0", R.layout.profile_header);
            sKeys.put("layout/schedule_layout_0", R.layout.schedule_layout);
            sKeys.put("layout/tabs_parent_fragment_layout_0", R.layout.tabs_parent_fragment_layout);
            sKeys.put("layout/tell_a_friend_layout_0", R.layout.tell_a_friend_layout);
            sKeys.put("layout/timeline_hero_title_subtitle_layout_0", R.layout.timeline_hero_title_subtitle_layout);
            sKeys.put("layout/timeline_tracker_list_item_0", R.layout.timeline_tracker_list_item);
            sKeys.put("layout/top_gradient_layout_0", R.layout.top_gradient_layout);
            // Last of the 140 entries, matching the last put in INTERNAL_LAYOUT_ID_LOOKUP and the
            // final case of getDataBinderGroup2.
            sKeys.put("layout/value_date_layout_0", R.layout.value_date_layout);
        }
    }
}
