/*
 * Shows one guide article in a WebView from a fragment that serves as its own presenter and
 * contract view. Factory.newInstance stores the Article under the "ARTICLE" argument key.
 * onViewInflated binds the layout, and onViewCreated then reads the article back, sends an
 * analytics event, configures the WebView and loads a URL built from the article subtitle and a
 * variant chosen by guide type. Disclaimer articles change the title and the top and bottom
 * visibility, and they hide the header image. They also skip the activity mode enabled in onStart,
 * which onStop clears for every type.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.baby20.DisclaimerType;
import com.hp.babyplus.baby20.more.guides.Article;
import com.hp.babyplus.baby20.more.guides.GuideType;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.dpanalytics.DPAnalyticsEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GuideExpandedFragment extends MvpFragment<Lifecycle2, ChartBase> implements ChartBase, Lifecycle2, BackHandlingFragment {
    public static final Factory Companion = new Factory(null);
    public Context context;
    public DialogNavigator dialogNavigator;
    /**
     * Read through getDatabaseManager, which throws if this field was never set. onViewCreated
     * calls it for every guide type except disclaimer and daily blog.
     */
    public BabyDataRepository databaseManager;
    /**
     * Stays UNKNOWN until onViewCreated reads the article. onStart runs after onViewCreated in the
     * fragment lifecycle, so it sees the article's type.
     */
    public GuideType guideType = GuideType.UNKNOWN;
    public ContentWebBinding binding;

    public static final void applyPosition(GuideExpandedFragment fragment, int position) {
        fragment.setHierarchyLevel(position);
    }

    public static final class Factory {
        public Factory() {}
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The article is stored only if getArguments() already returns a bundle after
         * applyPosition. Otherwise the fragment comes back without it, and onViewCreated later
         * loads nothing.
         */
        public final GuideExpandedFragment newInstance(int position, Article article) {
            Intrinsics.checkNotNullParameter(article, "article");
            GuideExpandedFragment guideExpandedFragment = new GuideExpandedFragment();
            GuideExpandedFragment.applyPosition(guideExpandedFragment, position);
            Bundle arguments = guideExpandedFragment.getArguments();
            if (arguments != null) {
                arguments.putParcelable("ARTICLE", article);
            }
            return guideExpandedFragment;
        }
    }

    public final BabyDataRepository getDatabaseManager() {
        BabyDataRepository repository = this.databaseManager;
        if (repository != null) {
            return repository;
        }
        // This call always throws, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("databaseManager");
        return null;
    }

    /**
     * Matches a disclaimer HTML file name, which is the article subtitle at the call site, to an
     * analytics label. Null or an unknown name gives an empty string.
     */
    public final String getDisclaimerName(String str) {
        return Intrinsics.areEqual(str, DisclaimerType.CRYING.getHtmlFile()) ? "Crying" : Intrinsics.areEqual(str, DisclaimerType.GROWTH.getHtmlFile()) ? "Growth" : Intrinsics.areEqual(str, DisclaimerType.MILESTONES.getHtmlFile()) ? "Milestones" : "";
    }

    /**
     * Builds an Articles event named by the guide's card type. Sequence number and revision are
     * sent empty, the CMS ID is the card id or "" when that is null, and the display order is sent
     * as text, so 3 becomes "3". Disclaimer articles build the event but never pass it to
     * FeedTracker.
     */
    public final void trackArticleView(Article article) {
        String cmsId;
        DPAnalyticsEvent dpAnalyticsEvent = new DPAnalyticsEvent().category("Articles").name(article.getGuideType().getCardType());
        dpAnalyticsEvent.parameterNext("Type", article.getGuideType().getCardType());
        dpAnalyticsEvent.parameterNext("Sequence Number", "");
        String cardId = article.getCardId();
        if (cardId == null) {
            cmsId = "";
        } else {
            cmsId = cardId;
        }
        dpAnalyticsEvent.parameterNext("CMS ID", cmsId);
        dpAnalyticsEvent.parameterNext("Revision", "");
        dpAnalyticsEvent.parameterNext("Placement Number", String.valueOf(article.getDisplayOrder()));
        if (article.getGuideType() != GuideType.DISCLAIMER) {
            // The WebView is passed as null when the binding has not been set yet.
            WebView view = null;
            ContentWebBinding guideExpandedBinding = this.binding;
            if (guideExpandedBinding != null) {
                view = guideExpandedBinding.webView;
            }
            FeedTracker.track(this, dpAnalyticsEvent, view, false, false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Disclaimers leave the activity mode off, and it is enabled only while an activity is
        // attached.
        if (this.guideType != GuideType.DISCLAIMER) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ActivityModeHelper.enable(activity);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared for every guide type, including disclaimers that never enabled it. Feed tracking
        // for this fragment is stopped afterwards.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ActivityModeHelper.disable(activity);
        }
        FeedTracker.stop(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String webContentUrl;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        Article newArticle = arguments != null ? (Article) arguments.getParcelable("ARTICLE") : null;
        if (newArticle != null) {
            trackArticleView(newArticle);
            GuideType articleGuideType = newArticle.getGuideType();
            Intrinsics.checkNotNullExpressionValue(articleGuideType, "getGuideType(...)");
            this.guideType = articleGuideType;
            ContentWebBinding guideExpandedBinding = this.binding;
            WebView webView = null;
            // Settings are null when the binding or its WebView is missing, and each setter below
            // is then skipped. The URL load later checks the binding separately.
            WebSettings settings = (guideExpandedBinding == null || (webView = guideExpandedBinding.webView) == null) ? null : webView.getSettings();
            if (settings != null) {
                settings.setJavaScriptEnabled(true);
            }
            if (settings != null) {
                settings.setAllowFileAccess(true);
            }
            if (settings != null) {
                // Raises the current text zoom by five, so a zoom of 100 becomes 105.
                settings.setTextZoom(settings.getTextZoom() + 5);
            }
            if (settings != null) {
                settings.setDefaultFontSize(getResources().getInteger(R.integer.htmlcontentsize));
            }
            switch (this.guideType) {
                case DISCLAIMER:
                    ContentWebBinding disclaimerBinding = this.binding;
                    ImageView imageView = disclaimerBinding != null ? disclaimerBinding.imageView : null;
                    if (imageView != null) {
                        // Disclaimers hide the header image.
                        imageView.setVisibility(View.GONE);
                    }
                    // The screen view's type label comes from getDisclaimerName, applied to the
                    // subtitle.
                    getBabyPlusScreensAnalytics().logScreenView((String) null, "Information", "Type", getDisclaimerName(newArticle.getSubtitle()));
                    webContentUrl = "Disclaimer";
                    break;
                case DAILY_BLOG:
                    webContentUrl = "daily_blog";
                    break;
                default:
                    // Other guide types load the page variant for the current baby's gender.
                    webContentUrl = getDatabaseManager().getCurrentBaby().getGender();
                    break;
            }
            ContentWebBinding contentBinding = this.binding;
            if (contentBinding != null) {
                WebView contentWebView = contentBinding.webView;
                if (contentWebView != null) {
                    // The subtitle and the chosen variant together form the loaded URL. Nothing
                    // loads if the binding or its WebView is null.
                    contentWebView.loadUrl(ArticleUrlHelper.getArticleUrl(newArticle.getSubtitle(), webContentUrl));
                }
            }
        }
    }

    public final void releasePresenter() {
        getScreenNavigator().navigateBack();
    }

    @Override
    public void start() {
        Lifecycle2.LifecycleDefaults.startLifecycle(this);
    }

    @Override
    public void stop() {
        Lifecycle2.LifecycleDefaults.stopLifecycle(this);
    }

    /**
     * Visible only when the argument article is a disclaimer. A missing bundle or article gives
     * GONE.
     */
    @Override
    public int getTopVisibility() {
        Bundle arguments = getArguments();
        Article article = arguments != null ? (Article) arguments.getParcelable("ARTICLE") : null;
        if (article != null && article.getGuideType() == GuideType.DISCLAIMER) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Follows the same rule as getTopVisibility.
     */
    @Override
    public int getBottomVisibility() {
        Bundle arguments = getArguments();
        Article article = arguments != null ? (Article) arguments.getParcelable("ARTICLE") : null;
        if (article != null && article.getGuideType() == GuideType.DISCLAIMER) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    @Override
    public void onViewInflated(View view) {
        Intrinsics.checkNotNullParameter(view, "inflatedView");
        super.onViewInflated(view);
        // onViewCreated and trackArticleView read this binding. A null result leaves them without
        // a WebView or header image.
        ContentWebBinding inflatedBinding = DataBindingUtil.bind(view);
        this.binding = inflatedBinding;
        if (inflatedBinding != null) {
            inflatedBinding.setViewModel(this);
        }
    }

    /**
     * The fragment itself is the presenter, so start and stop here run the Lifecycle2 default
     * behaviour.
     */
    @Override
    public Lifecycle2 createPresenter(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        return this;
    }

    @Override
    public ChartBase createContractView(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        appSubComponent.inject(this);
        return this;
    }

    @Override
    public int getTitleRes() {
        Bundle arguments = getArguments();
        Article article = arguments != null ? (Article) arguments.getParcelable("ARTICLE") : null;
        // Disclaimers use the information title, and other articles keep the inherited title.
        if (article != null && article.getGuideType() == GuideType.DISCLAIMER) {
            return R.string.information;
        }
        return super.getTitleRes();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_expanded;
    }

    /**
     * Returns 8, the same value as the View.GONE returned by the visibility getters.
     */
    public int getMenuVisibility() {
        return 8;
    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }
}
