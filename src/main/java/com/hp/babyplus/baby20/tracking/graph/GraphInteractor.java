/*
 * Turns the current baby's birthdate into page counts for the graph pager: a day count for the
 * default position, and a week count that depends on the chart type. Each call reads the current
 * baby from DatabaseManager and compares dates cut to midnight in the default time zone against
 * today, so the values grow as days pass. OverviewFragment gets this object as its presenter and
 * passes these counts on to GraphPagerAdapter.
 */
package com.hp.babyplus.baby20.tracking.graph;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Weeks;

import unnamed.DatabaseManager;
import unnamed.BabyProfile;

public final class GraphInteractor implements ChartView {
    public final DatabaseManager databaseManager;

    public GraphInteractor(@NotNull DatabaseManager databaseManager) {
        Intrinsics.checkNotNullParameter((Object) databaseManager, "databaseManager");
        this.databaseManager = databaseManager;
    }

    @Override
    public int getDefaultPosition() {
        BabyProfile baby = databaseManager.getCurrentBaby();
        DateTime babyBirthday = new DateTime((long) baby.getBirthdate()).withTimeAtStartOfDay();
        DateTime currentDay = DateTime.now().withTimeAtStartOfDay();
        // Both dates are cut to midnight, so calendar days are counted inclusively: a baby born
        // today gives 1, and one born yesterday gives 2.
        return Days.daysBetween(babyBirthday, currentDay).getDays() + 1;
    }

    // Number of weekly pages from the baby's birthday up to and including the current week.
    @Override
    public int getChartTypeIndex(@NotNull GraphPresenter.ChartType chartType) {
        Intrinsics.checkNotNullParameter((Object) chartType, "chartType");
        BabyProfile baby = databaseManager.getCurrentBaby();
        DateTime babyBirthday = new DateTime((long) baby.getBirthdate()).withTimeAtStartOfDay();
        DateTime currentDay = new DateTime().withTimeAtStartOfDay();
        DateTime firstWeek;
        DateTime lastWeek;
        int babyBirthWeekDay;
        int currentWeekDay;
        DateTime currentWeekSunday;
        int currentWeekSundayWeekDay;
        switch (chartType) {
            case CANDLE_CHART_WEEK:
            case BAR_CHART_WEEK:
                firstWeek = babyBirthday;
                lastWeek = currentDay;
                if (firstWeek.isBefore(lastWeek)) {
                    babyBirthWeekDay = firstWeek.getDayOfWeek();
                    // This is six days before today, the first day of the seven-day window that
                    // ends today.
                    currentWeekSunday = lastWeek.minusDays(7 - 1);
                    currentWeekSundayWeekDay = currentWeekSunday.dayOfWeek().get();
                    if (Weeks.weeksBetween(currentWeekSunday, firstWeek).getWeeks() > 0 &&
                        currentWeekSundayWeekDay != babyBirthWeekDay) {
                        for (int iterBabyBirthWeekDay = babyBirthWeekDay; iterBabyBirthWeekDay >= currentWeekSundayWeekDay;
                             iterBabyBirthWeekDay--) {
                            firstWeek = firstWeek.minusDays(1);
                        }
                    }
                }
                // Adding one week to today makes the current week count. With firstWeek left at
                // the birthday, a baby born 10 days ago spans 17 days, giving 2 weeks, and a baby
                // born today gives 1.
                return Weeks.weeksBetween(firstWeek, lastWeek.plusWeeks(1)).getWeeks();
            case LINE_CHART_WEEK:
            default:
                firstWeek = babyBirthday;
                lastWeek = currentDay;
                babyBirthWeekDay = firstWeek.getDayOfWeek();
                currentWeekDay = lastWeek.getDayOfWeek();
                // Joda numbers the days of the week from Monday 1 to Sunday 7, so stepping back
                // that many days lands on the Sunday strictly before the date. A Sunday birthday
                // moves back a full week. The next loop moves today to its own Sunday the same
                // way.
                while (babyBirthWeekDay > 0) {
                    firstWeek = firstWeek.minusDays(1);
                    babyBirthWeekDay -= 1;
                }
                while (currentWeekDay > 0) {
                    lastWeek = lastWeek.minusDays(1);
                    currentWeekDay -= 1;
                }
                // Example: a baby born on a Wednesday and viewed the next Tuesday gives two
                // Sundays seven days apart. Adding one week makes 14 days, which is 2 weeks.
                return Weeks
                    .weeksBetween(firstWeek, lastWeek.plusWeeks(1)).getWeeks();
        }
    }

    @Override
    public void start() {
        ChartView.ChartViewDefaults.startLifecycle(this);
    }

    @Override
    public void stop() {
        ChartView.ChartViewDefaults.stopLifecycle(this);
    }
}
