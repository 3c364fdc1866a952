/*
 * Builds one analytics event through fluent setters that trim their string input and return the
 * same event, and sends it with dispatch() through the DPAnalytics singleton. Parameters live in a
 * map keyed by index, and freeSpaces holds sorted half-open ranges of indices not yet used; it
 * starts as [1, Int.MAX_VALUE), so index 0 is never assigned. parameter() removes a chosen index
 * from its range, and parameterNext() takes the lowest free index. startEvent() locks the event,
 * and category() with any other value unlocks it. equals() and hashCode() cover the scalar fields
 * and parameters, not freeSpaces, extras, spareList or cache.
 */
package com.hp.dpanalytics

import com.hp.dpanalytics.internal.AnalyticsUtils
import com.hp.dpanalytics.internal.ExpectationChecks
import com.hp.dpanalytics.internal.StandardKeys
import unnamed.EventSource

class   DPAnalyticsEvent : EventSource {
    // region public class data
    class Parameter(val index:Int, val name: String, val value: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Parameter) return false

            if (index != other.index) return false
            if (name != other.name) return false
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            var result = index.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return "Parameter(index=$index, name=$name, value=$value)"
        }
    }

    /**
     * Half-open range [start, end) of unused parameter indices; it is mutable and edited in place
     * by parameter() and parameterNext().
     */
    class FreeSpace( var start:Int, var end:Int )
    {
        constructor(other:FreeSpace) : this(other.start, other.end)

        /**
         * With default arguments this returns an independent copy, which the copy constructor uses
         * so that two events never share a range object.
         */
        fun withRange( start:Int = this.start, end:Int = this.end ) : FreeSpace
        {
            return FreeSpace(start, end)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FreeSpace) return false

            if (start != other.start) return false
            if (end != other.end) return false

            return true
        }

        override fun hashCode(): Int {
            var result = start.hashCode()
            result = 31 * result + end.hashCode()
            return result
        }

        override fun toString(): String {
            return "FreeSpace(start=$start, end=$end)"
        }
    }

    class ParameterIndexComparator : Comparator<Parameter> {
        override fun compare(lhs: Parameter?, rhs: Parameter?): Int
        {
            // A null argument makes the !! throw a NullPointerException rather than sort it
            // anywhere.
            val left:Int  = lhs?.index!!
            val right:Int = rhs?.index!!
            return when
            {
                left < right -> -1
                left > right ->  1
                else -> 0
            }
        }
    }
    // endregion

    // region public instance data
    var      category          = ""
    var      label             = ""
    var      eventName         = ""
    var      priority          = DPAnalytics.DEFAULT_PRIORITY
    var      lifetime          = DPAnalytics.EVENT_TYPE_SCREEN
    /**
     * Kept sorted ascending and non-overlapping; parameterNext() depends on the first entry
     * holding the lowest free index.
     */
    var      freeSpaces        = arrayListOf( FreeSpace(1, Int.MAX_VALUE) )
    var      parameters        = hashMapOf<Int, Parameter>()
    var      extras            = hashMapOf<Any?, Any?>()

    var      locked            = false
    var      flagged           = false

    var      spareList         = arrayListOf<Any?>()
    var      cache             = hashMapOf<Any,Any?>()

        // endregion

    // region primary methods
    constructor() : super()

    constructor(other: EventSource) : super()
        {
            // Cleared first so the copy gets exactly the source's ranges; if the source is not a
            // DPAnalyticsEvent, the list stays empty and every other field keeps its default.
            freeSpaces = arrayListOf()
            (other as? DPAnalyticsEvent)?.let {
                this.category = it.category
                this.label = it.label
                this.eventName = it.eventName
                this.priority = it.priority
                this.lifetime = it.lifetime
                this.locked = it.locked
                this.flagged = it.flagged
                // The map is new, but the Parameter objects are shared, which holds up because
                // their fields are read-only.
                this.parameters = hashMapOf<Int,Parameter>(*it.parameters.toList().toTypedArray())
                this.freeSpaces.ensureCapacity(it.freeSpaces.size)
                it.freeSpaces.forEach { this.freeSpaces.add(it.withRange()) }
                // extras gets a new map holding the same keys and values; spareList and cache are
                // not copied.
                this.extras = hashMapOf<Any?,Any?>(*it.extras.toList().toTypedArray())
            }
        }
        // endregion

    // region methods

    fun truncate(characterCount:Int)
    {
        // All three strings go through the helper truncate with the same limit.
        with(AnalyticsUtils.helpers) {
            eventName = truncate(eventName, characterCount)
            category  = truncate(category, characterCount)
            label     = truncate(label, characterCount)
        }
        val deferredParams = arrayListOf<Parameter>()
        // Parameters are immutable, so truncated copies replace them after the iteration.
        parameters.entries.forEach {
            it.let {
                val paramValue = it.value
                // Only a parameter whose name or value is longer than the limit is rebuilt; any
                // other parameter stays as it is.
                if( paramValue.name.length > characterCount || paramValue.value.length > characterCount ) {
                    with(AnalyticsUtils.helpers) {
                        deferredParams.add(Parameter(
                                index = paramValue.index,
                                name = truncate(paramValue.name, characterCount),
                                value = truncate(paramValue.value, characterCount)))
                    }
                    // Works as a continue: it skips to the next entry.
                    return@forEach
                }
            }
        }
        // Written back after the loop so the map is not changed while its entries are being
        // iterated; the keys already exist, so the size stays the same.
        deferredParams.forEach { parameters[it.index] = it }
    }

    override fun copy() : DPAnalyticsEvent { return DPAnalyticsEvent(this) }
    /**
     * freeSpaces, extras, spareList and cache are left out, so two events with different free
     * ranges can still be equal.
     */
    override fun equals(other: Any?): Boolean {
        // Never equal with null pointer, even other null pointers.
        if( other == null ) return false
        // Not TypeMatched equal to other object
        if( other !is DPAnalyticsEvent ) return false

        if( ! (this.category == other.category
        && this.label == other.label
        && this.eventName == other.eventName
        && this.priority == other.priority
        && this.lifetime == other.lifetime
        && this.locked == other.locked
        && this.flagged == other.flagged) )
        {
            return false
        }

        // Equal sizes plus a successful lookup of every key in the other map prove that both hold
        // the same index set.
        if( this.parameters.size != other.parameters.size ) return false

        this.parameters.entries.forEach { entry ->
            other.parameters[entry.key]?.let { // found index in other parameters
                if(entry.value.name != it.name) return false
                if(entry.value.value != it.value) return false
            }
            // index missing from other parameters
                ?: return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + eventName.hashCode()
        result = 31 * result + priority.hashCode()
        result = 31 * result + lifetime.hashCode()
        result = 31 * result + locked.hashCode()
        result = 31 * result + flagged.hashCode()
        // The per-parameter hashes are summed, so the result does not depend on HashMap iteration
        // order, which keeps it in step with the order-free equals().
        var paramHash = 0
        parameters.entries.forEach {
            paramHash += (31 * it.key + it.value.name.hashCode()) * 31 + it.value.value.hashCode()
        }
        result = 31 * result + paramHash
        return result
    }

    /**
     * Returns a new list ascending by index, for example indices 5, 2, 9 give 2, 5, 9; changing
     * the list does not touch the map.
     */
    fun sortedParameters() : ArrayList<Parameter>
    {
        val paramList = arrayListOf<Parameter>()
        parameters.entries.forEach {
            paramList.add(it.value)
        }

        paramList.sortWith(ParameterIndexComparator())
        return paramList
    }
    // endregion

    // region setters/getters

    /**
     * Locks the event, sets its name and sets its category to the start category.
     * Setting a category other than the start category afterwards unlocks the event.
     */
    fun startEvent(eventName: String?) : DPAnalyticsEvent {
        locked = true
        this.eventName = eventName ?: ""
        // Set directly, so unlike category() there is no trimming and the lock stays on.
        category = StandardKeys.StandardKeyValues.startCategory
        return this
    }
    fun dispatch() : Int {
        // Returns whatever Int sendEvent gives back for this event.
        return DPAnalytics.getInstance().sendEvent(this)
    }
    fun category(category: String?) : DPAnalyticsEvent {
        // Any category other than the start category unlocks the event.
        if( category != StandardKeys.StandardKeyValues.startCategory ) locked = false

        // The unlock check runs on the raw argument, so a null or space-padded value counts as a
        // different category even though the stored value is trimmed.
        this.category = (category ?: "").trim()
        return this
    }
    fun label(label: String?) : DPAnalyticsEvent {
        this.label = (label ?: "").trim()
        return this
    }
    fun parameter(index: Int, paramName: String?, paramVal: String?) : DPAnalyticsEvent {

        ExpectationChecks.checks.requireValidExp { index >= 0 }
        // Index 0 and below leave the event unchanged, so 0 is never stored.
        if( index <= 0 ) return this
        val newParam = Parameter(index, (paramName ?: "").trim(), (paramVal ?: "").trim())
        // An index already in use is overwritten; it lies in no free range, so the loop below
        // finds nothing and freeSpaces is unchanged.
        parameters[index] = newParam

        // From [1, MAX), parameter(3) gives [1,3),[4,MAX); then parameter(1) gives [2,3),[4,MAX);
        // then parameter(2) empties [2,3), which is removed, leaving [4,MAX).
        for (spaceEntryIndex in freeSpaces.indices) {
            val s = freeSpaces[spaceEntryIndex]
            ExpectationChecks.checks.requireValidExp {s.end > s.start}
            if (index < s.start || index >= s.end) {
                continue // index lies outside this free space
            }
            if( index == s.start )
            {
                s.start++
                if (s.start == s.end) // free space consumed, remove it
                    // Removing inside the loop is possible only because the method returns right
                    // after.
                    freeSpaces.removeAt(spaceEntryIndex)
            }
            else if( index == s.end-1 )
            {
                // A range with a single index is always handled by the start branch above, so this
                // branch only shrinks ranges of two or more.
                s.end--
            }
            else {
                // A middle index splits the range in two; putting the upper part straight after
                // the lower one keeps the list sorted.
                val s2 = FreeSpace(s) // copy
                s.end = index
                s2.start = index + 1
                freeSpaces.add(spaceEntryIndex + 1, s2)
            }
            // the index was inside this free space, so no other space needs updating
            return this
        }

        return this
    }
    fun parameterNext(paramName: String?, paramVal: String?) : DPAnalyticsEvent {
        // The first range's start is the lowest free index: with [4,MAX) this uses 4 and leaves
        // [5,MAX).
        val index = freeSpaces[0].start
        val newParam = Parameter(index, (paramName ?: "").trim(), (paramVal ?: "").trim())
        parameters[index] = newParam

        freeSpaces[0].run {
            ExpectationChecks.checks.requireValidExp { end > start }
            start += 1
            if (start == end) {
                freeSpaces.removeAt(0)
            } else {
                // The range was already changed in place, so this assignment stores the same
                // object again.
                freeSpaces[0] = this
            }
        }
        return this
    }
    fun lifetime(lifetime: Int) : DPAnalyticsEvent {
        // Lifetime and priority are stored without any range check.
        this.lifetime = lifetime
        return this
    }
    fun priority(priority: Int) : DPAnalyticsEvent {
        this.priority = priority
        return this
    }
    fun name(name: String?) : DPAnalyticsEvent {
        eventName = (name ?: "").trim()
        return this
    }
    // endregion
}
