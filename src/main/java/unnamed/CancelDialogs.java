/*
 * Builds the text and RequestActionModel objects for cancel and delete dialogs from string
 * resources on a FragmentActivity. Most helpers branch on isFromAccountDeletion, or on exact
 * app-abbreviation values such as "deleteAllApps" and "accountDelete", where any other value falls
 * to a generic per-app branch. create composes its model from ctaOneText and ctaTwoText, and
 * createConfirm uses confirmTitle.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public abstract class CancelDialogs {


    /**
     * Caller-supplied title and description go in unchanged, with the cancel_screen drawable. The
     * last two arguments are false and an empty string, where createConfirm passes true and a
     * toggle-label string.
     */
    public static final RequestActionModel create(FragmentActivity activity, String text, String description, boolean isFromAccountDeletion) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(description, "description");

        return new RequestActionModel(
                DrawableResourceIds.cancel_screen,
                text,
                description,
                ctaOneText(activity, isFromAccountDeletion),
                ctaTwoText(activity, isFromAccountDeletion),
                false,
                ""
        );
    }

    /**
     * Takes no caller text: every string comes from resources, chosen by the account-deletion
     * flag.
     */
    public static final RequestActionModel createConfirm(FragmentActivity activity,
                                                         boolean isFromAccountDeletion) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        String title = confirmTitle(activity, isFromAccountDeletion);
        // The two body strings are joined with a blank line between them.
        String message = activity.getString(StringResources.data_cancel_screen2_body1) + "\n\n"
                + activity.getString(StringResources.data_cancel_screen2_body2);
        String ctaOneText = activity.getString(StringResources.done);
        String ctaTwoText = isFromAccountDeletion ? activity.getString(StringResources.data_cancel_screen2_CTA2)
                : activity.getString(StringResources.do_not_consent_and_delete_data);
        // Intrinsics.checkNotNull throws if getString returned null, so a missing string fails
        // here rather than inside the model.
        Intrinsics.checkNotNull(ctaTwoText);
        return new RequestActionModel(
                DrawableResourceIds.cancel_confirm_screen,
                title,
                message,
                ctaOneText,
                ctaTwoText,
                true,
                activity.getString(StringResources.data_cancel_screen2_toggle_text));

    }

    /**
     * Only an exact "accountDelete" selects the account heading; "deleteAllApps" and every other
     * value get delete_data_title.
     */
    public static final String deleteTitle(FragmentActivity activity, String appAbbreviation) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appAbbreviation, "appAbbreviation");
        String deleteTitle;
        if (Intrinsics.areEqual(appAbbreviation, "accountDelete")) {
            deleteTitle = activity.getString(StringResources.delete_account_heading);
            Intrinsics.checkNotNullExpressionValue(deleteTitle, "getString(...)");
        } else {
            deleteTitle = activity.getString(StringResources.delete_data_title);
            Intrinsics.checkNotNullExpressionValue(deleteTitle, "getString(...)");
        }
        return deleteTitle;
    }

    /**
     * appName is formatted into the text only in the generic branch. For "deleteAllApps" the
     * result is message1, a blank line, message2, a blank line, then message3, because
     * messageSecond already ends with two newlines.
     */
    public static final String deleteMessage(FragmentActivity activity, String appName, String appAbbreviation) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(appAbbreviation, "appAbbreviation");
        String deleteMessage;
        String message;
        if (Intrinsics.areEqual(appAbbreviation, "deleteAllApps")) {
            message = activity.getString(StringResources.delete_data_message1_for_all_apps);
            String messageSecond = activity.getString(StringResources.delete_data_message2) + "\n\n";
            String messageThird = activity.getString(StringResources.delete_data_message3_for_all_apps);
            deleteMessage = message + "\n\n" + messageSecond + messageThird;
            Intrinsics.checkNotNullExpressionValue(deleteMessage, "toString(...)");
        } else if (Intrinsics.areEqual(appAbbreviation, "accountDelete")) {
            message = activity.getString(StringResources.request_delete_account_description);
            String messageSecond = activity.getString(StringResources.request_delete_account_description2);
            deleteMessage = message + "\n\n" + messageSecond;
            Intrinsics.checkNotNullExpressionValue(deleteMessage, "toString(...)");
        } else {
            message = activity.getString(StringResources.delete_data_message1, appName);
            String messageSecond = activity.getString(StringResources.delete_data_message2) + "\n\n";
            String messageThird = activity.getString(StringResources.delete_data_message3, appName);
            deleteMessage = message + "\n\n" + messageSecond + messageThird;
            Intrinsics.checkNotNullExpressionValue(deleteMessage, "toString(...)");
        }
        return deleteMessage;
    }

    /**
     * Reads the abbreviation from selectedAppModel and follows the same three-way choice as
     * deleteMessage; the app name is used only in the generic case.
     */
    public static final String deletionInProgressText(AppModel selectedAppModel, FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(selectedAppModel, "selectedAppModel");
        Intrinsics.checkNotNullParameter(activity, "it");
        String abbreviation = selectedAppModel.getAppAbbreviation();
        String deletionInProgressText;
        if (Intrinsics.areEqual(abbreviation, "deleteAllApps")) {
            deletionInProgressText = activity.getString(StringResources.deletion_in_progrees_desc_all_apps);
            Intrinsics.checkNotNullExpressionValue(deletionInProgressText, "getString(...)");
        } else if (Intrinsics.areEqual(abbreviation, "accountDelete")) {
            deletionInProgressText = activity.getString(StringResources.account_deletion_in_progress_desc);
            Intrinsics.checkNotNullExpressionValue(deletionInProgressText, "getString(...)");
        } else {
            deletionInProgressText = activity.getString(StringResources.deletion_in_progrees_desc, selectedAppModel.getAppName());
            Intrinsics.checkNotNullExpressionValue(deletionInProgressText, "getString(...)");
        }
        return deletionInProgressText;
    }

    /**
     * In the non-account case the description is formatted with the app_name_baby string, not with
     * a caller-supplied name.
     */
    public static final String deletionInProgressDesc(FragmentActivity activity, boolean isFromAccountDeletion) {
        Intrinsics.checkNotNullParameter(activity, "it");
        if (isFromAccountDeletion) {
            String desc = activity.getString(StringResources.account_deletion_in_progress_desc);
            Intrinsics.checkNotNull(desc);
            return desc;
        } else {
            String desc = activity.getString(
                    StringResources.deletion_in_progrees_desc, activity.getString(StringResources.app_name_baby));
            Intrinsics.checkNotNull(desc);
            return desc;
        }
    }

    /**
     * Only the title differs by flag; createConfirm is its caller here.
     */
    public static final String confirmTitle(FragmentActivity activity, boolean isFromAccountDeletion) {
        String confirmTitle;
        if (isFromAccountDeletion) {
            confirmTitle = activity.getString(StringResources.we_wont_delete_your_account);
            Intrinsics.checkNotNull(confirmTitle);
        } else {
            confirmTitle = activity.getString(StringResources.data_cancel_screen2_title);
            Intrinsics.checkNotNull(confirmTitle);
        }
        return confirmTitle;
    }

    /**
     * Supplies the first button label for create: udi_cta_ok_continue for account deletion,
     * otherwise data_cancel_CTA1.
     */
    public static final String ctaOneText(FragmentActivity activity, boolean isFromAccountDeletion) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String ctaText;
        if (isFromAccountDeletion) {
            ctaText = activity.getString(StringResources.udi_cta_ok_continue);
            Intrinsics.checkNotNull(ctaText);
        } else {
            ctaText = activity.getString(StringResources.data_cancel_CTA1);
            Intrinsics.checkNotNull(ctaText);
        }
        return ctaText;
    }

    /**
     * Account deletion gets an empty second label, so create's model carries an empty second CTA
     * in that flow.
     */
    public static final String ctaTwoText(FragmentActivity activity, boolean isFromAccountDeletion) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String ctaOneText;
        if (isFromAccountDeletion) {
            ctaOneText = "";
        } else {
            ctaOneText = activity.getString(StringResources.data_cancel_CTA2);
            Intrinsics.checkNotNull(ctaOneText);
        }
        return ctaOneText;
    }

    /**
     * Maps a request name to its failure message; the match is exact and case-sensitive, and any
     * unknown name returns an empty string.
     */
    public final static String requestFailedMessage(FragmentActivity activity,
                                                    String currentRequest) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(currentRequest, "currentRequest");

        // A null string in a Java string switch would throw, but the parameter check above already
        // rejects null.
        switch (currentRequest) {
            case "RequestAppDataDeletion": {
                String message = activity.getString(StringResources.delete_data_failed_dialog_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                return message;
            }

            case "RequestAccountDeletion": {
                String message = activity.getString(StringResources.delete_account_failed_dialog_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                return message;
            }

            case "CancelAppDataDeletion": {
                String message = activity.getString(StringResources.cancel_data_request_failed_dialog_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                return message;
            }

            case "CancelAccountDeletion": {
                String message = activity.getString(StringResources.cancel_account_request_failed_dialog_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                return message;
            }

            default: {
                return "";
            }
        }
    }
}
