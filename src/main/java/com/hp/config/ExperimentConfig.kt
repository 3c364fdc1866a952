/*
 * Builds name/value experiment pairs from the ExperimentConfig object of the DPRemoteConfig
 * singleton and sends them to analytics. load parses the object's Keys array, then its
 * IndirectKeys array, and reports each problem to the caller's handler while parsing goes on.
 * sendAnalytics pushes whatever list the last load built.
 */
package com.hp.config

import com.hp.dpanalytics.DPAnalytics
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ExperimentConfig {
    constructor() {}

    private val valueKey = "ExperimentValue"
    private val nameKey = "ExperimentName"
    private val configKey = "ExperimentConfig"
    /**
     * Every pair load adds holds two strings, which sendAnalytics relies on when casting; load
     * swaps in a new list, so one read earlier keeps its old contents.
     */
    var experiments = ArrayList<Pair<Any, Any>>()
        private set

    private var _errorHandler: (String) -> Unit = {}

    fun isValidKey(key: String, config: DPRemoteConfig): Boolean {
        if (key.contains("/")) return false
        return config.hasKey(key)
    }


    @Throws(JSONException::class)
    private fun parseExperiment(name: String, experiment: JSONObject) {
        val value = if (experiment.has(valueKey)) {
            experiment.get(valueKey) as? String
                ?: return reportError("Experiment value should be a string in $name")
        } else return reportError("Cannot find experiment value and/or name in $name")

        // With a string name two pairs result: value B and name N under key k give (N, B) then (k,
        // B); a non-string name reports an error and adds nothing.
        if (experiment.has(nameKey)) {
            experiments.add((experiment.get(nameKey) as? String ?: return reportError("Experiment name should be a string in $name")) to value)
        }
        experiments.add(name to value)
    }

    private fun parseIndirectKeys(it: JSONObject, config: DPRemoteConfig) {
        // An absent IndirectKeys is accepted silently, unlike a missing Keys.
        val indirectKeys = (it.opt("IndirectKeys") ?: return) as? JSONArray
            ?: return reportError("Keys should be an array of strings")

        val indirectCount = indirectKeys.length()
        for (i in 0 until indirectCount) {
            val keyEntry: Any = indirectKeys.get(i)
            if (keyEntry !is String) {
                reportError("Key at index $i is not a string")
                continue
            }
            // Each string names a config key whose value is an array of key entries, parsed just
            // like those in Keys.
            val keys: JSONArray? =
                config.getJsonArray(keyEntry)
            if (keys == null) {
                reportError(config.lastError)
                continue
            }
            val keysCount =
                keys.length()
            for (j in 0 until keysCount)
                parseKey(keys.get(j), config)

        }
    }

    @Throws(JSONException::class)
    private fun parseKey(keyEntry: Any, config: DPRemoteConfig) {
        if (keyEntry is String) {
            val keyValue = keyEntry
            // A string entry is a JSON path; a string result becomes (entry, value) and an object
            // result goes to parseExperiment.
            val value = config.resolveJsonPath(keyValue)
            if (value != null) {
                if (value is String) experiments.add(keyEntry to value)
                else if (value is JSONObject) parseExperiment(keyValue, value)
                else reportError("Value should be a string or dictionary in $keyEntry")
            } else {
                // With nothing at the path, an existing plain key still gets (k, ""), while a path
                // with a slash adds nothing; lastError is reported either way.
                if (isValidKey(keyValue, config)) experiments.add(keyEntry to "")
                reportError(config.lastError)
            }
        } else if (keyEntry is JSONObject) {
            // Each field maps to a config key name, e.g. {"A":"k"} gives (A, string value of k).
            for (name in keyEntry.keys()) {
                val value = keyEntry.get(name) as? String
                if (value == null) {
                    reportError("Value should be string"); continue
                }
                val experiment = config.getString(value)
                if (experiment == null) {
                    reportError(config.lastError); continue
                }
                experiments.add(name to experiment)
            }
        } else reportError("Key should be a string or dictionary")
    }

    private fun parseKeys(it: JSONObject, config: DPRemoteConfig) {
        val keys = it.opt("Keys") as? JSONArray
            ?: return reportError("Keys should be an array")

        for (i in 0 until keys.length()) {
            val key = keys[i]
            parseKey(key, config)
        }
    }

    fun load(errorHandler: (String) -> Unit) {
        _errorHandler = errorHandler
        val config = DPRemoteConfig.getInstance()
        experiments = ArrayList()
        // A missing ExperimentConfig is not an error; the list just stays empty. Keys pairs come
        // before IndirectKeys pairs.
        if (!config.hasKey(configKey)) return
        val key =
            config.getJsonObject(configKey) ?: return reportError(config.lastError)

        parseKeys(key, config)
        parseIndirectKeys(key, config)
    }

    private fun reportError(error: String) {
        _errorHandler(error)
    }

    fun sendAnalytics(stateGroup: String) {
        // One setString per pair, duplicates included; an empty list sends nothing.
        experiments.forEach {
            DPAnalytics.getInstance()
                .setString(stateGroup, it.first as String, it.second as String)
        }
    }
}
