package unnamed;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.cms.CMSImpl;

public abstract class CardIconMapper {

    public static final int iconForCategory(String category) {
        m03.g(category, "<this>");

        // Each branch tests a fixed label and a CMSImpl card type, with Development tested first.
        // When no branch holds, the guide icon is returned.
        if (m03.c(category, "Development") || m03.c(category, (CMSImpl.CardType.DEVELOPMENT.getCardType()))) {
            return R.drawable.ic_development_icon;

        } else if (m03.c(category, "Activities") || m03.c(category, (CMSImpl.CardType.ACTIVITY.getCardType()))) {
            return R.drawable.ic_activity_icon;

        } else if (m03.c(category, "Blog") || m03.c(category, (CMSImpl.CardType.BLOG.getCardType()))) {
            return R.drawable.ic_article_icon;

        } else {
            return R.drawable.ic_guide;
        }
    }
}
