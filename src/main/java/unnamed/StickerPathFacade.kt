package unnamed

import android.content.Context
import com.hp.babyplus.baby20.memories.diary.StickerBadgeType
import javax.inject.Inject

/**
 * The sticker images shipped in the assets, under <basePath>/<category folder>/ (see
 * StickerBadgeType); each list holds asset paths, in name order.
 */
class StickerPathFacade @Inject constructor(private val context: Context) {

    fun getBasePath(): String = "Stickers"

    fun speechBubbleStickers(): List<String> = stickers(StickerBadgeType.SPEECH_BUBBLES)

    /** The milestone stickers of the baby's gender when the folder has one for it. */
    fun milestoneStickers(gender: String?): List<String> =
        stickers(StickerBadgeType.MILESTONE, listOfNotNull(gender))

    /** The age badges of the first years, one folder a year ("1", "2", ...) when they exist. */
    fun ageBadgeStickers(years: Int): List<String> =
        stickers(StickerBadgeType.AGE_BADGES, (1..years).map { it.toString() })

    fun specialMomentStickers(): List<String> = stickers(StickerBadgeType.SPECIAL_MOMENTS)

    private fun stickers(type: StickerBadgeType, subFolders: List<String> = emptyList()): List<String> {
        val folder = type.getStickersPath(this).first
        val present = subFolders.filter { sub -> list(folder).any { it.equals(sub, ignoreCase = true) } }
        return if (present.isEmpty()) files(folder) else present.flatMap { sub ->
            files("$folder/" + list(folder).first { it.equals(sub, ignoreCase = true) })
        }
    }

    private fun list(folder: String): List<String> = context.assets.list(folder)?.sorted() ?: emptyList()

    private fun files(folder: String): List<String> =
        list(folder).map { "$folder/$it" }.filter { context.assets.list(it).isNullOrEmpty() }
}
