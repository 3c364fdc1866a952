/*
 * Holds one feed tag: its identity, card, placement, visibility, position and a pair of parallel
 * parameter name and value arrays. It gives tags value equality, where two tags are equal when
 * every field matches and the arrays are compared element by element.
 */
package unnamed

open class DynamicFeedScreenTag(val id: String, val paramNameArray: Array<String>, val paramValueArray: Array<String>, val cardName: String, val cardUID: String, val visible: Boolean, val placementId: String, val tagIndex: Int) {
    // The names the feed screen reads the tag under.
    val tagId: String get() = id
    val cardUid: String get() = cardUID
    val paramNames: Array<String> get() = paramNameArray
    val paramValues: Array<String> get() = paramValueArray

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass of this open class never
        // equals a base instance.
        if (javaClass != other?.javaClass) return false

        other as DynamicFeedScreenTag

        if (id != other.id) return false
        if (cardName != other.cardName) return false
        if (cardUID != other.cardUID) return false
        if (placementId != other.placementId) return false
        if (tagIndex != other.tagIndex) return false
        if (visible != other.visible) return false
        // contentEquals compares elements; `!=` on arrays would compare references only.
        if (!paramNameArray.contentEquals(other.paramNameArray)) return false
        if (!paramValueArray.contentEquals(other.paramValueArray)) return false

        return true
    }

    /**
     * This hash uses the same fields as equals, with arrays hashed by content, so equal tags hash
     * equally; update both together.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + cardName.hashCode()
        result = 31 * result + cardUID.hashCode()
        result = 31 * result + visible.hashCode()
        result = 31 * result + placementId.hashCode()
        result = 31 * result + tagIndex.hashCode()
        result = 31 * result + paramNameArray.contentHashCode()
        result = 31 * result + paramValueArray.contentHashCode()
        return result
    }
}
