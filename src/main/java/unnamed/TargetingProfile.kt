package unnamed

/**
 * What the Today feed's layouts are targeted by: the baby's sex and age (days since birth), the
 * days the app has been used, the user's relationship to the baby and whether the app runs as
 * the partner build. Unknown values stay null and then match only open targeting.
 */
class TargetingProfile {
    var babySex: String? = null
    var age: Int? = null
    var daysInApp: Int? = null
    var relationship: String? = null
    var rebble: Boolean? = null
}
