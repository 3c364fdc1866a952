/*
 * Immutable three-field data class whose toString prints as, for example, Targeted(FieldToUse=a,
 * MatchType=b, TargetingParameters=[c]).
 */
package unnamed

data class TargetingCriteria(
        val FieldToUse: String,
        val MatchType: String,
        val TargetingParameters: List<String>) {

    override fun toString(): String =
            "Targeted(FieldToUse=$FieldToUse, MatchType=$MatchType, TargetingParameters=$TargetingParameters)"
}
