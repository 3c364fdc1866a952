/*
 * Maps a card category string to a drawable resource id, accepting either the display name or the
 * matching CMS card type string.
 */
package unnamed;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.cms.CMSImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class CardIconMapper {

    /**
     * Rejects a null category. Comparisons are exact and case-sensitive, and anything unmatched,
     * including an empty string, gets the guide icon.
     */
    public static final int iconForCategory(String category) {
        Intrinsics.checkNotNullParameter(category, "<this>");

        if (Intrinsics.areEqual(category, "Development") || Intrinsics.areEqual(category, (CMSImpl.CardType.DEVELOPMENT.getCardType()))) {
            return R.drawable.ic_development_icon;

        } else if (Intrinsics.areEqual(category, "Activities") || Intrinsics.areEqual(category, (CMSImpl.CardType.ACTIVITY.getCardType()))) {
            return R.drawable.ic_activity_icon;

        } else if (Intrinsics.areEqual(category, "Blog") || Intrinsics.areEqual(category, (CMSImpl.CardType.BLOG.getCardType()))) {
            return R.drawable.ic_article_icon;

        } else {
            return R.drawable.ic_guide;
        }
    }
}
