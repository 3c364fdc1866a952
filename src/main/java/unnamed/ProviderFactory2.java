/*
 * Dagger factory that builds a new ArticleCardsProvider on each get call. It takes the context,
 * the CMS content repository, the baby data repository and the article card factory from four
 * injected providers.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.cms.CmsContentRepository;
import dagger.internal.Factory;

public final class ProviderFactory2 implements Factory {
    /**
     * All four providers are read again on every get call, in this field order. Each result is
     * cast to the type createWithContext expects, so a provider bound to the wrong type fails with
     * ClassCastException only when get is called.
     */
    public final ValueProvider contextProvider;
    public final ValueProvider cmsServiceProvider;
    public final ValueProvider databaseManagerProvider;
    public final ValueProvider cardFactoryProvider;

    public ProviderFactory2(ValueProvider contextProvider,
                            ValueProvider cmsServiceProvider,
                            ValueProvider databaseManagerProvider,
                            ValueProvider cardFactoryProvider) {
        this.contextProvider = contextProvider;
        this.cmsServiceProvider = cmsServiceProvider;
        this.databaseManagerProvider = databaseManagerProvider;
        this.cardFactoryProvider = cardFactoryProvider;
    }

    public static ProviderFactory2 create(ValueProvider contextProvider,
                                          ValueProvider cmsServiceProvider,
                                          ValueProvider databaseManagerProvider,
                                          ValueProvider cardFactoryProvider) {
        return new ProviderFactory2(contextProvider, cmsServiceProvider, databaseManagerProvider, cardFactoryProvider);
    }

    /**
     * Builds the provider straight from ready values. get calls this after resolving its
     * providers.
     */
    public static ArticleCardsProvider createWithContext(Context context,
                                                         CmsContentRepository appContent,
                                                         BabyDataRepository sodaRepository,
                                                         ArticleCardFactory lastPostLoaded) {
        return new ArticleCardsProvider(context, appContent, sodaRepository, lastPostLoaded);
    }

    @Override
    public ArticleCardsProvider get() {
        return createWithContext(
                (Context) this.contextProvider.get(),
                (CmsContentRepository) this.cmsServiceProvider.get(),
                (BabyDataRepository) this.databaseManagerProvider.get(),
                (ArticleCardFactory) this.cardFactoryProvider.get());
    }
}
