/*
 * Provides null-safe reads of a SurveyConfig. The image, consent and link fall back to an empty
 * string, and the button and popup texts fall back to string resources from the Context. The
 * link's last path segment is parsed with Uri. isSurveyComplete checks that the link, the exit
 * link and the consent are all filled in. Each function rejects a null receiver, and a null
 * context where one is taken, through Kotlin's parameter checks.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.surveymanager.SurveyConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class SurveyConfigKt {
    public static final String surveyImageOrEmpty(SurveyConfig $this$surveyImageOrEmpty) {
        Intrinsics.checkNotNullParameter($this$surveyImageOrEmpty, "<this>");
        String image = $this$surveyImageOrEmpty.getImage();
        // Only null becomes ""; an empty or blank image is returned as it is.
        return image == null ? "" : image;
    }

    public static final String buttonTextOrDefault(SurveyConfig $this$buttonTextOrDefault, Context context) {
        String string;
        Intrinsics.checkNotNullParameter($this$buttonTextOrDefault, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        String buttonText = $this$buttonTextOrDefault.getButtonText();
        // Only null falls back to the resource; an empty button text is kept.
        if (buttonText == null) {
            Context context2 = context;
            string = context2.getString(R.string.take_survey);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        } else {
            string = buttonText;
        }
        return string;
    }

    public static final String popupTextOrDefault(SurveyConfig $this$popupTextOrDefault, Context context) {
        String string;
        Intrinsics.checkNotNullParameter($this$popupTextOrDefault, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        String popupText = $this$popupTextOrDefault.getPopupText();
        // As with the button text, only null falls back; an empty popup text is returned
        // unchanged.
        if (popupText == null) {
            Context context2 = context;
            string = context2.getString(R.string.please_take_a_short_survey);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        } else {
            string = popupText;
        }
        return string;
    }

    public static final String surveyConsentOrEmpty(SurveyConfig $this$surveyConsentOrEmpty) {
        Intrinsics.checkNotNullParameter($this$surveyConsentOrEmpty, "<this>");
        String surveyConsent = $this$surveyConsentOrEmpty.getSurveyConsent();
        return surveyConsent == null ? "" : surveyConsent;
    }

    public static final String surveyLinkLastSegment(SurveyConfig $this$surveyLinkLastSegment) {
        String lastPathSegment;
        Intrinsics.checkNotNullParameter($this$surveyLinkLastSegment, "<this>");
        try {
            String surveyLink = $this$surveyLinkLastSegment.getSurveyLink();
            // A null link returns "" before any parsing.
            if (surveyLink == null) {
                return "";
            }
            Uri parse = Uri.parse(surveyLink);
            // Takes the last segment of the path, so "a/b/c" gives "c"; a link with no path gives
            // "".
            return (parse == null || (lastPathSegment = parse.getLastPathSegment()) == null) ? "" : lastPathSegment;
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            return "";
        }
    }

    public static final String surveyLinkOrEmpty(SurveyConfig $this$surveyLinkOrEmpty) {
        Intrinsics.checkNotNullParameter($this$surveyLinkOrEmpty, "<this>");
        String surveyLink = $this$surveyLinkOrEmpty.getSurveyLink();
        return surveyLink == null ? "" : surveyLink;
    }

    public static final boolean isSurveyComplete(SurveyConfig $this$isSurveyComplete) {
        Intrinsics.checkNotNullParameter($this$isSurveyComplete, "<this>");
        String surveyLink = $this$isSurveyComplete.getSurveyLink();
        // Blank means empty or whitespace only, so a link of "   " makes the survey incomplete.
        // Each field is read only after the one before it passes.
        if (surveyLink != null && !StringsKt.isBlank(surveyLink)) {
            String exitLink = $this$isSurveyComplete.getExitLink();
            if (exitLink != null && !StringsKt.isBlank(exitLink)) {
                String surveyConsent = $this$isSurveyComplete.getSurveyConsent();
                if (surveyConsent != null && !StringsKt.isBlank(surveyConsent)) {
                    return true;
                }
            }
        }
        return false;
    }
}
