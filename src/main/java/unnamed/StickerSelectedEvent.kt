package unnamed

import com.hp.babyplus.baby20.memories.diary.StickerBadgeType

/** Posted (code 14) when a sticker is picked: its category and its asset path. */
class StickerSelectedEvent(private val badge: StickerBadgeType, private val imagePath: String) : Event() {
    fun getBadge(): StickerBadgeType = badge

    fun getImagePath(): String = imagePath
}
