/*
 * Turns content cards into click listeners that open them as articles. The constructor loads the
 * disclaimer text once from a string resource, through the navigator's activity. Each createCard
 * call then wraps the card and that text in a new Article, and pairs it with the shared navigator
 * and analytics objects.
 */
package unnamed;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.more.guides.Article;
import com.hp.babyplus.model.Card;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleCardFactory {
    public final ScreenNavigator screenNavigator;
    public final BabyPlusAnalytics babyPlusAnalytics;
    public final String disclaimerText;

    public ArticleCardFactory(ScreenNavigator screenNavigator, BabyPlusAnalytics babyPlusAnalytics) {
        Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
        Intrinsics.checkNotNullParameter(babyPlusAnalytics, "babyPlusAnalytics");
        this.screenNavigator = screenNavigator;
        this.babyPlusAnalytics = babyPlusAnalytics;
        // The text is read once here and reused by every card, so getActivity2() must already
        // return an activity when the factory is built.
        String string = screenNavigator.getActivity2().getString(R.string.general_disclaimer_text);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.disclaimerText = string;
    }

    public final ArticleClickListener createCard(Card card) {
        Intrinsics.checkNotNullParameter(card, "iCard");
        // Each call builds a new Article and listener, so two calls with the same card give two
        // separate listeners.
        return new ArticleClickListener(this.screenNavigator, this.babyPlusAnalytics, new Article(card, this.disclaimerText));
    }
}
