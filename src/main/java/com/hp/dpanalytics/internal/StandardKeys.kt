/*
 * Holds fixed strings: names of device, platform and session values grouped under a group label,
 * the label and categories of lifecycle events, the label, category and parameter names and values
 * of a configuration error, and messages for malformed event-priority entries. Everything is a
 * compile-time constant except the six message functions, which return fixed texts.
 */
package com.hp.dpanalytics.internal

/**
 * The names DPAnalytics gives its own events and state variables, and the texts of its errors.
 */
object StandardKeys {
    object StandardKeyValues {
        const val trueValue = "true"
        const val falseValue = "false"

        const val deviceGroup = "Device"
        const val languageName = "Language"
        const val countryName = "Country"
        const val osVersionName = "OS Version"
        const val screenWidthName = "Screen Width"
        const val screenHeightName = "Screen Height"
        const val timeZoneName = "Time Zone"
        const val deviceModelName = "Model"
        const val manufacturerName = "Manufacturer"
        const val deviceIdName = "Device ID"

        const val platformGroup = "Platform"
        const val platformIdName = "Platform ID"
        const val appVersionName = "App Version"

        const val sessionGroup = "Session"
        const val sessionNumberName = "Session Number"
        const val inAppTimeName = "In App Time"

        /**
         * One label with three categories: start, foreground and background.
         */
        const val lifecycleLabel = "Lifecycle"
        const val startCategory = "Start"
        const val foregroundCategory = "Foreground"
        const val backgroundCategory = "Background"

        const val errorLabel = "Analytics"
        const val errorCategory = "Error"
        const val errorParamName = "Type"
        const val errorParamValue = "Configuration"
        const val errorDetailName = "Source"
        const val errorDetailValue = "Dynamic Config"
        const val errorMessageName = "Error Reason"
        const val jsonErrorMessage = "Dynamic config is not valid JSON"
        const val genericErrorMessage = "Dynamic config could not be applied"

        /**
         * Each function returns a fixed text; none takes an argument.
         */
        fun invalidEntryError() = "Event priority entry is not an object"
        fun invalidPriorityError() = "Event priority entry has no valid priority"
        fun invalidMatchingEventsError() = "Event priority entry has no valid matching events"
        fun invalidValueError() = "Matching event value is not a string"
        fun unknownKeyError() = "Unknown key in event priority entry"
        fun emptyEntryError() = "Event priority entry matches nothing"
    }
}
