/*
 * Holds the parent's profile and unit choices in public fields with plain getters and setters,
 * plus the resource ids of the choice lists. copy and equals work as a pair: a screen edits a copy
 * and compares it with the original to learn whether anything changed. equals and hashCode read
 * the same twelve fields, so equal settings always hash alike.
 */
package unnamed;

/**
 * The parent's profile as the settings and profile screens edit it, read from the profile table.
 */
public class BabySettings {
    public int profileId;
    public String firstName;
    public String lastName;
    public String relationship;
    public String lengthUnit;
    public String weightUnit;
    public String liquidUnit;
    public String temperatureUnit;
    public byte[] profilePic;
    /**
     * Boxed, so it may be null; equals treats two nulls as equal, but unboxing a null into a
     * boolean throws NullPointerException.
     */
    public Boolean pushNotifications;
    public String theme;
    public String gender;
    /** The signed-in account's email and user name, filled from the Parse user. */
    public String emailAddress;
    /**
     * Neither account field is set by copy or read by equals and hashCode, so a copy has both
     * null, and settings that differ only here still compare equal.
     */
    public String userName;

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getLengthUnit() {
        return lengthUnit;
    }

    public void setLengthUnit(String lengthUnit) {
        this.lengthUnit = lengthUnit;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public String getLiquidUnit() {
        return liquidUnit;
    }

    public void setLiquidUnit(String liquidUnit) {
        this.liquidUnit = liquidUnit;
    }

    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public byte[] getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(byte[] profilePic) {
        this.profilePic = profilePic;
    }

    public Boolean getPushNotifications() {
        return pushNotifications;
    }

    public void setPushNotifications(Boolean pushNotifications) {
        this.pushNotifications = pushNotifications;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /** The string-array resources the settings screen offers for each choice. */
    public int relationshipValues;
    public int lengthUnitValues;
    public int weightUnitValues;
    public int liquidUnitValues;
    public int temperatureUnitValues;

    /**
     * These resource ids have setters but no getters, so code reads the public fields directly.
     * They are copied but not compared, so changing only one of them leaves equals true.
     */
    public void setRelationshipValues(int relationshipValues) {
        this.relationshipValues = relationshipValues;
    }

    public void setLengthUnitValues(int lengthUnitValues) {
        this.lengthUnitValues = lengthUnitValues;
    }

    public void setWeightUnitValues(int weightUnitValues) {
        this.weightUnitValues = weightUnitValues;
    }

    public void setLiquidUnitValues(int liquidUnitValues) {
        this.liquidUnitValues = liquidUnitValues;
    }

    public void setTemperatureUnitValues(int temperatureUnitValues) {
        this.temperatureUnitValues = temperatureUnitValues;
    }

    /** A field-by-field copy; the settings screen edits the copy and compares it with the original. */
    public BabySettings copy() {
        BabySettings copy = new BabySettings();
        copy.profileId = profileId;
        copy.firstName = firstName;
        copy.lastName = lastName;
        copy.relationship = relationship;
        copy.lengthUnit = lengthUnit;
        copy.weightUnit = weightUnit;
        copy.liquidUnit = liquidUnit;
        copy.temperatureUnit = temperatureUnit;
        // The copy shares this same array, so to change the picture in the copy, assign a new
        // array rather than writing into this one, or the original changes too.
        copy.profilePic = profilePic;
        copy.pushNotifications = pushNotifications;
        copy.theme = theme;
        copy.gender = gender;
        copy.relationshipValues = relationshipValues;
        copy.lengthUnitValues = lengthUnitValues;
        copy.weightUnitValues = weightUnitValues;
        copy.liquidUnitValues = liquidUnitValues;
        copy.temperatureUnitValues = temperatureUnitValues;
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        // The same object returns true at once; instanceof also rejects null, so equals(null) is
        // false.
        if (this == other) return true;
        if (!(other instanceof BabySettings)) return false;
        BabySettings that = (BabySettings) other;
        // Strings and the Boolean go through Objects.equals, which accepts null on either side,
        // while profilePic goes through Arrays.equals, which compares contents, so two distinct
        // arrays with the same bytes count as equal. Example: calling copy() and then setting
        // firstName to another name makes equals false; setting it back makes it true again.
        return profileId == that.profileId
                && java.util.Objects.equals(firstName, that.firstName)
                && java.util.Objects.equals(lastName, that.lastName)
                && java.util.Objects.equals(relationship, that.relationship)
                && java.util.Objects.equals(lengthUnit, that.lengthUnit)
                && java.util.Objects.equals(weightUnit, that.weightUnit)
                && java.util.Objects.equals(liquidUnit, that.liquidUnit)
                && java.util.Objects.equals(temperatureUnit, that.temperatureUnit)
                && java.util.Arrays.equals(profilePic, that.profilePic)
                && java.util.Objects.equals(pushNotifications, that.pushNotifications)
                && java.util.Objects.equals(theme, that.theme)
                && java.util.Objects.equals(gender, that.gender);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes the picture by content, matching Arrays.equals above; passing the
        // array itself would hash its identity and break the rule that equal objects share a hash.
        // Arrays.hashCode(null) is 0.
        return java.util.Objects.hash(profileId, firstName, lastName, relationship, lengthUnit, weightUnit,
                liquidUnit, temperatureUnit, java.util.Arrays.hashCode(profilePic), pushNotifications, theme, gender);
    }
}
