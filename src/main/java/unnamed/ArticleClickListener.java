/*
 * Handles a tap on an article card by recording the click and opening a screen for it. A
 * development card opens a development-article fragment keyed by the article's sequence number.
 * Any other card that has a disclaimer opens an expanded ad-or-article fragment, built from a view
 * model of its title, icon, image, body and disclaimer. A card that fails the opening check
 * produces neither tracking nor navigation.
 */
package unnamed;

import android.view.View;

import com.hp.babyplus.baby20.cms.CMSImpl;
import com.hp.babyplus.baby20.more.guides.Article;
import com.hp.babyplus.baby20.timeline.TodayAdAndArticleExpandedFragment;
import com.hp.babyplus.baby20.timeline.base.viewmodel.TodayAdAndArticleExpandedViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the single article it was built for, so each card needs its own listener instance.
 */
public final class ArticleClickListener implements ViewClickHandler {
    public final ScreenNavigator screenNavigator;
    public final BabyPlusAnalytics babyPlusAnalytics;
    public final Article article;

    public ArticleClickListener(
            ScreenNavigator screenNavigator,
            BabyPlusAnalytics babyPlusAnalytics,
            Article article
    ) {
        // Each argument is checked in turn. A null fails at once with an exception naming the
        // parameter, before any field is set.
        Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
        Intrinsics.checkNotNullParameter(babyPlusAnalytics, "babyPlusAnalytics");
        Intrinsics.checkNotNullParameter(article, "article");

        this.screenNavigator = screenNavigator;
        this.babyPlusAnalytics = babyPlusAnalytics;
        this.article = article;
    }

    @Override public void onViewClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final Article article = this.article;

        // A non-development article without a disclaimer is ignored entirely, with no tracking and no navigation.
        // The expanded view model below needs a non-null disclaimer.
        if (article.getDisclaimer() == null && !Intrinsics.areEqual(
                article.getCardType(),
                CMSImpl.CardType.DEVELOPMENT.getCardType()
        )) return;

        // Tracking uses the clicked view and happens once per accepted click, before either branch
        // navigates.
        babyPlusAnalytics.trackViewClick(view);

        if (Intrinsics.areEqual(
                article.getCardType(),
                CMSImpl.CardType.DEVELOPMENT.getCardType()
        )) {
            // Development articles need only their sequence number; title, body and disclaimer are
            // not read here.
            screenNavigator.showFragment(DevelopmentArticleFragment.Companion.newInstance(article.getSequenceNumber()));
        } else {
            String title = article.getTitle();
            // A null title becomes the empty string rather than failing.
            final String str = title == null ? "" : title;
            final String cardType = article.getCardType();
            Intrinsics.checkNotNullExpressionValue(cardType, "getCardType(...)");
            final int icon = CardIconMapper.iconForCategory(cardType);
            final String imageUrl = article.getImageUrl();
            final String data = article.getBodyText();
            Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
            final String disclaimer = article.getDisclaimer();
            // This check cannot fail for a card that reached this branch, because the guard
            // returned early for a non-development card with a null disclaimer.
            Intrinsics.checkNotNullExpressionValue(disclaimer, "getDisclaimer(...)");
            final TodayAdAndArticleExpandedViewModel viewModel = new TodayAdAndArticleExpandedViewModel(
                    str,
                    icon,
                    imageUrl,
                    data,
                    disclaimer,
                    null,
                    null,
                    null,
                    224,
                    null
            );
            final TodayAdAndArticleExpandedFragment.Factory factory = TodayAdAndArticleExpandedFragment.Factory;
            final TodayAdAndArticleExpandedFragment.AdOrArticleType.Companion companion = TodayAdAndArticleExpandedFragment.AdOrArticleType.Companion;
            final String cardType2 = article.getCardType();
            Intrinsics.checkNotNullExpressionValue(cardType2, "getCardType(...)");
            // The fragment type is derived from the card type a second time, and the clicked view
            // is passed along with the article itself.
            final TodayAdAndArticleExpandedFragment fragment = TodayAdAndArticleExpandedFragment.Factory.newInstance(
                    viewModel,
                    companion.fromCardType(cardType2),
                    this.article,
                    view,
                    3,
                    true
            );
            screenNavigator.showFragment(fragment);
        }
    }
}
