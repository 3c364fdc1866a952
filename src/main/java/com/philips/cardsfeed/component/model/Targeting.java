/*
 * Holds nine targeting criteria, each a list of strings read from its own JSON key. None of them
 * is checked for null in the constructors or setters. The nine-argument constructor is private, so
 * code outside the class builds an instance through the mask constructor. The Companion object has
 * no members other than its constructors.
 */
package com.philips.cardsfeed.component.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class Targeting {
    public static final Companion Companion = new Companion(null);

    @SerializedName("PregnancyLoss")
    private List<String> pregnancyLoss;
    @SerializedName("BabyBorn")
    private List<String> babyBorn;
    @SerializedName("Relationship")
    private List<String> relationship;
    @SerializedName("BabySex")
    private List<String> babySex;
    @SerializedName("DaysInApp")
    private List<String> daysInApp;
    @SerializedName("Age")
    private List<String> age;
    @SerializedName("UserRegion")
    private List<String> userRegion;
    @SerializedName("Insurance")
    private List<String> insurance;
    @SerializedName("Rebble")
    private List<String> rebble;

    /**
     * companion object.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Only delegates to the no-arg constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Stores each list reference exactly as passed, and any argument may be null.
     */
    private Targeting(List<String> pregnancyLoss, List<String> babyBorn, List<String> relationship, List<String> babySex, List<String> daysInApp, List<String> age, List<String> userRegion, List<String> insurance, List<String> rebble) {
        this.pregnancyLoss = pregnancyLoss;
        this.babyBorn = babyBorn;
        this.relationship = relationship;
        this.babySex = babySex;
        this.daysInApp = daysInApp;
        this.age = age;
        this.userRegion = userRegion;
        this.insurance = insurance;
        this.rebble = rebble;
    }

    // Each set bit of the mask replaces the matching argument with null.
    public Targeting(List pregnancyLoss, List babyBorn, List relationship, List babySex, List daysInApp, List age, List userRegion, List insurance, List rebble, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit values run in parameter order, from 1 for pregnancyLoss up to 256 for rebble. For
        // example, mask 96 (32 + 64) nulls age and userRegion and keeps the rest, and mask 511
        // nulls all nine.
        this((mask & 1) != 0 ? null : pregnancyLoss, (mask & 2) != 0 ? null : babyBorn, (mask & 4) != 0 ? null : relationship, (mask & 8) != 0 ? null : babySex, (mask & 16) != 0 ? null : daysInApp, (mask & 32) != 0 ? null : age, (mask & 64) != 0 ? null : userRegion, (mask & 128) != 0 ? null : insurance, (mask & 256) != 0 ? null : rebble);
    }

    /**
     * Every getter returns the stored list reference directly, which may be null.
     */
    public final List<String> getAge() {
        return this.age;
    }

    public final List<String> getBabyBorn() {
        return this.babyBorn;
    }

    public final List<String> getBabySex() {
        return this.babySex;
    }

    public final List<String> getDaysInApp() {
        return this.daysInApp;
    }

    public final List<String> getInsurance() {
        return this.insurance;
    }

    public final List<String> getPregnancyLoss() {
        return this.pregnancyLoss;
    }

    public final List<String> getRebble() {
        return this.rebble;
    }

    public final List<String> getRelationship() {
        return this.relationship;
    }

    public final List<String> getUserRegion() {
        return this.userRegion;
    }

    /**
     * Setters, unlike those in Sequence, accept null and assign the reference without any check.
     */
    public final void setAge(List<String> age) {
        this.age = age;
    }

    public final void setBabyBorn(List<String> babyBorn) {
        this.babyBorn = babyBorn;
    }

    public final void setBabySex(List<String> babySex) {
        this.babySex = babySex;
    }

    public final void setDaysInApp(List<String> daysInApp) {
        this.daysInApp = daysInApp;
    }

    public final void setInsurance(List<String> insurance) {
        this.insurance = insurance;
    }

    public final void setPregnancyLoss(List<String> pregnancyLoss) {
        this.pregnancyLoss = pregnancyLoss;
    }

    public final void setRebble(List<String> rebble) {
        this.rebble = rebble;
    }

    public final void setRelationship(List<String> relationship) {
        this.relationship = relationship;
    }

    public final void setUserRegion(List<String> userRegion) {
        this.userRegion = userRegion;
    }
}
