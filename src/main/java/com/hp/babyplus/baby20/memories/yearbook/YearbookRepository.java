/*
 * Turns stored yearbook moments into list items, saves new moments, and opens a yearbook for
 * viewing. loadYearbookItems fetches YEARBOOK tracker moments from BabyDataRepository and sorts
 * them in descending creation date order with CreationDateComparator. For each moment, it reads
 * the cover bytes through ImageTasks and attaches a click listener. A click logs a "Yearbook"
 * screen event with the item's 1-based number and shows YearbookPdfFragment for that moment. Apart
 * from appContext, every field is set from outside and read through getters that throw while it is
 * unset.
 */
package com.hp.babyplus.baby20.memories.yearbook;

import android.content.Context;
import android.view.View;

import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.model.TrackerType;
import com.hp.babyplus.model.YearbookMoment;
import com.hp.babyplus.utils.ImageTasks;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AnalyticsScreen;
import unnamed.BabyDataRepository;
import unnamed.BabyPlusScreenAnalytics;
import unnamed.ScreenNavigator;
import kotlin.collections.CollectionsKt;

public class YearbookRepository implements YearbookDataSource {

    /**
     * The only field set by the constructor; the rest are assigned from outside before the getters
     * are used.
     */
    public final Context appContext;
    public ApplicationUtils applicationUtils;
    public BabyDataRepository databaseManager;
    public ImageTasks imageTasks;
    public ScreenNavigator screenNavigator;
    public BabyPlusScreenAnalytics babyPlusScreensAnalytics;

    public YearbookRepository(Context context){
        appContext = context;
    }

    /**
     * Logs the "Yearbook" screen with index as "Yearbook Number" before showing the PDF viewer for
     * the moment.
     */
    public final void openYearbook(YearbookMoment yearbookMoment, int index) {
        AnalyticsScreen event = new AnalyticsScreen(
                "Yearbook",
                CollectionsKt.listOf(new Pair("Yearbook Number", String.valueOf(index)))
        );
        getBabyPlusScreensAnalytics().logScreen(event);
        getScreenNavigator().showFragment(YearbookPdfFragment.COMPANION.newInstance(yearbookMoment));
    }

    @Override
    public List loadYearbookItems() {
        List<YearbookMoment> yearbookMomentList = BabyDataRepository.fetchMomentsByTracker$default(getDatabaseManager(), TrackerType.YEARBOOK.getTrackerType(), 0L, 0L, 0, 14, null);

        ArrayList<YearbookMoment> yearbookMoments = yearbookMomentList instanceof ArrayList ? (ArrayList<YearbookMoment>) yearbookMomentList : new ArrayList<>();
        ArrayList<YearbookListItem> yearbookListItems = new ArrayList();
        // CreationDateComparator compares the second moment against the first, so the latest
        // creation date comes first.
        List<YearbookMoment> sortedYearbookItems = CollectionsKt.sortedWith(yearbookMoments, new CreationDateComparator());

        for(YearbookMoment yearbookMoment : sortedYearbookItems) {
            String coverPhotoPath = yearbookMoment.getCoverPhoto();
            // A missing cover path becomes "" before it is passed to readImageBytes.
            if (coverPhotoPath == null) {
                coverPhotoPath = "";
            }
            // Every item built here is GENERATED; this method never produces a GENERATING item.
            YearbookListItem.Type yearbookType = YearbookListItem.Type.GENERATED;
            // indexOf plus 1 gives a 1-based position in the sorted list. Example: with three
            // moments, the latest gets 1 and the oldest gets 3, and that number is what
            // openYearbook logs.
            YearbookListItem yearbookListItem = new YearbookListItem(yearbookType, yearbookMoment, this.getImageTasks().readImageBytes(coverPhotoPath), this.createClickListener(yearbookMoment, sortedYearbookItems.indexOf(yearbookMoment) + 1));
            yearbookListItems.add(yearbookListItem);
        }

        return yearbookListItems;
    }

    @Override
    public YearbookMoment createYearbookMoment(int yearbookNumber, String yearbookFile, YearbookDataModel yearbookDataModel, long creationDate) {
        Intrinsics.checkNotNullParameter(yearbookFile, "yearbookFile");
        if(yearbookDataModel != null) {
            String babyName = yearbookDataModel.getBabyName().get();
            if(babyName == null) {
                babyName = "";
            }
            String bookTitle = yearbookDataModel.getBookTitle().get();
            if(bookTitle == null) {
                bookTitle = "";
            }

            YearbookMoment yearbookMoment = new YearbookMoment(creationDate, babyName, yearbookFile, bookTitle, yearbookDataModel.getBabyBirthImage(), yearbookDataModel.getParentImage(), yearbookDataModel.getCoverImage(), yearbookNumber);
            // Stores the moment under yearbookNumber before returning it, so the caller gets a
            // moment that is already in the repository.
            this.getDatabaseManager().insertMoment(yearbookMoment, yearbookNumber);
            return yearbookMoment;
        } else {
            return null;
        }
    }


    @Override
    public void start() {
        YearbookDataSource.LifecycleDelegate.start(this);
    }

    @Override
    public void stop() {
        YearbookDataSource.LifecycleDelegate.stop(this);
    }

    /**
     * Static target of the click lambda; it checks the captured repository and moment for null,
     * then opens that yearbook.
     */
    public static final void onYearbookClicked(YearbookRepository this_, YearbookMoment yearbookMoment, int buttonIndex, View it) {
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(yearbookMoment, "$yearbookMoment");
        this_.openYearbook(yearbookMoment, buttonIndex);
    }

    /**
     * Captures the moment and its 1-based number, so each list item opens its own yearbook.
     */
    public final View.OnClickListener createClickListener(YearbookMoment yearbookMoment, int buttonIndex) {
        YearbookRepository this_ = this;
        View.OnClickListener listener = (View it) -> onYearbookClicked(this_, yearbookMoment, buttonIndex, it);

        return listener;
    }

    /**
     * Each getter below returns its field, or throws through Intrinsics with the field name while
     * the field is unset.
     */
    public final ScreenNavigator getScreenNavigator() {
        ScreenNavigator screenNavigator = this.screenNavigator;
        if (screenNavigator != null) {
            return screenNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenNavigator");
        return null;
    }

    public final BabyPlusScreenAnalytics getBabyPlusScreensAnalytics() {
        BabyPlusScreenAnalytics babyPlusScreensAnalytics = this.babyPlusScreensAnalytics;
        if (babyPlusScreensAnalytics != null) {
            return babyPlusScreensAnalytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("babyPlusScreensAnalytics");
        return null;
    }

    public final ImageTasks getImageTasks() {
        ImageTasks imageTasks = this.imageTasks;
        if (imageTasks != null) {
            return imageTasks;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageTasks");
        return null;
    }

    public final BabyDataRepository getDatabaseManager() {
        BabyDataRepository databaseManager = this.databaseManager;
        if (databaseManager != null) {
            return databaseManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("databaseManager");
        return null;
    }

}
