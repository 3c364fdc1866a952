package unnamed;

import com.hp.babyplus.application.BabyPlusApp;

import java.io.FileNotFoundException;

public abstract class ArticleUrlHelper {

    /**
     * The en_GB test runs first and ignores case, so it wins before any prefix test. The other
     * locales match by case-sensitive prefix, so "de_AT" gives HTML_de. Anything unmatched, such
     * as "en_US", falls back to HTML_en.
     */
    public static String getArticleBaseUrl() {
        if (BabyPlusApp.getCurrentLocale().equalsIgnoreCase("en_GB")) {
            return "file:///android_asset/HTML_uk/";
        } else if (BabyPlusApp.getCurrentLocale().startsWith("cs")) {
            return "file:///android_asset/HTML_cs/";
        } else if (BabyPlusApp.getCurrentLocale().startsWith("da")) {
            return "file:///android_asset/HTML_da/";
        } else if (BabyPlusApp.getCurrentLocale().startsWith("de")) {
            return "file:///android_asset/HTML_de/";
        } else if (BabyPlusApp.getCurrentLocale().startsWith("fi")) {
            return "file:///android_asset/HTML_fi/";
        } else if (BabyPlusApp.getCurrentLocale().startsWith("es")) {
            return "file:///android_asset/HTML_es/";
        } else if (BabyPlusApp.getCurrentLocale().startsWith("fr")) {
            return "file:///android_asset/HTML_fr/";
        } else if (BabyPlusApp.getCurrentLocale().startsWith("in")) {
            return "file:///android_asset/HTML_in/";
        } else if (BabyPlusApp.getCurrentLocale().startsWith("it")) {
            return "file:///android_asset/HTML_it/";
        } else if (BabyPlusApp.getCurrentLocale().startsWith("ja")) {
            return "file:///android_asset/HTML_ja/";
        } else if (BabyPlusApp.getCurrentLocale().startsWith("ko")) {
            return "file:///android_asset/HTML_ko/";
        } else if (BabyPlusApp.getCurrentLocale().startsWith("nb")) {
            return "file:///android_asset/HTML_nb/";
        } else if (BabyPlusApp.getCurrentLocale().startsWith("nl")) {
            return "file:///android_asset/HTML_nl/";
        } else if (BabyPlusApp.getCurrentLocale().startsWith("pl")) {
            return "file:///android_asset/HTML_pl/";
        } else if (BabyPlusApp.getCurrentLocale().startsWith("pt")) {
            return "file:///android_asset/HTML_pt/";
        } else if (BabyPlusApp.getCurrentLocale().startsWith("ro")) {
            return "file:///android_asset/HTML_ro/";
        } else if (BabyPlusApp.getCurrentLocale().startsWith("ru")) {
            return "file:///android_asset/HTML_ru/";
        } else if (BabyPlusApp.getCurrentLocale().startsWith("sv")) {
            return "file:///android_asset/HTML_sv/";
        } else if (BabyPlusApp.getCurrentLocale().startsWith("tr")) {
            return "file:///android_asset/HTML_tr/";
        } else {
            return "file:///android_asset/HTML_en/";
        }
    }

    /**
     * The gender is lowercased before the switch, so "Boy" and "BOY" match the same case, and a
     * null gender throws NullPointerException. For "girl" with only A1_Boy+Girl.html present, the
     * first check fails, the second succeeds, and the result is base + "A1_Boy+Girl.html".
     */
    public static String getArticleUrl(String articleId, String gender) {
        String baseUrl = getArticleBaseUrl();
        switch (gender.toLowerCase()) {
            case "boy":
                if (assetExists(baseUrl, articleId + "_Boy.html")) {
                    return baseUrl + articleId + "_Boy.html";
                } else if (assetExists(baseUrl, articleId + "_Boy+Girl.html")) {
                    return baseUrl + articleId + "_Boy+Girl.html";
                } else if (assetExists(baseUrl, articleId + "_Boy+Girl+Twins.html")) {
                    return baseUrl + articleId + "_Boy+Girl+Twins.html";
                } else {
                    // This last-resort plain page is returned without checking that it exists.
                    return baseUrl + articleId + ".html";
                }
            case "girl":
                if (assetExists(baseUrl, articleId + "_Girl.html")) {
                    return baseUrl + articleId + "_Girl.html";
                } else if (assetExists(baseUrl, articleId + "_Boy+Girl.html")) {
                    return baseUrl + articleId + "_Boy+Girl.html";
                } else if (assetExists(baseUrl, articleId + "_Boy+Girl+Twins.html")) {
                    return baseUrl + articleId + "_Boy+Girl+Twins.html";
                } else {
                    return baseUrl + articleId + ".html";
                }
            // Both twin variants and "twins" share one lookup, so twin-specific pages never
            // distinguish boy from girl.
            case "boy (twin)":
            case "girl (twin)":
            case "twins":
                if (assetExists(baseUrl, articleId + "_Twins.html")) {
                    return baseUrl + articleId + "_Twins.html";
                } else if (assetExists(baseUrl, articleId + "_Boy+Girl+Twins.html")) {
                    return baseUrl + articleId + "_Boy+Girl+Twins.html";
                } else {
                    return baseUrl + articleId + ".html";
                }
            case "boy+girl":
                if (assetExists(baseUrl, articleId + "_Boy+Girl.html")) {
                    return baseUrl + articleId + "_Boy+Girl.html";
                } else if (assetExists(baseUrl, articleId + "_Boy+Girl+Twins.html")) {
                    return baseUrl + articleId + "_Boy+Girl+Twins.html";
                } else {
                    return baseUrl + articleId + ".html";
                }
            case "boy+girl+twins":
                if (assetExists(baseUrl, articleId + "_Boy+Girl+Twins.html")) {
                    return baseUrl + articleId + "_Boy+Girl+Twins.html";
                } else {
                    return baseUrl + articleId + ".html";
                }
            // These categories return an empty string when the page is missing, rather than a URL
            // to an absent asset.
            case "activities":
            case "video":
                if (assetExists(baseUrl, articleId + ".html")) {
                    return baseUrl + articleId + ".html";
                } else {
                    return "";
                }
            // When the localized page is missing, the English folder is used, and that path is not
            // checked either.
            case "about_us":
            case "daily_blog":
            case "disclaimer":
                if (assetExists(baseUrl, articleId + ".html")) {
                    return baseUrl + articleId + ".html";
                } else {
                    return "file:///android_asset/HTML_en/" + articleId + ".html";
                }
            // Any gender or category not listed above yields an empty string, with no asset
            // lookup.
            default:
                return "";
        }
    }

    public static boolean assetExists(String path, String fileName) {
        try {
            path = path.replace("file:///android_asset/", "");
            String fullPath = path + fileName;
            // Only the existence of the asset matters, so the stream is closed right away
            BabyPlusApp.getInstance().getAssets().open(fullPath).close();
            return true;
        } catch (FileNotFoundException fnfe) {
            return false;
        } catch (Exception e) {
            // Any failure other than a missing file is logged and then counted as existing, so the
            // caller still returns that candidate URL.
            BabyPlusLogger.warnWithThrowable("Exception", ArticleUrlHelper.class.getSimpleName(), e);
            return true;
        }
    }
}
