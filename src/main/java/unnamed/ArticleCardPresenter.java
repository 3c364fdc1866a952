/*
 * Turns a list of Article objects into card items and decides what tapping each card does.
 * toCardItems builds one ArticleCardItem per article from its title, its parsed image URI, an icon
 * picked by card type, and a listener from createClickListener. Video-topic articles with a valid
 * video URL go to onVideoClicked. When the network is up, that records an analytics event and
 * opens the video in a web view fragment; otherwise it shows a no-internet dialog. Other articles
 * with a disclaimer go to onArticleClicked, which opens an expanded article fragment. selectedId
 * is plain state read and written through the view-model accessors.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.cms.CMSImpl;
import com.hp.babyplus.baby20.more.guides.Article;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.timeline.TodayAdAndArticleExpandedFragment;
import com.hp.babyplus.baby20.timeline.base.viewmodel.TodayAdAndArticleExpandedViewModel;
import com.hp.babyplus.baby20.utils.extensions.ContextExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public class ArticleCardPresenter implements ArticleCardsViewModel {

    public final Context context;
    public final ScreenNavigator screenNavigator;
    public final DialogNavigator dialogNavigator;
    public final BabyPlusAnalyticsTracker analytics;

    /**
     * Starts empty and changes only through setSelectedId, which throws on null.
     */
    public String selectedId = "";

    public ArticleCardPresenter(Context context,
                                ScreenNavigator screenNavigator,
                                DialogNavigator dialogNavigator,
                                BabyPlusAnalyticsTracker babyPlusAnalytics) {
        // Each null argument throws before any field is set, so a built presenter never holds a
        // null collaborator.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
        Intrinsics.checkNotNullParameter(dialogNavigator, "dialogNavigator");
        Intrinsics.checkNotNullParameter(babyPlusAnalytics, "babyPlusAnalytics");

        this.context = context;
        this.screenNavigator = screenNavigator;
        this.dialogNavigator = dialogNavigator;
        this.analytics = babyPlusAnalytics;
    }

    /**
     * Copies the article's fields into an expanded-card view model and shows the expanded
     * fragment; no analytics event is sent on this path. Title, body text and disclaimer must be
     * non-null or the checks below throw, and a null video URL becomes an empty string.
     */
    public static final void onArticleClicked(final Article article, ArticleCardPresenter articleCardPresenter, View view) {
        String title = article.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
        int cardIcon = articleCardPresenter.getCardIcon(article);
        String imageUrl = article.getImageUrl();
        String data = article.getBodyText();
        Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
        String disclaimer = article.getDisclaimer();
        Intrinsics.checkNotNullExpressionValue(disclaimer, "getDisclaimer(...)");
        String videoUrl = article.getVideoUrl();
        if (videoUrl == null) {
            videoUrl = "";
        }
        final TodayAdAndArticleExpandedViewModel cardViewModel = new TodayAdAndArticleExpandedViewModel(title,
                cardIcon,
                imageUrl,
                data,
                disclaimer,
                null,
                videoUrl,
                null,
                160,
                null);

        // The fragment type comes from the same card type string that getCardIcon uses, so icon
        // and fragment type always follow one value.
        articleCardPresenter.screenNavigator.showFragment(TodayAdAndArticleExpandedFragment.Factory.newInstance(
                cardViewModel,
                TodayAdAndArticleExpandedFragment.AdOrArticleType.Companion.fromCardType(article.getCardType()),
                article,
                null,
                3,
                false));
    }

    /**
     * Reached only after createClickListener saw a video topic and a valid URL, so the non-null
     * check on the video URL passes for listeners built there.
     */
    public static final void onVideoClicked(ArticleCardPresenter articleCardPresenter, final Article article, View it) {
        Context context = articleCardPresenter.context;
        // The click is tracked only when the network is available, so offline taps produce the
        // dialog but no event.
        if(ContextExtensionsKt.isNetworkAvailable(context, false)) {
            articleCardPresenter.trackArticleClick(article);
            final WebViewFragment.Companion webViewFragment = WebViewFragment.Companion;
            final String videoUrl = article.getVideoUrl();
            Intrinsics.checkNotNullExpressionValue(videoUrl, "getVideoUrl(...)");
            final WebViewFragment webFrag = WebViewFragment.Companion.newInstance(R.string.app_name,
                    videoUrl, 3, true, null);
            articleCardPresenter.screenNavigator.showFragment(webFrag);
            // The early return keeps the no-internet dialog from also showing after a successful
            // open.
            return;
        }

        articleCardPresenter.dialogNavigator.showNoInternetDialog(DialogNavigator.Companion.createNoOpListener());
    }

    @Override
    public String getSelectedId() {
        return this.selectedId;
    }

    /**
     * Sends an Articles/Clicked event tagged as Guides. The sequence number fills both Sequence
     * Number and Placement Number, and the revision is cast to int before it becomes a string, so
     * a fractional revision such as 2.7 is reported as 2.
     */
    public final void trackArticleClick(Article article) {
        Intrinsics.checkNotNullParameter(article, "article");
        BabyPlusAnalyticsTracker.trackEventWithPairsDefaults(this.analytics,
                "Articles",
                "Clicked",
                new Pair<>("Type", "Guides"),
                new Pair<>("Sequence Number", String.valueOf(article.getSequenceNumber())),
                new Pair<>("CMS ID", article.getCardId()),
                new Pair<>("Revision", String.valueOf((int) article.getRevision())),
                new Pair<>("Placement Number", String.valueOf(article.getSequenceNumber())),
                null,
                null,
                null,
                null,
                0,
                3968,
                null);
    }

    public final void setSelectedId(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.selectedId = s;
    }

    /**
     * Intrinsics.areEqual accepts null, so a null card type just falls through to the guide icon.
     * A development type gives the development icon, an activity type gives the activity icon, and
     * any other value gives the guide icon.
     */
    public final int getCardIcon(Article article) {
        String type = article.getCardType();

        if (Intrinsics.areEqual(type, CMSImpl.CardType.DEVELOPMENT.getCardType())) {
            return R.drawable.ic_development_icon;
        } else if (Intrinsics.areEqual(type, CMSImpl.CardType.ACTIVITY.getCardType())) {
            return R.drawable.ic_activity_icon;
        } else {
            return R.drawable.ic_guide;
        }
    }

    /**
     * Both lifecycle calls defer to the interface's default implementations and add nothing here.
     */
    @Override
    public void start() {
        ArticleCardsViewModel.DefaultImpls.start(this);
    }

    @Override
    public void stop() {
        ArticleCardsViewModel.DefaultImpls.stop(this);
    }

    /**
     * A null return leaves the card with no click behaviour. It also ensures onArticleClicked's
     * disclaimer check passes for listeners built here. An article with the video topic but an
     * invalid video URL falls back to the article view rather than the web view.
     */
    public final View.OnClickListener createClickListener(final Article article) {
        // Articles without a disclaimer get no click handling.
        if (article.getDisclaimer() == null) {
            return null;
        }
        return Intrinsics.areEqual(article.getTopicName(), CardFieldKeys.videoTopicName()) && URLUtil.isValidUrl(article.getVideoUrl())
                ? (v) -> onVideoClicked(ArticleCardPresenter.this, article, v) :
                (v) -> onArticleClicked(article, this, v);
    }

    /**
     * The raw list is cast per element to Article, so a non-Article element throws
     * ClassCastException. Input order is kept, and an empty list gives an empty result.
     */
    @Override
    public List toCardItems(ArrayList articles) {
        Intrinsics.checkNotNullParameter(articles, "articles");
        ArrayList arrayList = new ArrayList();
        for (Article article : (ArrayList<Article>) articles) {
            String title = article.getTitle();
            Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
            Uri image = Uri.parse(article.getImageUrl());
            int icon = getCardIcon(article);
            View.OnClickListener listener = createClickListener(article);
            arrayList.add(new ArticleCardItem(title, image, icon, listener));
        }
        return arrayList;
    }
}
