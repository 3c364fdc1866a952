package unnamed

import com.hp.babyplus.baby20.cms.CMSImpl

/** The CMS content whose sync state the Today feed follows (its article cards). */
object ContentKey {
    @JvmStatic
    fun current(): String = CMSImpl.CardType.BLOG.cardType
}
