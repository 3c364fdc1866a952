/*
 * Plain holder for one milestone's details, each read and written through its own getter and
 * setter. It holds text for the name, descriptions, category and ids, a start and end week, a
 * slot, a timestamp and an achieved-date string. Being Serializable, a whole instance can go
 * through Java serialization.
 */
package com.hp.babyplus.model;

import java.io.Serializable;

public final class MilestoneDataModel implements Serializable {

    /**
     * Text fields start as empty strings rather than null, so reading one before it is set gives
     * "".
     */
    private String milestone = "";
    private String description = "";
    private String category = "";
    /**
     * -1 marks a numeric field as not yet set. startWeek, endWeek, date and slot all start there.
     */
    private int startWeek = -1;
    private String id = "";
    private long date = -1L;
    private String achievedDate = "";
    private int endWeek = -1;
    /**
     * Starts as the class's simple name and can be replaced through setModel.
     */
    private String model = "MilestoneDataModel";
    private int slot = -1;
    /**
     * Kept apart from id. Each has its own setter, and neither is derived from the other.
     */
    private String milestone_id = "";
    private String shortDescription = "";

    public final String getAchievedDate() {
        return this.achievedDate;
    }

    public final String getCategory() {
        return this.category;
    }

    public final long getDate() {
        return this.date;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getEndWeek() {
        return this.endWeek;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMilestone() {
        return this.milestone;
    }

    public final String getMilestone_id() {
        return this.milestone_id;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final int getSlot() {
        return this.slot;
    }

    public final int getStartWeek() {
        return this.startWeek;
    }

    public final void setAchievedDate(String achievedDate) {
        this.achievedDate = achievedDate;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setDate(long date) {
        this.date = date;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setEndWeek(int endWeek) {
        this.endWeek = endWeek;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setMilestone(String milestone) {
        this.milestone = milestone;
    }

    public final void setMilestone_id(String milestone_id) {
        this.milestone_id = milestone_id;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public final void setSlot(int slot) {
        this.slot = slot;
    }

    public final void setStartWeek(int startWeek) {
        this.startWeek = startWeek;
    }
}
