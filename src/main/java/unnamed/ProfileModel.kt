/*
 * Holds a user profile as a data class whose equals, hashCode and toString are written by hand, so
 * that the profilePic byte array is compared and printed by content rather than by reference.
 * emailAddress and userName are declared in the class body, so none of the three overrides reads
 * them, and copy() does not carry them over.
 */
package unnamed

data class ProfileModel(
        var profileId: Int = 0,
        var firstName: String? = null,
        var lastName: String? = null,
        var relationship: String? = null,
        var location: String? = null,
        var lengthUnit: String? = null,
        var weightUnit: String? = null,
        var liquidUnit: String? = null,
        var gender: String? = null,
        var profilePic: ByteArray? = byteArrayOf(),
        var isPushNotifications: Boolean? = false
) {
    /**
     * Not part of equality: two profiles that differ only here compare equal.
     */
    var emailAddress: String? = null
    /**
     * Defaults to an empty string, unlike the null defaults of the other text fields.
     */
    var userName : String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProfileModel) return false

        if (profileId != other.profileId) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (relationship != other.relationship) return false
        if (location != other.location) return false
        if (lengthUnit != other.lengthUnit) return false
        if (weightUnit != other.weightUnit) return false
        if (liquidUnit != other.liquidUnit) return false
        if (gender != other.gender) return false
        // Compares bytes element by element. The default is an empty array, so two default
        // profiles match here.
        if (!profilePic.contentEquals(other.profilePic)) return false
        return isPushNotifications == other.isPushNotifications
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal profiles hash equally. Each step multiplies the
        // running total by 31 and adds the next field's hash, or 0 if that field is null. Int
        // overflow simply wraps.
        var result = profileId.hashCode()
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (relationship?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (lengthUnit?.hashCode() ?: 0)
        result = 31 * result + (weightUnit?.hashCode() ?: 0)
        result = 31 * result + (liquidUnit?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        // Uses contentHashCode to agree with contentEquals in equals. An empty array and a null
        // array give different results here.
        result = 31 * result + (profilePic?.contentHashCode() ?: 0)
        result = 31 * result + (isPushNotifications?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints the array's bytes rather than its reference, and leaves out emailAddress and
        // userName.
        return "ProfileModelWithoutTemperatureUnits(profileId=$profileId, firstName=$firstName, lastName=$lastName, relationship=$relationship, location=$location, lengthUnit=$lengthUnit, weightUnit=$weightUnit, liquidUnit=$liquidUnit, gender=$gender, profilePic=${profilePic.contentToString()}, isPushNotifications=$isPushNotifications)"
    }
}
