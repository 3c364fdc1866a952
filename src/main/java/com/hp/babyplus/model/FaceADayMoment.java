/*
 * Holds one daily face photo as a moment: the photo reference, eye positions as currently placed
 * and as first recorded, edit scale and offsets, image size, a hidden flag and the baby it belongs
 * to. The main constructor gives the shared moment fields fixed values for this tracker type, then
 * derives two paths from the photo and the baby id. Later changes to either of those through their
 * setters leave both paths as they were. When Gson is configured to require @Expose, only the
 * marked fields are written and read.
 */
package com.hp.babyplus.model;

import android.net.Uri;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.CryptoConstants;

public final class FaceADayMoment implements PhotoMoment {

	/**
	 * Neither constructor sets this, so it stays 0 until setMomentId is called.
	 */
	@Expose
	private long momentId;
	private long startdate;

	@Expose
	private String note;
	@Expose
	private Integer trackerType;

	private Long enddate;
	private Long duration;
	@Expose
	private String startedDate;
	private String endedDate;
	@Expose
	private Integer babyid;
	@Expose
	private String mediaPhotoPath;
	@Expose
	private String photoPath;
	/**
	 * The source reference for the picture. It is parsed as a Uri to name the media file, and it
	 * is copied unchanged into photoPath.
	 */
	private String photo;
	@Expose
	private double leftEyeX;
	@Expose
	private double leftEyeY;

	@Expose
	private double rightEyeX;
	@Expose
	private double rightEyeY;

	@Expose
	private int hidden;
	@Expose
	private double editScale;
	@Expose
	private double editOffsetX;
	@Expose
	private double editOffsetY;
	@Expose
	private int width;
	@Expose
	private int height;
	/**
	 * Kept apart from the current eye fields, and each has its own setter, so changing leftEyeX
	 * leaves initialLeftEyeX at its constructed value.
	 */
	@Expose
	private double initialLeftEyeX;
	@Expose
	private double initialLeftEyeY;

	@Expose
	private double initialRightEyeX;
	@Expose
	private double initialRightEyeY;

	public FaceADayMoment(String photo, double leftEyeX, double leftEyeY, double rightEyeX, double rightEyeY, int hidden, long startdate, double editScale, double editOffsetX, double editOffsetY, int width, int height, double initialLeftEyeX, double initialLeftEyeY, double initialRightEyeX, double initialRightEyeY, Integer babyid) {
		this.photo = photo;
		this.leftEyeX = leftEyeX;
		this.leftEyeY = leftEyeY;
		this.rightEyeX = rightEyeX;
		this.rightEyeY = rightEyeY;
		this.hidden = hidden;
		this.startdate = startdate;
		this.editScale = editScale;
		this.editOffsetX = editOffsetX;
		this.editOffsetY = editOffsetY;
		this.width = width;
		this.height = height;
		this.initialLeftEyeX = initialLeftEyeX;
		this.initialLeftEyeY = initialLeftEyeY;
		this.initialRightEyeX = initialRightEyeX;
		this.initialRightEyeY = initialRightEyeY;
		this.babyid = babyid;

		// Fields that are not passed in get fixed values: an empty note, the face-a-day tracker
		// code, zero end date and duration, and empty date strings.
		this.note = "";
		this.trackerType = TrackerType.FACE_A_DAY.getTrackerType();
		this.enddate = 0L;
		this.duration = 0L;
		this.startedDate = "";
		this.endedDate = "";

		// Must come after photo and babyid are assigned, because it reads both through their
		// getters.
		initPhotoPaths();
	}

	// Fills in the default for babyid when bit 16 of the mask is set.
	public FaceADayMoment(String photo, double leftEyeX, double leftEyeY, double rightEyeX, double rightEyeY, int hidden, long startdate, double editScale, double editOffsetX, double editOffsetY, int width, int height, double initialLeftEyeX, double initialLeftEyeY, double initialRightEyeX, double initialRightEyeY, Integer babyid, int i, DefaultConstructorMarker defaultConstructorMarker) {
		// Only bit 16 is tested. A mask of 65536 gives babyid 0 whatever was passed, and a mask
		// without that bit keeps the argument. Every other argument passes straight through.
		this(photo, leftEyeX, leftEyeY, rightEyeX, rightEyeY, hidden, startdate, editScale, editOffsetX, editOffsetY, width, height, initialLeftEyeX, initialLeftEyeY, initialRightEyeX, initialRightEyeY, (i & 65536) != 0 ? Integer.valueOf(0) : babyid);
	}

