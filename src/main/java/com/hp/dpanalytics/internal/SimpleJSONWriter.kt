/*
 * Builds JSON text by appending to one StringBuilder as callers open and close arrays and objects
 * and write fields in order. needsComma is true at the start and right after an opening bracket.
 * Each element writer adds a leading comma only when needsComma is false, then sets it false, and
 * closing a container also sets it false. depth counts open containers, drives the two-space
 * indents in pretty mode, and must be zero again when endJSON runs. checkpoint and restore roll
 * the buffer and this state back to an earlier point.
 */
package com.hp.dpanalytics.internal

class SimpleJSONWriter(pretty:Boolean) {
    /**
     * Holds the buffer length, depth and needsComma that checkpoint takes and restore puts back.
     */
    class Checkpoint {
        var position: Int = 0
        var depth: Int = 0
        var needsComma = false
    }

    fun beginArray() {
        if (!needsComma) {
            buffer.append(',')
        }
        newline()
        buffer.append('[')
        needsComma = true
        depth += 1
    }

    fun beginNamedArray(forKey: String) {
        if (!needsComma) {
            buffer.append(',')
        }

        newline()
        buffer.append('"')
        buffer.append(forKey)
        buffer.append("\":[")
        needsComma = true
        depth += 1

    }

    fun endArray() {
        depth -= 1
        newline()
        buffer.append(']')
        needsComma = false
    }

    fun beginObject() {
        if (!needsComma) {
            buffer.append(',')
        }

        newline()
        buffer.append('{')
        needsComma = true
        depth += 1
    }

    fun beginNamedObject(forKey: String) {
        if (!needsComma) {
            buffer.append(',')
        }
        newline()
        buffer.append('"')
        buffer.append(forKey)
        buffer.append("\":{")
        newline()
        needsComma = true
        depth += 1
    }

    fun endObject() {
        depth -= 1
        newline()
        buffer.append('}')
        needsComma = false
    }

    /**
     * For example, beginObject, writeIntField(3, "n"), writeIntField(4, "m") and endObject give
     * {"n":3,"m":4}. The second call adds the comma because the first one left needsComma false.
     */
    fun writeIntField(value: Int, forKey: String) {
        if (!needsComma) {
            buffer.append(',')
        }
        newline()
        buffer.append('"')
        buffer.append(forKey)
        buffer.append("\":")
        buffer.append(value.toString())
        needsComma = false
    }

    /**
     * Key and value are written as given. writeEscapedStringField is the variant that escapes the
     * value.
     */
    fun writeStringField(value: String, forKey: String) {
        if (!needsComma) {
            buffer.append(',')
        }
        newline()
        buffer.append('"')
        buffer.append(forKey)
        buffer.append("\":\"")
        buffer.append(value)
        buffer.append('"')
        needsComma = false
    }

    fun writeEscapedStringField(value: String, forKey: String) {
        writeStringField(escape(value), forKey)
    }

    /**
     * Items are escaped and comma-separated inside the brackets, and an empty list gives "key":[].
     */
    fun writeStringArrayField(value: ArrayList<String>, forKey: String) {
        if (!needsComma) {
            buffer.append(',')
        }
        newline()
        buffer.append('"')
        buffer.append(forKey)
        buffer.append("\":[")
        var firstItem = true

        for (item in value) {
            if (!firstItem) {
                buffer.append(',')
            }
            buffer.append('"')
            buffer.append(escape(item))
            buffer.append('"')
            firstItem = false
        }
        buffer.append(']')
        needsComma = false
    }

    /**
     * Returns str unchanged unless it contains a flagged character below 128. In that case it
     * rebuilds the whole string from the table and copies characters from 128 up unchanged. For
     * example, a"b becomes a\"b.
     */
    fun escape(str:String):String {
        for (char in str) {
            if (char.toInt() < tableSize && escapeFlags.get(char.toInt())) {
                // It needs an escape - lets go fully overboard
                val sb = StringBuilder()
                for (char in str) {
                    if (char.toInt() < escapes.size) {
                        sb.append(escapes.get(char.toInt()))
                    }
                    else {
                        sb.append(char)
                    }

                }

                return sb.toString()
            }
        }

        return str
    }

    var depth: Int = 0
    var buffer: StringBuilder
    var needsComma: Boolean
    var pretty:Boolean
    /**
     * The escape tables cover only codes 0 to 127.
     */
    val tableSize = 128

    var escapes = Array(tableSize) { i-> "" }
    var escapeFlags = Array(tableSize) {i -> false }

    init {
        for (char in 0 until 32) {
            setEscape(char, "\\u00${String.format("%02x",char)}")
        }
        // Printable codes map to themselves and get no flag, so escape never rewrites a string
        // made only of them.
        for (char in 32 until tableSize) {
            escapes[char] = char.toChar().toString()
        }
        setEscape('\b'.toInt(), "\\b")
        setEscape('\n'.toInt(), "\\n")
        setEscape('\u000C'.toInt(), "\\f")
        setEscape('\r'.toInt(), "\\r")
        setEscape('\t'.toInt(), "\\t")
        setEscape('"'.toInt(), "\\\"")
        setEscape('\\'.toInt(), "\\\\")


        this.pretty = pretty
        buffer = StringBuilder()
        needsComma = true
    }
    fun setEscape(index:Int, s:String) {
        escapes[index] = s
        escapeFlags[index] = true
    }
    fun checkpoint():Checkpoint {
        val result = Checkpoint()
        result.position = buffer.length
        result.depth = depth
        result.needsComma = needsComma

        return result
    }


    fun endJSON() {
        // Each begin call must have been matched by an end call by this point.
        ExpectationChecks.checks.requireValidExp({ depth == 0})
        newline()
    }

    /**
     * In pretty mode, starts a new line (except at the very start) and indents two spaces per open
     * container. Otherwise it writes nothing.
     */
    fun newline() {
        if (pretty) {
            if (buffer.isNotEmpty()) {
                buffer.append('\n')
            }
            for (i in 0 until depth) {
                buffer.append("  ")
            }
        }
    }

    fun toJson():String {
        return buffer.toString()
    }
    fun restore(pos: Checkpoint) {
        // Drops everything written after the checkpoint. The position must not exceed the current
        // length, or delete throws.
        buffer = buffer.delete(pos.position, buffer.length)
        depth = pos.depth
        needsComma = pos.needsComma
    }
}
