package unnamed

/** A card's title and subtitle, and how many lines the subtitle may take (0: no limit). */
data class TextContent @JvmOverloads constructor(
    var title: String? = "",
    var subtitle: String? = ""
) : androidx.databinding.BaseObservable() {
    var maxLines: Int = 0

    /** How the text sits and shows: its gravity and alpha. */
    var textStyle: CardTextStyle? = null
    /** The live text of a ticking row (an active timer's elapsed time) replaces the subtitle. */
    fun setText(text: CharSequence) {
        subtitle = text.toString()
    }
}