	/**
	 * Builds the media file name from a hash of the photo Uri and the baby id, so baby 3 gives
	 * "FaceADayPhoto <hash> baby 3.jpeg". It sets photoPath to the photo string unchanged.
	 */
	private void initPhotoPaths() {
		mediaPhotoPath = String.format("FaceADayPhoto %s baby %d.jpeg",
			CryptoConstants.Companion.hashUri(Uri.parse(getPhoto())), getBabyid());

		photoPath = getPhoto();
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

	public final double getEditOffsetX() {
		return editOffsetX;
	}

	public final double getEditOffsetY() {
		return editOffsetY;
	}

	public final double getEditScale() {
		return editScale;
	}

	@Override
	public Long getEnddate() {
		return enddate;
	}

	@Override
	public String getEndedDate() {
		return endedDate;
	}

	public final int getHeight() {
		return height;
	}

	public final int getHidden() {
		return hidden;
	}

	public final double getInitialLeftEyeX() {
		return initialLeftEyeX;
	}

	public final double getInitialLeftEyeY() {
		return initialLeftEyeY;
	}

	public final double getInitialRightEyeX() {
		return initialRightEyeX;
	}

	public final double getInitialRightEyeY() {
		return initialRightEyeY;
	}

	public final double getLeftEyeX() {
		return leftEyeX;
	}

	public final double getLeftEyeY() {
		return leftEyeY;
	}

	/**
	 * Set by initPhotoPaths during construction. setPhoto and setBabyid don't refresh it; after
	 * that only setMediaPhotoPath changes it.
	 */
	public final String getMediaPhotoPath() {
		return mediaPhotoPath;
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
	public String getPhoto() {
		return photo;
	}

	public final String getPhotoPath() {
		return photoPath;
	}

	public final double getRightEyeX() {
		return rightEyeX;
	}

	public final double getRightEyeY() {
		return rightEyeY;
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

	public final int getWidth() {
		return width;
	}

	@Override
	public void setBabyid(Integer babyid) {
		this.babyid = babyid;
	}

	@Override
	public void setDuration(Long duration) {
		this.duration = duration;
	}

	public final void setEditOffsetX(double editOffsetX) {
		this.editOffsetX = editOffsetX;
	}

	public final void setEditOffsetY(double editOffsetY) {
		this.editOffsetY = editOffsetY;
	}

	public final void setEditScale(double editScale) {
		this.editScale = editScale;
	}

	@Override
	public void setEnddate(Long enddate) {
		this.enddate = enddate;
	}

	@Override
	public void setEndedDate(String endedDate) {
		this.endedDate = endedDate;
	}

	public final void setHeight(int height) {
		this.height = height;
	}

	public final void setHidden(int hidden) {
		this.hidden = hidden;
	}

	public final void setInitialLeftEyeX(double initialLeftEyeX) {
		this.initialLeftEyeX = initialLeftEyeX;
	}

	public final void setInitialLeftEyeY(double initialLeftEyeY) {
		this.initialLeftEyeY = initialLeftEyeY;
	}

	public final void setInitialRightEyeX(double initialRightEyeX) {
		this.initialRightEyeX = initialRightEyeX;
	}

	public final void setInitialRightEyeY(double initialRightEyeY) {
		this.initialRightEyeY = initialRightEyeY;
	}

	public final void setLeftEyeX(double leftEyeX) {
		this.leftEyeX = leftEyeX;
	}

	public final void setLeftEyeY(double leftEyeY) {
		this.leftEyeY = leftEyeY;
	}

	public final void setMediaPhotoPath(String mediaPhotoPath) {
		this.mediaPhotoPath = mediaPhotoPath;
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
	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public final void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}

	public final void setRightEyeX(double rightEyeX) {
		this.rightEyeX = rightEyeX;
	}

	public final void setRightEyeY(double rightEyeY) {
		this.rightEyeY = rightEyeY;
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

	public final void setWidth(int width) {
		this.width = width;
	}
}
