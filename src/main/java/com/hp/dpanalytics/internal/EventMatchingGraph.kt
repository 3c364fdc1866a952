package com.hp.dpanalytics.internal

import com.hp.dpanalytics.DPAnalyticsEvent
import java.util.BitSet
import kotlin.math.max
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/*
 * This class implements a pseudo "graph" data structure, used to efficiently find which callback
 * definitions, if any, match an analytics event, without comparing the event with every definition.
 *
 * LeafNode stores the criteria of a definition, together with the indexes of all definitions that
 * share exactly these criteria and their priority.
 *
 * GraphNode handles the "splits". A split is based on one of the event values (like the screen, or
 * a parameter name or value): GraphNode keeps one child node per value of that field, plus a
 * "wildcard" child node for the definitions that do not specify that field at all.
 */
class EventMatchingGraph internal constructor() {
    private var root = GraphNode()

    /** Indexes used to track definitions and to allow them to be removed individually. */
    private val freeIndices = mutableListOf<Int>()
    private var nextIndex = 0

    // The event values used to search for the matching definitions.
    class EventData : SplitValues()

    class Matches {
        // The event that is being matched.
        var event: DPAnalyticsEvent = DPAnalyticsEvent()
        var priority: Int = 0

        // The list of definitions that matched the event.
        var callbacks: ArrayList<Definition>? = null
    }

    /** Return the matched definitions */
    fun match(analyticsEvent: DPAnalyticsEvent): Matches {
        val data = EventData()
        data.intValues[Split.screenType] = analyticsEvent.eventName
        data.intValues[Split.categoryType] = analyticsEvent.label
        data.intValues[Split.actionType] = analyticsEvent.category
        // Each parameter index k sets both its name and its value criteria.
        analyticsEvent.parameters.forEach { (k, v) ->
            data.paramNameValues[k] = v.name
            data.paramValues[k] = v.value
        }
        val matches = Matches().also {
            it.event = analyticsEvent
        }
        root.collectMatches(data, matches)
        return matches
    }

    /** Return the matched definitions */
    fun matchEventInfo(screen: String, group: String, name: String, state: String, index: Int): Matches {
        val data = EventData()
        data.intValues[Split.screenType] = screen
        data.intValues[Split.groupType] = group
        data.intValues[Split.nameType] = name
        data.intValues[Split.stateType] = state
        // Matches.event keeps its default here, since there is no analytics event.
        val matches = Matches()
        root.collectMatches(data, matches)
        return matches
    }

    /** A callback definition stored in a leaf node. */
    abstract class Definition {
        // The definition index returned by addDefinitions().
        abstract val index: Int
    }

    /*
     * Parses the callback definitions and sorts them into the graph structure.  Returns an index
     * associated with the list so that it can be removed later.
     */
    @Throws(DPAnalyticsError::class, JSONException::class)
    fun addDefinitions(jsonArray: JSONArray): Int {
        // One index covers the whole array, so removeDefinitions drops all of its entries
        // together.
        val index = allocateIndex()
        val nObjects = jsonArray.length()
        for (objectIndex in 0 until nObjects) {
            val objectObj = jsonArray.get(objectIndex)
            val jsonObject = if (objectObj is JSONObject) objectObj else null
                ?: throw DPAnalyticsError(StandardKeys.StandardKeyValues.invalidEntryError())
            var priority = 0
            var parsedLeafNodes = listOf<LeafNode>()
            for (key in jsonObject.keys()) {
                val value = jsonObject.get(key)
                when (key) {
                    priorityKey -> {
                        // Only a value stored as Int is accepted. A number such as 1.5 is
                        // rejected.
                        priority = (if (value is Int) value else null)
                            ?: throw DPAnalyticsError(StandardKeys.StandardKeyValues.invalidPriorityError())
                    }
                    matchingEventsKey -> {
                        val jsonArray = (if (value is JSONArray) value else null)
                            ?: throw DPAnalyticsError(StandardKeys.StandardKeyValues.invalidMatchingEventsError())
                        parsedLeafNodes = parseLeafNodes(jsonArray)
                    }
                    else -> throw DPAnalyticsError(StandardKeys.StandardKeyValues.unknownKeyError())
                }
            }

            // Nodes are added only after all keys are read, because JSON key order is not fixed
            // and Priority may come after MatchingEvents. Every entry in the array shares the one
            // index, which is set as a bit on each of its leaves.
            for (node in parsedLeafNodes) {
                node.definitions.set(index)
                node.priority = priority
                node.priorityIndex = index
                root.addNode(node)
            }
        }
        return index
    }

