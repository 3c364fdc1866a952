/*
 * Static setters that each write one dependency straight into a field of a
 * DevelopmentArticleFragment, with no null checks. Method names do not always match the field they
 * write.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.cms.CmsContentRepository;
import com.hp.babyplus.baby20.utils.UnitConverter;
import com.hp.babyplus.baby20.utils.deeplink.DeepLinkUtil;

public abstract class FieldInjector {
    public static void setContext(DevelopmentArticleFragment developmentArticleFragment, Context context) {
        developmentArticleFragment.appContext = context;
    }

    /**
     * Writes the repository into the cmsDataFactory field.
     */
    public static void setCmsContent(DevelopmentArticleFragment developmentArticleFragment, CmsContentRepository cmsContentRepository) {
        developmentArticleFragment.cmsDataFactory = cmsContentRepository;
    }

    /**
     * Stores the repository in viewModelFactory. The same type goes to roomDatabaseManager through
     * setRepository, so pick the method by target field.
     */
    public static void setOptions(DevelopmentArticleFragment developmentArticleFragment, BabyDataRepository databaseManager) {
        developmentArticleFragment.viewModelFactory = databaseManager;
    }

    public static void setDeepLinkUtil(DevelopmentArticleFragment developmentArticleFragment, DeepLinkUtil deepLinkUtil) {
        developmentArticleFragment.deepLinkUtil = deepLinkUtil;
    }

    public static void setRepository(DevelopmentArticleFragment developmentArticleFragment, BabyDataRepository babyDataRepository) {
        developmentArticleFragment.roomDatabaseManager = babyDataRepository;
    }

    public static void setUnitConverter(DevelopmentArticleFragment developmentArticleFragment, UnitConverter unitConverter) {
        developmentArticleFragment.unitConverter = unitConverter;
    }
}
