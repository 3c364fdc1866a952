/*
 * Records a growth measurement (weight, height and head size) at a start date, together with the
 * common moment fields. Gson maps momentId to the key "pk" and the start date string to "date".
 * When Gson requires @Expose, only the marked fields take part. A shared EMPTY_GROWTH instance,
 * reached through the Companion, is built once when the class loads.
 */
package com.hp.babyplus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class GrowthMoment implements Moment {

	public static final GrowthMoment.Companion Companion = new GrowthMoment.Companion((DefaultConstructorMarker) null);
	/**
	 * Has zero measurements, an empty note, zero end date and duration, and tracker type -1. Every
	 * field has a setter, so a change made to this one object is seen by every caller of
	 * getEMPTY_GROWTH.
	 */
	private static final GrowthMoment EMPTY_GROWTH;

	/**
	 * Serialised under the key "pk", not under the field name.
	 */
	@Expose @SerializedName("pk") private long momentId;
	private long startdate;

	@Expose private Double weight;
	@Expose private Double height;
	@Expose private Double head;

	@Expose private Integer babyid;

	private String note;
	private Integer trackerType;

	private Long enddate;
	private Long duration;
	@Expose
	@SerializedName("date")
	private String startedDate;
	private String endedDate;

	/**
	 * babyid is always set to 0 and both date strings to empty here, whatever the caller intends.
	 * They change only through their setters afterwards.
	 */
	public GrowthMoment(long startdate, Double weight, Double height, Double head, String note, Long enddate, Long duration, Integer trackerType) {
		this.startdate = startdate;
		this.weight = weight;
		this.height = height;
		this.head = head;
		this.note = note;
		this.enddate = enddate;
		this.duration = duration;
		this.trackerType = trackerType;
		this.babyid = 0;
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

	public final Double getHead() {
		return head;
	}

	public final Double getHeight() {
		return height;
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

	public final Double getWeight() {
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

	public final void setHead(Double head) {
		this.head = head;
	}

	public final void setHeight(Double height) {
		this.height = height;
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

	public final void setWeight(Double weight) {
		this.weight = weight;
	}

	// Fills in defaults for the arguments whose bit is set in the mask.
	public GrowthMoment(long startdate, Double weight, Double height, Double head, String note, Long enddate, Long duration, Integer trackerType, int i, DefaultConstructorMarker defaultConstructorMarker) {
		// Bit 1 is never tested, so startdate always passes through. For example, a mask of 18 (2
		// + 16) gives weight 0.0 and a null note while the rest keep their arguments. Bit 128
		// swaps in the UNKNOWN tracker code.
		this(startdate, (i & 2) != 0 ? Double.valueOf(0.0D) : weight, (i & 4) != 0 ? Double.valueOf(0.0D) : height, (i & 8) != 0 ? Double.valueOf(0.0D) : head, (i & 16) != 0 ? (String) null : note, (i & 32) != 0 ? (Long) null : enddate, (i & 64) != 0 ? (Long) null : duration, (i & 128) != 0 ? Integer.valueOf(TrackerType.UNKNOWN.getTrackerType()) : trackerType);
	}

	public static final class Companion {

		public final GrowthMoment getEMPTY_GROWTH() {
			return GrowthMoment.EMPTY_GROWTH;
		}

		private Companion() {
		}

		public Companion(DefaultConstructorMarker fromKotlin) {
			this();
		}
	}

	static {
		// Passes every argument explicitly, so the defaults of the mask constructor play no part
		// here.
		EMPTY_GROWTH = new GrowthMoment(0L, Double.valueOf(0.0D), Double.valueOf(0.0D), Double.valueOf(0.0D), "", 0L, 0L, Integer.valueOf(-1));
	}
}