    /**
     * Take the array of JSON objects and parse into the list of nodes.
     */
    @Throws(DPAnalyticsError::class, JSONException::class)
    private fun parseLeafNodes(array: JSONArray): ArrayList<LeafNode> {
        val nodeList = ArrayList<LeafNode>()

        for (itemIndex in 0 until array.length()) {
            val item = array.get(itemIndex)
            val jsonObject = (if (item is JSONObject) item else null)
                ?: throw DPAnalyticsError(StandardKeys.StandardKeyValues.invalidEntryError())

            val node = LeafNode()
            var hasCallback = false
            for (key in jsonObject.keys()) {
                // Every criterion value must be a JSON string.
                val value = (jsonObject.get(key) as? String)
                    ?: throw DPAnalyticsError(StandardKeys.StandardKeyValues.invalidValueError())
                val split = Split.parse(key)
                when (split.type) {
                    Split.noTypePlaceHolder -> throw DPAnalyticsError(StandardKeys.StandardKeyValues.unknownKeyError() + ": " + key)
                    Split.paramNamePlaceHolder -> node.paramNameValues[split.index] = value
                    Split.paramValuePlaceHolder -> node.paramValues[split.index] = value
                    else -> node.intValues[split.type] = value
                }
                hasCallback = true
            }
            // An empty object would match every event, so it is rejected.
            if (!hasCallback) {
                throw DPAnalyticsError(StandardKeys.StandardKeyValues.emptyEntryError())
            }
            nodeList += node
        }
        return nodeList
    }

    /*
     * Remove the indicated callback definitions, using the index created by addDefinitions().
     */
    fun removeDefinitions(index: Int) {
        // BitSet rejects negative indexes.
        ExpectationChecks.checks.requireValidExp { index >= 0 }
        root.removeDefinition(index)
        freeIndices.add(index)
    }

    /** The split between two or more sub-nodes. This is based on the event's value for "split". Each
     * child node contains definitions that match only its entry, along with any "wildcard" definitions
     * that don't care about that particular event property.
     */
    class Split(var type: Int = noTypePlaceHolder, var index: Int = 0) {
        companion object {
            const val noTypePlaceHolder = 0
            const val groupType = 1
            const val categoryType = 2
            const val screenType = 3
            const val actionType = 4
            const val nameType = 5
            const val stateType = 6
            const val paramNamePlaceHolder = 7
            const val paramValuePlaceHolder = 8

            // Split type kept when there is nothing to split two definitions on.
            const val lowPriority = 9

            fun parse(name: String): Split {
                when (name) {
                    "Screen" -> return Split(screenType, 0)
                    "Name" -> return Split(nameType, 0)
                    "Group" -> return Split(groupType, 0)
                    "State" -> return Split(stateType, 0)
                    "Category" -> return Split(categoryType, 0)
                    "Action" -> return Split(actionType, 0)
                }
                // Example: "Param3Name" gives paramStart 0 and prefix end 5. "3" lies between 5
                // and 6 and parses to Split(paramNamePlaceHolder, 3). "Param12Value" gives
                // Split(paramValuePlaceHolder, 12).
                val paramStart = name.indexOf("Param")
                val nameStart = name.indexOf("Name")
                val paramPrefixEnd = paramStart + 5
                // Keys that exactly match "Name" and the other plain names have already returned
                // above.
                if (nameStart > paramPrefixEnd) {
                    // Does the parameter number parse?
                    name.subSequence(paramPrefixEnd, nameStart).toString().toIntOrNull()?.let {
                        return Split(paramNamePlaceHolder, it)
                    }
                }
                val valueStart = name.indexOf("Value")
                if (valueStart > paramPrefixEnd) {
                    // Does the parameter number parse?
                    name.subSequence(paramPrefixEnd, valueStart).toString().toIntOrNull()?.let {
                        return Split(paramValuePlaceHolder, it)
                    }
                }
                return Split(noTypePlaceHolder, 0)
            }

            fun toString(type: Int, index: Int): String {
                return when (type) {
                    noTypePlaceHolder -> "None"
                    groupType -> "Group"
                    categoryType -> "Category"
                    screenType -> "Screen"
                    actionType -> "Action"
                    nameType -> "Name"
                    stateType -> "State"
                    paramNamePlaceHolder -> "Param" + index + "Name"
                    paramValuePlaceHolder -> "Param" + index + "Value"
                    lowPriority -> "NoneLowPriority"
                    else -> {
                        type.toString()
                    }
                }
            }
        }

        override fun toString(): String {
            return Split.toString(type, index)
        }

