/*
 * Turns the linked entries stored under one field of a Contentful CDAEntry into LinkedContent
 * objects and puts them into the caller's map under a lowercase key. The key comes from the
 * entry's Key field. Failing that, it is the field name when that matches
 * CardFieldKeys.defaultKey, or else the title text before the first dash.
 */
package unnamed

import com.contentful.java.cda.CDAEntry

class LinkedContentMapper {
    fun populateLinkedEntries(contentArray: HashMap<String, LinkedContent>?, fieldNameOfLinkedContent: String, cdaEntry: CDAEntry) {

        // With an empty field name there is nothing to look up, so the map is left unchanged.
        if (fieldNameOfLinkedContent.isEmpty()) {
            return;
        }

        val linkedContentArray = cdaEntry.getField<Any>(fieldNameOfLinkedContent) as ArrayList<CDAEntry>?

        var content: CDAEntry

        val cdaLinkedContentArray = cdaEntry.getField<Any>(fieldNameOfLinkedContent) as ArrayList<CDAEntry>?

        if (cdaLinkedContentArray != null && cdaLinkedContentArray.isNotEmpty()) {
            cdaLinkedContentArray.forEach {

                val linkedContent = LinkedContent()

                content = it as CDAEntry

                // Title, Body and the sys attributes are cast to non-null types, so an entry
                // missing any of them throws and stops the loop.
                linkedContent.title = content.getField<Any>("Title") as String
                linkedContent.bodyText = content.getField<Any>("Body") as String
                val key = content.getField<Any>("Key") as String?
                linkedContent.id = content.getAttribute<Any>("id") as String
                linkedContent.createdAt = content.getAttribute<Any>("createdAt") as String
                linkedContent.updatedAt = content.getAttribute<Any>("updatedAt") as String
                linkedContent.locale = content.getAttribute<Any>("locale") as String
                // The revision arrives as a generic Number and is narrowed to Int.
                linkedContent.revision = (content.getAttribute<Any>("revision") as Number).toInt()

                if (key == null || key.length == 0) {
                    val fieldKeyLowerCase = fieldNameOfLinkedContent.lowercase()
                    // The field name is lowercased before comparing, so its capitalisation does
                    // not matter.
                    if(fieldKeyLowerCase.equals(CardFieldKeys.defaultKey)){
                        linkedContent.key = CardFieldKeys.defaultKey
                    } else {
                        val title = linkedContent.title
                        // Without an explicit key, derive it from the title prefix before the first dash
                        if (title.contains("-")) {
                            // Example: the title "Sleep - Night" gives the key "sleep"; a title
                            // with no dash leaves the key unassigned here.
                            val indx = title.indexOf("-")
                            val substring = title.substring(0, indx)
                            linkedContent.key = substring.trim().lowercase()
                        }
                    }
                } else {
                    linkedContent.key = key.lowercase()
                }

                // Entries sharing a key overwrite earlier ones, so the last wins; a null map
                // discards every result.
                contentArray?.set(linkedContent.key, linkedContent)
            }
        }

    }
}
