/*
 * Turns camera effect arguments into a JSONObject. It picks a writer from a table keyed by each
 * value's exact runtime class. String values are copied as they are, and string arrays become
 * JSONArrays. JSONArray values and every other type throw IllegalArgumentException, so one bad
 * value aborts the whole conversion.
 */
package unnamed

import com.facebook.share.model.CameraEffectArguments
import org.json.JSONArray
import org.json.JSONObject

object CameraEffectJsonConverter {
    /**
     * The lookup uses value.javaClass, so only exact class matches count. An Integer value or a
     * subclass of a listed type finds no writer.
     */
    private val writersByType = mapOf(
        Pair(
            String::class.java,
            object : ValueWriter {
                override fun write(json: JSONObject, key: String, value: Any?) {
                    json.put(key, value)
                }
            }),
        Pair(
            Array<String>::class.java,
            object : ValueWriter {
                override fun write(json: JSONObject, key: String, value: Any?) {
                    val arrayList = JSONArray()
                    // Null elements are kept, so an array like ["a", null] becomes a two-element
                    // JSONArray.
                    for (str in value as Array<String?>) {
                        arrayList.put(str)
                    }
                    json.put(key, arrayList)
                }
            }),
        Pair(
            JSONArray::class.java,
            object : ValueWriter {
                override fun write(json: JSONObject, key: String, value: Any?) {
                    throw IllegalArgumentException(
                        "JSONArray's are not supported in bundles."
                    )
                }
            }
        )
    )

    @JvmStatic
    fun toJson(arguments: CameraEffectArguments?): JSONObject? {
        if (arguments == null) {
            return null
        }
        val json = JSONObject()
        for (key in arguments.c()) {
            // Null values are skipped, so their keys never appear in the output.
            val value = arguments.b(key) ?: continue
            val writer = writersByType[value.javaClass]
                ?: throw IllegalArgumentException("Unsupported type: ${value.javaClass}")
            writer.write(json, key, value)
        }
        return json
    }

    interface ValueWriter {
        fun write(json: JSONObject, key: String, value: Any?)
    }
}
