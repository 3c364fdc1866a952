/*
 * Pairs a default value with a list of targeting criteria.
 */
package unnamed

data class Personalisation(
    val Default: DefaultValue,
    val Targeted: List<TargetingCriteria>
)
