/*
 * Records that a milestone was reached, as a moment that holds the milestone id and category along
 * with the common moment fields. The constructor stores its arguments and then cuts the milestone
 * id down to the part before the first underscore. setMilestoneId stores its value without that
 * cut. Gson maps milestoneId to "id" and the start date string to "date".
 */
package com.hp.babyplus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MilestoneMoment implements Moment, Serializable {

	@Expose
	@SerializedName("id") private String milestoneId;
	@Expose
	private String category;
	private long startdate;
	private long momentId;

	@Expose
	private Integer babyid;

	private String note;
	private Integer trackerType;

	private Long enddate;
	private Long duration;
	@Expose
	@SerializedName("date")
	private String startedDate;
	private String endedDate;

	/**
	 * The two date strings are not parameters; both start empty.
	 */
	public MilestoneMoment(String milestoneId, String category, long startdate, long momentId, Integer babyid, String note, Integer trackerType, Long enddate, Long duration) {
		this.milestoneId = milestoneId;
		this.category = category;
		this.startdate = startdate;
		this.momentId = momentId;
		this.babyid = babyid;
		this.note = note;
		this.trackerType = trackerType;
		this.enddate = enddate;
		this.duration = duration;

		// Keep only the part before the first underscore.
		this.milestoneId = kotlin.text.StringsKt.split(milestoneId, new String[]{"_"}, false, 0).get(0);
		this.startedDate = "";
		this.endedDate = "";
	}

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

	public final String getCategory() {
		return category;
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

	public final String getMilestoneId() {
		return milestoneId;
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

	@Override
	public void setBabyid(Integer babyid) {
		this.babyid = babyid;
	}

	public final void setCategory(String category) {
		this.category = category;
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

	public final void setMilestoneId(String milestoneId) {
		this.milestoneId = milestoneId;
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

	// Fills in defaults for the arguments whose bit is set in the mask.
	public MilestoneMoment(String milestoneId, String category, long startdate, long momentId, Integer babyid, String note, Integer trackerType, Long enddate, Long duration, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // The bits for the first five arguments are not tested, so those always pass through. A
        // mask of 96 (32 + 64) gives an empty note and the MILESTONE tracker code. Bits 128 and
        // 256 give a null end date and a null duration.
        this(milestoneId, category, startdate, momentId, babyid, (i & 32) != 0 ? "" : note, (i & 64) != 0 ? Integer.valueOf(TrackerType.MILESTONE.getTrackerType()) : trackerType, (i & 128) != 0 ? (Long) null : enddate, (i & 256) != 0 ? (Long) null : duration);
    }
}