        /**
         * @param rhs The split value to compare.
         * @return true if this split value compares 'before' rhs.
         */
        fun isBefore(rhs: Split): Boolean {
            // Ordered by type first, then by parameter index. Group sorts before all other types,
            // parameter names before parameter values, and lowPriority after everything.
            return if (type > rhs.type)
                false
            else if (type < rhs.type)
                true
            else
                index < rhs.index
        }
    }

    /** All values are strings with parsing done beforehand to catch errors. Parameters are stored separately because they use additional indexes. */
    abstract class SplitValues {
        val intValues = HashMap<Int, String>()
        val paramNameValues = HashMap<Int, String>()
        val paramValues = HashMap<Int, String>()

        fun put(split: Split, value: String) {
            if (split.type == Split.paramNamePlaceHolder) {
                paramNameValues[split.index] = value
                return
            }
            if (split.type == Split.paramValuePlaceHolder) {
                paramValues[split.index] = value
                return
            }
            intValues[split.type] = value
        }

        operator fun get(split: Split): String? {
            if (split.type == Split.paramNamePlaceHolder)
                return paramNameValues[split.index]
            if (split.type == Split.paramValuePlaceHolder)
                return paramValues[split.index]
            return intValues[split.type]
        }

        fun sameAs(rhs: SplitValues): Boolean {
            return intValues == rhs.intValues && paramNameValues == rhs.paramNameValues && paramValues == rhs.paramValues
        }

        fun remove(split: Split) {
            when (split.type) {
                Split.paramNamePlaceHolder -> paramNameValues.remove(split.index)
                Split.paramValuePlaceHolder -> paramValues.remove(split.index)
                else -> {
                    intValues.remove(split.type)
                }
            }
        }
    }

    /** The criteria of a definition, with the indexes of all definitions sharing them. */
    class LeafNode : SplitValues() {
        var priority: Int = 0
        var priorityIndex: Int = noIndex
        var callbacks: ArrayList<Definition>? = null

        var definitions = BitSet()

        /*
         * Returns true if all of the entryParameters match the corresponding event values.
         */
        fun parametersMatch(entryParameters: Map<Int, String>,
                            eventParameters: Map<Int, String>): Boolean {
            // Every entry key must be present in the event with an equal value. A missing key
            // gives null, which never equals a String. An empty entry map matches any event.
            entryParameters.forEach { (key, value) ->
                if (!eventParameters[key].equals(value))
                    return false
            }
            return true
        }

        /*
         * Remove the indicated callback definitions and return a flag telling whether this node
         * holds nothing any more, so that it can be removed as well.
         */
        fun removeDefinition(index: Int): Boolean {
            // First remove this index from the definition set
            if (!this.definitions[index])
                return false
            this.definitions.clear(index)

            // Next remove it from any stored priority
            if (index == this.priorityIndex) {
                this.priority = 0
                this.priorityIndex = noIndex
            }

            // And lastly remove it from any callback definition
            if (this.callbacks != null) {
                this.callbacks!!.removeAll { callback -> callback.index == index }
                if (this.callbacks!!.isEmpty())
                    this.callbacks = null
            }
            // Emptiness is decided by the remaining definition indexes.
            return this.definitions.isEmpty
        }

        /*
         * Add the callback definitions of this node to the matches, if the event matches the pattern.
         */
        fun collectMatches(event: EventData, matches: Matches) {
            // If parameters do not match that of the incoming event then nothing matches
            if (!matchesEvent(event))
                return

            // The match priority is the highest priority among matching leaves, and 0 if none
            // match.
            matches.priority = maxOf(matches.priority, this.priority)

            this.callbacks?.forEach { definition ->
                if (matches.callbacks == null)
                    matches.callbacks = ArrayList()
                // Skip a definition that was already collected.
                if (matches.callbacks!!.none { it.index == definition.index })
                    matches.callbacks!!.add(definition)
            }
        }

        /*
         * Compare the data from an event with this leaf node, to determine if the event matches this
         * node.
         */
        fun matchesEvent(event: EventData): Boolean {
            return parametersMatch(this.intValues, event.intValues) &&
                    parametersMatch(this.paramNameValues, event.paramNameValues) &&
                    parametersMatch(this.paramValues, event.paramValues)
        }
    }

    /** A node of the graph: either holds a single leaf, or splits its definitions on one event
     * value into dedicated child nodes and a wildcard node.
     */
    internal class GraphNode {
        // If children or wildcard in use then this leaf is no longer used
        private var leaf: LeafNode? = null

        // The event value this node splits on.
        var split: Split = Split()
            private set

        // Map of possible split values, each with a dedicated GraphNode child.
        var childrenByType: HashMap<String, GraphNode>? = null
            private set

