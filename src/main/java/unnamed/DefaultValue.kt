/*
 * Holds one string, which toString prints as Default(FieldToUse=value).
 */
package unnamed

data class DefaultValue (val FieldToUse:String) {
    override fun toString(): String = "Default(FieldToUse=$FieldToUse)"
}
