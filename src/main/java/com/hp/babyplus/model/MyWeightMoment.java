/*
 * Records one weight value for a date as a moment. The full constructor stores every argument and
 * leaves both date strings empty. The masked constructor swaps in defaults, and the copy
 * constructor uses it to carry over only the id, start date, weight and baby. Only startedDate (as
 * "date"), babyid and weight are marked @Expose, so momentId, startdate and note stay out of Gson
 * output when that annotation is required.
 */
package com.hp.babyplus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MyWeightMoment implements Moment {

    private long momentId;
    private long startdate;

    private String note;
    private Integer trackerType;

    private Long enddate;
    private Long duration;
    @Expose
    @SerializedName("date")
    private String startedDate;
    private String endedDate;
    @Expose
    private Integer babyid;
    @Expose
    private double weight;

    @Override
    public Integer getBabyid() {
        return babyid;
    }

    @Override
    public String getBaseEndDateString() {
        return Moment.DateStrings.getBaseEndDateString(this);
    }

    @Override
    public String getBaseStartDateString() {
        return Moment.DateStrings.getBaseStartDateString(this);
    }

    @Override
    public Long getDuration() {
        return duration;
    }

    @Override
    public Long getEnddate() {
        return enddate;
    }

    @Override
    public String getEndedDate() {
        return endedDate;
    }

    @Override
    public long getMomentId() {
        return momentId;
    }

    @Override
    public String getNote() {
        return note;
    }

    @Override
    public long getStartdate() {
        return startdate;
    }

    @Override
    public String getStartedDate() {
        return startedDate;
    }

    @Override
    public Integer getTrackerType() {
        return trackerType;
    }

    public final double getWeight() {
        return weight;
    }

    @Override
    public void setBabyid(Integer babyid) {
        this.babyid = babyid;
    }

    @Override
    public void setDuration(Long duration) {
        this.duration = duration;
    }

    @Override
    public void setEnddate(Long enddate) {
        this.enddate = enddate;
    }

    @Override
    public void setEndedDate(String endedDate) {
        this.endedDate = endedDate;
    }

    @Override
    public void setMomentId(long momentId) {
        this.momentId = momentId;
    }

    @Override
    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public void setStartdate(long startdate) {
        this.startdate = startdate;
    }

    @Override
    public void setStartedDate(String startedDate) {
        this.startedDate = startedDate;
    }

    @Override
    public void setTrackerType(Integer trackerType) {
        this.trackerType = trackerType;
    }

    public final void setWeight(double weight) {
        this.weight = weight;
    }

    // Fills in defaults for the arguments whose bit is set in the mask.
    public MyWeightMoment(long momentId, long startdate, String note, Integer trackerType, Long enddate, Long duration, double weight, Integer babyid, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 is not tested, so startdate always passes through. For example, a mask of 129 (1 +
        // 128) gives id 0 and babyid 0, while everything else keeps its argument.
        this((i & 1) != 0 ? 0L : momentId, startdate, (i & 4) != 0 ? "" : note, (i & 8) != 0 ? Integer.valueOf(TrackerType.MY_WEIGHT.getTrackerType()) : trackerType, (i & 16) != 0 ? (Long) null : enddate, (i & 32) != 0 ? (Long) null : duration, (i & 64) != 0 ? 0.0D : weight, (i & 128) != 0 ? Integer.valueOf(0) : babyid);
    }

    // Copies id, start date, weight and baby; note, tracker type, end date and duration take their defaults.
    public MyWeightMoment(MyWeightMoment myWeightMoment) {
        // 60 is 4 + 8 + 16 + 32, the bits for note, tracker type, end date and duration. These
        // become "", the MY_WEIGHT code, null and null. Bits 1, 64 and 128 stay clear, so id,
        // weight and baby pass through. The date strings are not copied and start empty.
        this(myWeightMoment.getMomentId(), myWeightMoment.getStartdate(), (String) null, (Integer) null, (Long) null, (Long) null, myWeightMoment.weight, myWeightMoment.getBabyid(), 60, (DefaultConstructorMarker) null);
    }

    /**
     * Assigns each argument as given, with no checks, so a null note, tracker type, end date or
     * duration stays null.
     */
    public MyWeightMoment(long momentId, long startdate, String note, Integer trackerType, Long enddate, Long duration, double weight, Integer babyid) {
        this.momentId = momentId;
        this.startdate = startdate;
        this.note = note;
        this.trackerType = trackerType;
        this.enddate = enddate;
        this.duration = duration;
        this.weight = weight;
        this.babyid = babyid;
        this.startedDate = "";
        this.endedDate = "";
    }
}