        // If not null then a wildcard node for the definitions that have no value for the split.
        var wildcard: GraphNode? = null
            private set

        /**
         * All the definition indexes stored in this branch and all of its subnodes.
         */
        private var definitions = BitSet()

        /**
         * Visits only the leaf, the one child keyed by the event's value, and the wildcard. The
         * cost follows one path rather than the number of definitions. An event without the split
         * value visits no child.
         */
        fun collectMatches(event: EventData, matches: Matches) {
            // Add any entry in this leaf.
            leaf?.collectMatches(event, matches)

            // Add any entry in a GraphNode child.
            event[split]?.let {
                childrenByType?.get(it)?.collectMatches(event, matches)
            }

            // If there is a wildcard node then recurse to add any entry there.
            wildcard?.collectMatches(event, matches)
        }

        fun addNode(node: LeafNode) {
            // Every node's set is a superset of its subtree's indexes. This lets removeDefinition
            // skip branches that never held an index.
            this.definitions.or(node.definitions)

            // If the current branch is a leaf, either merge the new definition into it or split it.
            if (this.leaf != null) {
                // A node holding a leaf never has a split, children or a wildcard.
                ExpectationChecks.checks.requireValidExp { this.split.type == Split.noTypePlaceHolder }
                ExpectationChecks.checks.requireValidExp { this.childrenByType == null }
                ExpectationChecks.checks.requireValidExp { this.wildcard == null }
                when {
                    // sameAs compares all three value maps. Identical criteria share one leaf,
                    // which keeps the higher priority.
                    this.leaf!!.sameAs(node) -> {
                        // Add the new definition to the existing leaf and return.
                        this.leaf!!.definitions.or(node.definitions)
                        if (node.priority > this.leaf!!.priority) {
                            this.leaf!!.priority = node.priority
                            this.leaf!!.priorityIndex = node.priorityIndex
                        }
                        if (node.callbacks != null) {
                            this.leaf!!.callbacks?.addAll(node.callbacks!!)
                        }
                        return
                    }
                    // ...Otherwise find the best "split" value
                    else -> {
                        this.split.type = Split.lowPriority
                        // Starting from lowPriority, which sorts after every real type, this picks
                        // the earliest key held by either leaf. Example: leaf {Screen, Param2Name}
                        // and new {Name} give Screen (3), because Name (5) is not before it.
                        this.split = findSplit(node, findSplit(this.leaf!!, this.split))
                    }
                }
                // Neither leaf has a value to split on, so the leaf stays as it is.
                if (this.split.type == Split.lowPriority)
                    return
                // Known to be not similar now; move the current leaf into a child node.
                this.childrenByType = HashMap()
                val child2 = GraphNode()
                val splitValue = this.leaf!![this.split]
                if (splitValue != null) {
                    // The split value exists, so the leaf goes to a dedicated child
                    this.leaf!!.remove(this.split)
                    child2.addNode(this.leaf!!)
                    this.childrenByType!![splitValue] = child2
                } else {
                    // The split value does not exist, so the leaf goes to the wildcard
                    child2.addNode(this.leaf!!)
                    this.wildcard = child2
                }
                this.leaf = null
            }

            // An empty node just stores the new definition as its leaf.
            if (this.childrenByType == null && this.wildcard == null) {
                this.leaf = node
                return
            }
            // Determine if the split value should be changed from the current one
            val newSplit = findSplit(node, this.split)
            // Split has no equals override, so this compares references. findSplit returns
            // currentSplit itself when nothing is earlier, so a new object means an earlier split
            // was found.
            if (newSplit != this.split) {
                // Make another GraphNode...
                val eventsGraph = GraphNode()
                // ... copy the current fields into it
                eventsGraph.definitions = this.definitions.clone() as BitSet
                eventsGraph.split = this.split
                eventsGraph.childrenByType = this.childrenByType
                eventsGraph.wildcard = this.wildcard
                // ...and make it the wildcard of this node, which now splits on the new value
                this.split = newSplit
                this.childrenByType = HashMap()
                this.wildcard = eventsGraph
            }
            // Check if the new definition has the split value, to be placed into a dedicated node.
            var added = false
            val splitValue = node[this.split]
            if (splitValue != null) {
                // Remove the split value from the new definition...
                node.remove(this.split)
                if (this.childrenByType == null)
                    this.childrenByType = HashMap()
                // A child that already exists for this value gets the node by recursion.
                val childNode = this.childrenByType!!.getOrPut(splitValue) { GraphNode() }
                childNode.addNode(node)
                added = true
            }
            if (!added) {
                // ...Add the definition to the wildcard node.
                if (this.wildcard == null)
                    this.wildcard = GraphNode()
                this.wildcard!!.addNode(node)
            }
        }

