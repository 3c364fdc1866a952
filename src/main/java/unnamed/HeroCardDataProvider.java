/*
 * Builds the single hero card shown at the top of a card feed: a date header, a cover header, a
 * cover image and two age chips for the current baby. initializeData loads the baby and the user
 * profile from the repository and fills the header and image fields from them and the current
 * date, in a fixed order, then registers this provider with the interactor. getCards rebuilds the
 * whole HeroCardModel from those fields on every call and attaches analytics data and a click
 * handler. When a cropped photo arrives, its bytes are saved to the repository and pushed into the
 * shared cover image model and the live card in place, then an analytics event is sent.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer;
import com.hp.babyplus.baby20.utils.ImageCroppedListener;
import com.hp.babyplus.utils.ImageTasks;
import com.philips.cardsfeed.component.model.CardData;
import com.philips.cardsfeed.component.model.ObservableCardData;
import com.philips.cardsfeed.component.model.Sequence;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import kotlin.collections.CollectionsKt;

public final class HeroCardDataProvider extends BaseCardProvider implements ImageCroppedListener {

    public final Context context;
    public final BabyDataRepository babyDataRepository;
    public final PhotoBoothCardInteractor presenter;
    public final ImageTasks imageTasks;
    public final BabyPlusAnalyticsTracker analytics;
    /**
     * When true the cover header greets the user and names the baby; when false it shows a photo
     * booth prompt that depends on whether a cover photo exists.
     */
    public final boolean heroMode;

    /**
     * Reset by initializeData; drives the greeting, the weekday default cover, the relative day
     * label and the weeks counted in refreshAgeCards.
     */
    public DateTime currentDate;
    public HeroCardHeader headerCardModelCoverStartTitle;
    /**
     * Shared cover image model: applyImageBytes writes new bytes here first and then copies them
     * into the live hero card's image.
     */
    public CardImageModel observableCoverImageRes;
    public HeroCardHeader headerCardModelBottomStart;
    public HeroCardHeader headerCardModelBottomEnd;
    public HeroCardHeader headerCardModelDate;
    /**
     * Stays null until rebuildHeroCard runs, so the refresh methods check it before touching the
     * card.
     */
    public HeroCardModel heroCardModel;
    /**
     * Both this and userProfile are overwritten by every loadBabyData call and may be null when
     * the repository returns null.
     */
    public BabyProfile baby;
    public BabySettings userProfile;
    public String dateToday;
    public final int greetingStyleRes = R.style.DPUI_HeroCardGreeting;
    public final int usernameStyleRes = R.style.DPUI_HeroCardUsername;


    public HeroCardDataProvider(Context context, BabyDataRepository babyRoomDatabaseManager,
                                PhotoBoothCardInteractor photoBoothCardInteractor,
                                ImageTasks imageTasks,
                                BabyPlusAnalyticsTracker analytics, boolean heroMode) {
        this.context = context;
        this.babyDataRepository = babyRoomDatabaseManager;
        this.presenter = photoBoothCardInteractor;
        this.imageTasks = imageTasks;
        this.analytics = analytics;
        this.heroMode = heroMode;
        this.currentDate = DateTime.now();

        // Runs only after every final field is assigned, because it reads the repository, context
        // and presenter, and it passes this provider to the presenter before the constructor
        // returns.
        initializeData();
    }

    // Card type 1 is the hero layout, anything else the discovery layout
    private String cardTypeName(int cardType) {
        return cardType == 1 ? "Hero" : "Discovery";
    }

    /**
     * Reloads data, then upper-cases only the first letter of the baby's name, so "mia" becomes
     * "Mia"; a missing baby or empty name gives "". The title is the greeting for currentDate; the
     * subtitle fills the and_symbol format with the user's first name and the baby name, in that
     * order.
     */
    public final HeroCardHeader createNamedHeaderCard() {
        loadBabyData();
        String babyName = "";
        BabyProfile baby = this.baby;
        if (baby != null) {
            String name = baby.getName();
            if (name.length() > 0) {
                char first = Character.toUpperCase(name.charAt(0));
                babyName = "" + first +
                        name.subSequence(1, name.length());
            }
        }
        String nameAndGreet = DateUtilsKt.getGreeting(this.currentDate, this.context);
        BabySettings userProfile = this.userProfile;
        String description = null;
        if (userProfile != null) {
            description = userProfile.getFirstName();
        }
        String name = description;

        String format = context.getResources().getString(R.string.and_symbol);
        String nameAndBaby = String.format(format, Arrays.copyOf(new Object[]{name, babyName}, 2));
        return createHeaderCard(new TextContent(nameAndGreet, nameAndBaby));
    }


    /**
     * Starts from the weekday default drawable and an empty byte array, and swaps in the baby
     * photo only when loadBabyData finds both baby and profile and the photo has at least one
     * byte. An empty array therefore means no photo to createCoverHeaderCard.
     */
    public final CardImageModel createCoverImageRes() {
        CardImageModel coverRes = new CardImageModel(getDefaultCoverRes(), null, null, new byte[0],
                null, null);

        if (loadBabyData()) {
            BabyProfile baby = this.baby;
            if (baby != null) {
                byte[] image = baby.getPhoto();
                if (image != null) {
                    boolean isEmpty = image.length == 0;
                    if (!isEmpty) {
                        coverRes.setImageBytes(image);
                    }
                }
            }
        }
        return coverRes;
    }

    /**
     * The number is shown as text and the plural label is chosen by the same count, so 3 gives "3"
     * with the plural form for 3.
     */
    public final CardTextModel createMonthsAgeCard(int months) {
        CardTextModel monthAgeCard = (new CardTextModel(new TextContent(String.valueOf(months),
                context.getResources().getQuantityString(R.plurals.age_months_plurals, months)),
                null, null, 6, null));
        return monthAgeCard;
    }

    /**
     * hasWeeks tests the baby's total age in weeks, not the weeks argument, so a 0 argument still
     * gives "0" with its label once the baby is a week old; with no baby or a baby under a week,
     * title and subtitle are both empty.
     */
    public final CardTextModel createWeekAgeCard(int weeks) {
        CardTextModel headerCardModelBottomEnd;
        if (hasWeeks()) {
            CardTextModel weekAgeCard =
                    (new CardTextModel(new TextContent(String.valueOf(weeks),
                            context.getResources().getQuantityString(R.plurals.age_week, weeks)),
                            null, null, 6, null));
            headerCardModelBottomEnd = weekAgeCard;
        } else {
            CardTextModel weekAgeCard =
                    (new CardTextModel(new TextContent("",
                            ""),
                            null, null, 6, null));
            headerCardModelBottomEnd = weekAgeCard;
        }
        return headerCardModelBottomEnd;
    }


    public final CardTextModel createDaysAgeCard(int days) {
        CardTextModel dayAgeCard = (new CardTextModel(new TextContent(String.valueOf(days),
                context.getResources().getQuantityString(R.plurals.age_day_plurals, days)),
                null, null, 6, null));
        return dayAgeCard;
    }

    /**
     * Joda's day of week runs from 1 (Monday) to 7 (Sunday), so each day gets its own image and
     * the default branch only covers values outside that range.
     */
    public final int getDefaultCoverRes() {
        switch (currentDate.dayOfWeek().get()) {
            case DateTimeConstants.MONDAY:
                return R.drawable.default_mon_hero_img;
            case DateTimeConstants.TUESDAY:
                return R.drawable.default_tue_hero_img;
            case DateTimeConstants.WEDNESDAY:
                return R.drawable.default_wed_hero_img;
            case DateTimeConstants.THURSDAY:
                return R.drawable.default_thu_hero_img;
            case DateTimeConstants.FRIDAY:
                return R.drawable.default_fri_hero_img;
            case DateTimeConstants.SATURDAY:
                return R.drawable.default_sat_hero_img;
            case DateTimeConstants.SUNDAY:
                return R.drawable.default_sun_hero_img;
            default:
                return R.drawable.default_sun_hero_img;
        }
    }

    public final HeroCardHeader createTextHeaderCard(String firstText, String secondText) {
        return createHeaderCard(new TextContent(firstText, secondText));
    }

    public final HeroCardHeader createEmptyHeaderCard() {
        String emptyString = context.getResources().getString(R.string.empty_string);
        return createTextHeaderCard(emptyString, emptyString);
    }

    /**
     * Every header built here uses the greeting style for the title and the username style for the
     * subtitle, the same positions that createDateHeaderCard fills with its date styles.
     */
    public final HeroCardHeader createHeaderCard(TextContent textContent) {
        return new HeroCardHeader(new CardTextModel(textContent, null, null,
                6, null),
                0, greetingStyleRes,
                usernameStyleRes, 0, 18, null);
    }


    public final HeroCardHeader createCoverHeaderCard() {
        // Without a cover image model only an empty header is shown
        if (observableCoverImageRes == null) {
            return createEmptyHeaderCard();
        }
        if (heroMode) {
            return createNamedHeaderCard();
        } else {
            // An empty byte array means no baby photo was applied, as set up in
            // createCoverImageRes, so the user is asked to take one; otherwise they are offered to
            // change it.
            if (observableCoverImageRes.getImageBytes().length == 0) {
                String titleText = context.getResources().getString(R.string.photo_booth);
                String subtitleText = context.getResources().getString(R.string.take_a_photo);
                return createTextHeaderCard(titleText, subtitleText);
            } else {
                if (observableCoverImageRes.getImageBytes().length != 0) {
                    String titleText = context.getResources().getString(R.string.photo_booth);
                    String subtitleText = context.getResources().getString(R.string.change_your_photo);
                    return createTextHeaderCard(titleText,
                            subtitleText);
                } else {
                    return this.createEmptyHeaderCard();
                }
            }
        }
    }

    /**
     * Order matters: currentDate first because the date header, the default cover and the ages
     * read it; baby data before the cover image and headers that read it; the cover image before
     * the cover header, which checks it; registration with the presenter last.
     */
    public final void initializeData() {
        this.currentDate = DateTime.now();
        DateTime dateTimeNow = this.currentDate.withTimeAtStartOfDay();
        // The start of today is formatted as full weekday name, day number and full month name.
        this.dateToday = String.valueOf(DateUtilsKt.formatDateTime$default(dateTimeNow, "EEEE, d MMMM",
                null, false, 6, null));
        loadBabyData();
        this.observableCoverImageRes = createCoverImageRes();
        this.headerCardModelCoverStartTitle = createCoverHeaderCard();
        this.headerCardModelDate = createDateHeaderCard();
        // Fills headerCardModelBottomStart and headerCardModelBottomEnd, which rebuildHeroCard
        // reads next.
        refreshAgeCards();
        presenter.setHeroCardDataProvider(this);
    }

    @Override
    public String getCropTag() {
        return ImageCroppedListener.DefaultImpls.getCropTag(this);
    }

    /**
     * Each call reloads data from the repository and builds a fresh model, then wraps it in a
     * one-element list.
     */
    @Override
    public List getCards(DateTime referenceDate,
                         ObservableCardData observableCardData,
                         Sequence sequence, int position, int cardType) {
        rebuildHeroCard(sequence, position, cardType);
        HeroCardModel heroCardModel = this.heroCardModel;
        List singletonList = heroCardModel != null ? CollectionsKt.arrayListOf(new HeroCardModel[]{heroCardModel}) : null;
        return singletonList;
    }

    @Override
    public int getFreeStyleCropArg() {
        return ImageCroppedListener.DefaultImpls.getFreeStyleCropArg(this);
    }

    /**
     * A null uri is ignored and no analytics event is sent. Otherwise the bytes are stored for the
     * current baby's pid first, then updateCoverImage reloads the baby and updates the shared and
     * live image models, and the success event is tracked last.
     */
    @Override
    public void onImageCropped(Uri uri, FragmentCropImageContainer.PhotoSource photoSource) {
        if (uri != null) {

            byte[] imageToSave = imageTasks.readUriBytes(uri);
            babyDataRepository
                    .updateBabyImageForTracker(imageToSave, babyDataRepository.getCurrentBaby().getPid());
            updateCoverImage(imageToSave);

            trackPhotoResult("Succeeded", photoSource);
        }
    }

    /**
     * The action is "Edited" when the cached baby already has a non-empty photo and "Added"
     * otherwise; the type, placement and source pairs sit beside the given result.
     */
    public final void trackPhotoResult(String result, FragmentCropImageContainer.PhotoSource photoSource) {
        String action = hasCoverPhoto() ? "Edited" : "Added";
        BabyPlusAnalyticsTracker.trackEventWithPairsDefaults(analytics,
                "Tracking",
                action,
                new Pair<>("Type", "Photo"),
                new Pair<>("Result", result),
                new Pair<>("Placement ID", "Hero Card"),
                new Pair<>("Source", photoSource.getAnalyticsTag()),
                null,
                null,
                null,
                null,
                null,
                0, 4032, null);
    }


    /**
     * Reads the cached baby without reloading; a null or zero-length photo counts as no photo.
     */
    public final boolean hasCoverPhoto() {
        BabyProfile baby = this.baby;
        if (baby != null) {
            byte[] image = baby.getPhoto();
            if (image != null && image.length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when both baby and profile are non-null. Any exception is recorded to
     * Crashlytics and false is returned, leaving whichever field had not yet been assigned at its
     * old value.
     */
    public final boolean loadBabyData() {
        try {
            this.baby = babyDataRepository.getCurrentBaby();
            BabySettings userProfile = this.userProfile = babyDataRepository.getBabyProfile();
            return this.baby != null && userProfile != null;
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            return false;
        }
    }

    public final boolean hasWeeks() {
        boolean result = false;

        BabyProfile baby = this.baby;
        if (baby != null) {
            // Any age of one full week or more makes the week chip show text.
            if (AgeCalculator.ageInWeeks(baby) > 0)
                result = true;
        }
        return result;
    }

    @Override
    public boolean isCropEnabled() {
        return ImageCroppedListener.DefaultImpls.isCropEnabled(this);
    }

    /**
     * Reloads data first so the header text below reflects the stored baby, then applies the
     * bytes, then refreshes the headers because the photo booth subtitle depends on whether bytes
     * are present.
     */
    public final void updateCoverImage(byte[] imageByteArray) {

        loadBabyData();
        this.applyImageBytes(imageByteArray);
        this.refreshHeaderCards();
    }

    /**
     * Rebuilds the cover header, then copies its title and subtitle into the existing card's main
     * text model in place, so an already shown card updates without a rebuild; both copies are
     * skipped when no card exists yet.
     */
    public final void refreshHeaderCards() {
        this.headerCardModelCoverStartTitle = this.createCoverHeaderCard();
        HeroCardModel heroCardModel = this.heroCardModel;
        BaseChipCard coverStartTitle = heroCardModel != null ? heroCardModel.getMainTextModel() : null;
        CardTextModel startTitleModel = coverStartTitle != null ? coverStartTitle.getCardTextModel() : null;
        TextContent startTitle = startTitleModel != null ? startTitleModel.getTitleSubtitleModel() : null;
        if (startTitle != null) {
            HeroCardHeader headerCardModelCoverStartTitle = this.headerCardModelCoverStartTitle;
            TextContent headerCardStartTitle = headerCardModelCoverStartTitle.getCardTextModel().getTitleSubtitleModel();
            startTitle.setTitle(headerCardStartTitle.getTitle());
        }

        HeroCardModel heroCardModel1 = this.heroCardModel;
        BaseChipCard coverStartSubTitle = heroCardModel1 != null ? heroCardModel1.getMainTextModel() : null;
        CardTextModel startSubTitleModel = coverStartSubTitle != null ? coverStartSubTitle.getCardTextModel() : null;
        TextContent startSubTitle = startSubTitleModel != null ? startSubTitleModel.getTitleSubtitleModel() : null;
        if (startSubTitle != null) {
            HeroCardHeader headerCardModelCoverStartTitle = this.headerCardModelCoverStartTitle;
            TextContent headerCardStartSubTitle = headerCardModelCoverStartTitle.getCardTextModel().getTitleSubtitleModel();
            startSubTitle.setSubtitle(headerCardStartSubTitle.getSubtitle());
        }
    }

    /**
     * The bytes go to the shared model first, then its bytes and image source are copied into the
     * card's cover image, and notifyChange runs last so observers redraw with both values set.
     */
    public final void applyImageBytes(byte[] imageByteArray) {
        CardImageModel cardImageModel = this.observableCoverImageRes;
        cardImageModel.setImageBytes(imageByteArray);
        HeroCardModel heroCardModel = this.heroCardModel;
        CardImageModel heroCoverImage = heroCardModel != null ? heroCardModel.getCoverImageRes() : null;
        if (heroCoverImage != null) {
            CardImageModel cardImageModel2 = this.observableCoverImageRes;
            heroCoverImage.setImageBytes(cardImageModel2.getImageBytes());
        }
        HeroCardModel heroCardModel2 = this.heroCardModel;
        CardImageModel coverImageRes = heroCardModel2 != null ? heroCardModel2.getCoverImageRes() : null;
        if (coverImageRes != null) {
            CardImageModel cardImageModel3 = this.observableCoverImageRes;
            coverImageRes.setImageSource(cardImageModel3.getImageSource());
        }
        if (this.heroCardModel != null) {
            CardImageModel heroImage = this.heroCardModel.getCoverImageRes();
            if (heroImage != null) {
                heroImage.notifyChange();
            }
        }
    }

    /**
     * Reads dateToday, so it must run after initializeData has formatted it; the subtitle is the
     * relative day label for currentDate.
     */
    public final HeroCardHeader createDateHeaderCard() {
        String dateToday = this.dateToday;
        return (new HeroCardHeader(new
                CardTextModel(new TextContent(dateToday, DateUtilsKt.getRelativeDayLabel(this.currentDate, this.context)), null, null, 6, null), 0, R.style.DPUI_HeroCardDateHeaderTitle, R.style.DPUI_HeroCardDateHeaderSubTitle, 0, 18, null));
    }

    /**
     * Rebuilds all fields through initializeData, then builds a new model from the cover header,
     * both age chips and the cover image. The main text is capped at two lines, discovery mode
     * title and subtitle styles go on the start and second text models, and the analytics event
     * and click handler are attached last.
     */
    public final void rebuildHeroCard(Sequence sequence, int position, int cardType) {
        this.loadBabyData();
        this.initializeData();
        HeroCardHeader coverStartTitle = this.headerCardModelCoverStartTitle;
        HeroCardHeader headerCardModelBottomStart = this.headerCardModelBottomStart;
        HeroCardHeader headerCardModelBottomEnd = this.headerCardModelBottomEnd;
        CardImageModel coverImageRes = this.observableCoverImageRes;
        this.heroCardModel = new HeroCardModel(coverStartTitle, headerCardModelBottomStart, headerCardModelBottomEnd, coverImageRes, cardType, null, 0, position, false, false, null, 1888, null);
        BaseChipCard coverStartTitleCard = this.heroCardModel.getMainTextModel();
        CardTextModel coverStartTitleModel = coverStartTitleCard != null ? coverStartTitleCard.getCardTextModel() : null;
        TextContent coverStartTitleText = coverStartTitleModel != null ? coverStartTitleModel.getTitleSubtitleModel() : null;
        if (coverStartTitleText != null) {
            coverStartTitleText.setMaxLines(2);
        }
        HeroCardModel heroCard = this.heroCardModel;
        HeroCardHeader startTextModel = heroCard != null ? heroCard.getStartTextModel() : null;

        if (startTextModel != null) {
            startTextModel.setSubtitleStyle(R.style.DPUI_HeroDiscoveryModeSubTitle);
        }
        HeroCardModel heroCard1 = this.heroCardModel;
        HeroCardHeader startTextModel1 = heroCard1 != null ? heroCard1.getStartTextModel() : null;

        if (startTextModel1 != null) {
            startTextModel1.setTitleStyle(R.style.DPUI_HeroDiscoveryModeTitle);
        }

        HeroCardModel heroCard2 = this.heroCardModel;
        HeroCardHeader cardTextModel2 = heroCard2 != null ? heroCard2.getCardTextModel2() : null;
        if (cardTextModel2 != null) {
            cardTextModel2.setSubtitleStyle(R.style.DPUI_HeroDiscoveryModeSubTitle);
        }
        HeroCardModel heroCard3 = this.heroCardModel;
        HeroCardHeader cardTextModel2b = heroCard3 != null ? heroCard3.getCardTextModel2() : null;
        if (cardTextModel2b != null) {
            cardTextModel2b.setTitleStyle(R.style.DPUI_HeroDiscoveryModeTitle);
        }

        BaseCard card = this.heroCardModel;
        if (card != null) {
            String cardName = sequence.getCardName();
            // The pairs start with Type "Photo Booth" and get placeholder pairs for the layout
            // name from cardTypeName.
            List pairs = CardDataUtils.addPlaceholderPairs(CollectionsKt.mutableListOf(new Pair[]{new Pair<>("Type", "Photo Booth")}), this.cardTypeName(cardType));
            CardData cardData = sequence.getCardData();
            String cardId;
            // A missing card data object or a null id both give an empty card id, and the
            // placement id below follows the same rule.
            if (cardData == null || (cardId = cardData.getId()) == null) {
                cardId = "";
            }

            boolean sponsored = SequenceUtils.isSponsored(sequence);
            String placementId;
            CardData placementCardData = sequence.getCardData();
            if (placementCardData == null || (placementId = placementCardData.getPlacementId()) == null) {
                placementId = "";
            }

            card.setAnalyticsEvent(new AnalyticsEvent(cardName, position, pairs, cardId, sponsored, placementId));
        }

        BaseCard interactorCard = this.heroCardModel;
        if (interactorCard != null) {
            // Clicks on the card go to the interactor that received this provider in
            // initializeData.
            interactorCard.setClickHandler(this.presenter);
        }
    }


    /**
     * Chooses the two largest units that fit: years with the months left over, months with the
     * weeks since the last month anniversary, weeks with the days left over, or days with weeks.
     * For example 27 months gives 2 years and 27 % 12 = 3 months; 17 days with 2 weeks gives 2
     * weeks and 17 % 7 = 3 days. With no baby all counts are 0, so the days branch shows "0" and
     * an empty week chip.
     */
    public final void refreshAgeCards() {
        int numDays = baby != null ? AgeCalculator.ageInDays(baby) : 0;
        int numWeeks = this.baby != null ? AgeCalculator.ageInWeeks(baby) : 0;
        int numMonths = this.baby != null ? AgeCalculator.ageInMonths(baby) : 0;
        int numYears = this.baby != null ? AgeCalculator.ageInYears(baby) : 0;
        // 8388613 is Gravity.END for the bottom end card
        if (numYears > 0) {
            CardTextModel numYearsAgeCard =
                    new CardTextModel(new TextContent(String.valueOf(numYears),
                    this.context.getResources().getQuantityString(R.plurals.age_year_plurals,
                            numYears)), null, null, 6, null);
            HeroCardHeader yearsHeaderStart =
                    new HeroCardHeader(numYearsAgeCard);

            this.headerCardModelBottomStart = yearsHeaderStart;
            CardTextModel numMonthsAgeCard = createMonthsAgeCard(numMonths % 12);
            HeroCardHeader headerCardModelBottomEnd =
                    new HeroCardHeader(numMonthsAgeCard, 8388613);
            this.headerCardModelBottomEnd = headerCardModelBottomEnd;
        } else if (numMonths > 0) {
            // Birthdate plus the whole months gives the last month anniversary, and the weeks from
            // there to currentDate become the end chip.
            DateTime plusMonthsDate = new
                    DateTime(this.baby != null ? (long) this.baby.getBirthdate() : null).plusMonths(numMonths);
            int numChildWeeks = DateUtilsKt.weeksBetween(plusMonthsDate, this.currentDate);
            CardTextModel numMonthsAgeCard =
                    createMonthsAgeCard(numMonths);
            HeroCardHeader headerCardModelBottomStart =
                    new HeroCardHeader(numMonthsAgeCard);

            this.headerCardModelBottomStart = headerCardModelBottomStart;
            CardTextModel weekAgeCard = createWeekAgeCard(numChildWeeks);
            HeroCardHeader headerCardModelBottomEnd =
                    new HeroCardHeader(weekAgeCard, 8388613);

            this.headerCardModelBottomEnd = headerCardModelBottomEnd;
        } else if (numWeeks > 0) {
            CardTextModel numWeeksAgeCard =
                    createWeekAgeCard(numWeeks);
            HeroCardHeader headerCardModelBottomStart =
                    new HeroCardHeader(numWeeksAgeCard);

            this.headerCardModelBottomStart = headerCardModelBottomStart;
            CardTextModel daysAgeCard = createDaysAgeCard(numDays % 7);
            HeroCardHeader headerCardModelBottomEnd =
                    new HeroCardHeader(daysAgeCard, 8388613);

            this.headerCardModelBottomEnd = headerCardModelBottomEnd;
        } else {
            CardTextModel daysAgeCard = createDaysAgeCard(numDays);
            HeroCardHeader headerCardModelBottomStart =
                    new HeroCardHeader(daysAgeCard);

            this.headerCardModelBottomStart = headerCardModelBottomStart;
            CardTextModel numWeeksAgeCard =
                    createWeekAgeCard(numWeeks);
            HeroCardHeader headerCardModelBottomEnd =
                    (new HeroCardHeader(numWeeksAgeCard, 8388613));

            this.headerCardModelBottomEnd = headerCardModelBottomEnd;
        }
    }

}
