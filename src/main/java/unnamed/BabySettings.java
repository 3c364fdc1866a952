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
    public Boolean pushNotifications;
    public String theme;
    public String gender;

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
}