        /*
         * Remove the indicated callback definition and return a flag telling whether this node holds
         * nothing any more, so that the parent can remove it.
         */
        fun removeDefinition(index: Int): Boolean {
            // First remove this index from the definition set
            if (!this.definitions[index])
                return false
            this.definitions.clear(index)

            // Next remove it from any attached leaf node.
            if (this.leaf != null && this.leaf!!.removeDefinition(index)) {
                this.leaf = null
            }

            // Next remove it from any GraphNode child.  If there are no children left then the split
            // value is reset.
            val children = this.childrenByType
            if (children != null) {
                // Keys are collected by filter before any removal, so the map is not changed while
                // it is being iterated.
                children.filter { (_, graphNode) ->
                    graphNode.removeDefinition(index)
                }.forEach { (key, _) ->
                    children.remove(key)
                }
                if (children.isEmpty()) {
                    this.childrenByType = null
                    // Split(0, 0) is noTypePlaceHolder. addNode expects this split type whenever
                    // the node holds a leaf.
                    this.split = Split(0, 0)
                }
            }

            // Lastly, remove it from any wildcard node. If only the wildcard node is left then it
            // takes the place of this node.
            if (this.wildcard != null && this.wildcard!!.removeDefinition(index)) {
                this.wildcard = null
            }
            if ((this.leaf == null) && this.childrenByType == null) {
                if (this.wildcard != null) {
                    // Promote the wildcard's contents. This node's definitions set already
                    // includes the wildcard's bits.
                    this.split = this.wildcard!!.split
                    this.leaf = this.wildcard!!.leaf
                    this.childrenByType = this.wildcard!!.childrenByType
                    this.wildcard = this.wildcard!!.wildcard
                    return false
                }
            }
            // A single child holding only a leaf is merged into this node.
            if ((this.leaf == null) && (this.wildcard == null)) {
                val remaining = this.childrenByType
                if (remaining != null && remaining.size == 1) {
                    val kvPair: MutableMap.MutableEntry<String, GraphNode> = remaining.iterator().next()
                    if ((kvPair.value.childrenByType == null) &&
                            (kvPair.value.wildcard == null)) {
                        this.leaf = kvPair.value.leaf
                        if (this.leaf != null) {
                            // The child's leaf lost the split value when it was inserted. It is
                            // restored here because the path no longer implies it. Example: split
                            // Screen, child "Home" holding {Name: X} becomes the leaf {Screen:
                            // Home, Name: X}.
                            this.leaf!!.put(this.split, kvPair.key)
                        }
                        this.split = Split(0, 0)
                        this.childrenByType = null
                        this.wildcard = null
                        return false
                    }
                }
            }
            // If this node is now completely blank then the node above it removes it.
            return ((this.leaf == null) && this.childrenByType == null && (this.wildcard == null))
        }

        /*
         * Returns the earliest split among currentSplit and the values of the entry.
         */
        fun findSplit(entry: LeafNode, currentSplit: Split): Split {
            var priority = currentSplit
            entry.intValues.keys.forEach {
                val newSplit = Split(it, 0)
                if (newSplit.isBefore(priority))
                    priority = newSplit
            }
            entry.paramNameValues.keys.forEach {
                val newSplit = Split(Split.paramNamePlaceHolder, it)
                if (newSplit.isBefore(priority))
                    priority = newSplit
            }
            entry.paramValues.keys.forEach {
                val newSplit = Split(Split.paramValuePlaceHolder, it)
                if (newSplit.isBefore(priority))
                    priority = newSplit
            }
            return priority
        }
    }

    /**
     * Allocate an index, to be used to remove a callback definition.
     */
    private fun allocateIndex(): Int {
        // The most recently freed index is reused first, which keeps indexes, and so the BitSets,
        // small. Example: allocate 0, 1, 2, free 1, then the next two calls return 1 and 3.
        return if (this.freeIndices.isEmpty()) {
            nextIndex++
        } else {
            freeIndices.removeAt(freeIndices.size - 1)
        }
    }

    // Identical leaf nodes are merged before being added, and every parsed leaf node has at least
    // one criteria entry.
    companion object {
        // A "not an index" value for the priority of a leaf node.
        val noIndex = -1

        // JSON keywords
        private const val definitionsKey = "Definitions"
        private const val triggerIdKey = "TriggerID"
        private const val callbackIdKey = "CallbackID"
        private const val matchingEventsKey = "MatchingEvents"
        private const val priorityKey = "Priority"
    }
}
