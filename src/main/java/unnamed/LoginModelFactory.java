/*
 * Builds the text, icon and button models for the re-login screen from the login type stored in
 * AppPreferences and from string resources in the Context. Each getter reads the login type afresh
 * and compares it with values from LoginTypeProvider, and a type matching none of them falls back
 * to the google variants. buildReloginForm assembles everything into one ReLoginScreenUIData. It
 * calls getAccountIconRes, getReloginHeaderText and createLoginButtonModel, which in turn uses
 * getContinueText.
 */
package unnamed;

import android.content.Context;

import com.hp.babyapp.R;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class LoginModelFactory {
    public final Context context;
    public final AppPreferences babyAppPreference;

    public LoginModelFactory(Context context, AppPreferences babyAppPreference) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(babyAppPreference, "babyAppPreference");
        this.context = context;
        this.babyAppPreference = babyAppPreference;
    }

    /**
     * Email, facebook and philipsLogin types each get their own icon. The google type skips the
     * inner checks and, like any unmatched type, reaches the google icon at the end.
     */
    public final int getAccountIconRes() {
        int loginType = this.babyAppPreference.getLoginType();
        if (loginType == LoginTypeProvider.getEmailLoginType()) {
            return R.drawable.ic_email_round;
        }
        if (loginType != LoginTypeProvider.getGoogleLoginType()) {
            if (loginType == LoginTypeProvider.getFacebookLoginType()) {
                return R.drawable.ic_facebook_round;
            }
            if (loginType == LoginTypeProvider.philipsLogin()) {
                return R.drawable.ic_philips_round;
            }
        }
        return R.drawable.ic_google_round;
    }

    /**
     * Each non-email type fills the single placeholder of relogin_header_description with an
     * account name, for example R.string.facebook for the facebook type. Email returns
     * relogin_header_email_description with no formatting, and unknown types format with
     * R.string.google.
     */
    public final String getReloginHeaderText() {
        int loginType = this.babyAppPreference.getLoginType();
        if (loginType == LoginTypeProvider.getGoogleLoginType()) {
            String str = this.context.getString(R.string.relogin_header_description);
            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            // String.format uses the default locale; Arrays.copyOf only copies the one-element
            // array of format arguments.
            String format = String.format(str, Arrays.copyOf(new Object[]{this.context.getString(R.string.google)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            return format;
        }
        if (loginType == LoginTypeProvider.getFacebookLoginType()) {
            String str2 = this.context.getString(R.string.relogin_header_description);
            Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
            String format2 = String.format(str2, Arrays.copyOf(new Object[]{this.context.getString(R.string.facebook)}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
            return format2;
        }
        if (loginType == LoginTypeProvider.philipsLogin()) {
            String str3 = this.context.getString(R.string.relogin_header_description);
            Intrinsics.checkNotNullExpressionValue(str3, "getString(...)");
            String format3 = String.format(str3, Arrays.copyOf(new Object[]{this.context.getString(R.string.philips)}, 1));
            Intrinsics.checkNotNullExpressionValue(format3, "format(...)");
            return format3;
        }
        if (loginType == LoginTypeProvider.getEmailLoginType()) {
            String string = this.context.getString(R.string.relogin_header_email_description);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }
        String str4 = this.context.getString(R.string.relogin_header_description);
        Intrinsics.checkNotNullExpressionValue(str4, "getString(...)");
        String format4 = String.format(str4, Arrays.copyOf(new Object[]{this.context.getString(R.string.google)}, 1));
        Intrinsics.checkNotNullExpressionValue(format4, "format(...)");
        return format4;
    }

    /**
     * Follows the same pattern as the header text. continue_with_accounttype is formatted with the
     * matching account name for the email, google, facebook and philipsLogin types, and with
     * R.string.google for any other type.
     */
    public final String getContinueText() {
        int loginType = this.babyAppPreference.getLoginType();
        if (loginType == LoginTypeProvider.getEmailLoginType()) {
            String str = this.context.getString(R.string.continue_with_accounttype);
            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            String format = String.format(str, Arrays.copyOf(new Object[]{this.context.getString(R.string.email)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            return format;
        }
        if (loginType == LoginTypeProvider.getGoogleLoginType()) {
            String str2 = this.context.getString(R.string.continue_with_accounttype);
            Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
            String format2 = String.format(str2, Arrays.copyOf(new Object[]{this.context.getString(R.string.google)}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
            return format2;
        }
        if (loginType == LoginTypeProvider.getFacebookLoginType()) {
            String str3 = this.context.getString(R.string.continue_with_accounttype);
            Intrinsics.checkNotNullExpressionValue(str3, "getString(...)");
            String format3 = String.format(str3, Arrays.copyOf(new Object[]{this.context.getString(R.string.facebook)}, 1));
            Intrinsics.checkNotNullExpressionValue(format3, "format(...)");
            return format3;
        }
        if (loginType == LoginTypeProvider.philipsLogin()) {
            String str4 = this.context.getString(R.string.continue_with_accounttype);
            Intrinsics.checkNotNullExpressionValue(str4, "getString(...)");
            String format4 = String.format(str4, Arrays.copyOf(new Object[]{this.context.getString(R.string.philips)}, 1));
            Intrinsics.checkNotNullExpressionValue(format4, "format(...)");
            return format4;
        }
        String str5 = this.context.getString(R.string.continue_with_accounttype);
        Intrinsics.checkNotNullExpressionValue(str5, "getString(...)");
        String format5 = String.format(str5, Arrays.copyOf(new Object[]{this.context.getString(R.string.google)}, 1));
        Intrinsics.checkNotNullExpressionValue(format5, "format(...)");
        return format5;
    }

    /**
     * The trailing int and null follow Kotlin's default-argument constructor convention, where bit
     * 64 marks the seventh argument. The false passed there is therefore replaced by ButtonModel's
     * own default.
     */
    public final ButtonModel createGoogleButtonModel(String continueText) {
        return new ButtonModel(continueText, R.color.tertiary_noir_lb, R.color.tertiary_iron_lb, R.color.white, Integer.valueOf(R.drawable.ic_google), -1, false, 64, null);
    }

    public final ButtonModel createLoginButtonModel() {
        String continueText = getContinueText();
        int loginType = this.babyAppPreference.getLoginType();
        // Under that convention, bit n marks argument n+1. For email, 110 (2+4+8+32+64) leaves
        // only the text and icon explicit. For facebook and philipsLogin, 102 (2+4+32+64) also
        // keeps the fourth argument, the brand colour. Google and unmatched types get
        // createGoogleButtonModel.
        return loginType == LoginTypeProvider.getEmailLoginType() ? new ButtonModel(continueText, 0, 0, 0, Integer.valueOf(R.drawable.ic_email_logo), 0, false, 110, null) : loginType == LoginTypeProvider.getGoogleLoginType() ? createGoogleButtonModel(continueText) : loginType == LoginTypeProvider.getFacebookLoginType() ? new ButtonModel(continueText, 0, 0, R.color.facebook_blue, Integer.valueOf(R.drawable.ic_facebook), 0, false, 102, null) : loginType == LoginTypeProvider.philipsLogin() ? new ButtonModel(continueText, 0, 0, R.color.philips_blue, Integer.valueOf(R.drawable.ic_philips_logo), 0, false, 102, null) : createGoogleButtonModel(continueText);
    }

    public final ReLoginScreenUIData buildReloginForm() {
        // Mask 2047 sets the low eleven bits, so all eleven arguments fall back to
        // ReLoginScreenUIData's defaults before the setters below fill the fields.
        ReLoginScreenUIData reLoginScreenUIData = new ReLoginScreenUIData(0, null, null, false, null, null, null, null, null, null, null, 2047, null);
        reLoginScreenUIData.setHeaderIcon(getAccountIconRes());
        String string = this.context.getString(R.string.relogin_welcome_back);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        reLoginScreenUIData.setHeaderTitle(string);
        reLoginScreenUIData.setHeaderDescription(getReloginHeaderText());
        // Login fields are shown only for the email login type; the hint and error texts are set
        // for every type regardless.
        reLoginScreenUIData.setShowLoginFields(this.babyAppPreference.getLoginType() == LoginTypeProvider.getEmailLoginType());
        String string2 = this.context.getString(R.string.email_address);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        reLoginScreenUIData.setEmailHintText(string2);
        String string3 = this.context.getString(R.string.password);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        reLoginScreenUIData.setPasswordHintText(string3);
        String string4 = this.context.getString(R.string.valid_email_address);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        reLoginScreenUIData.setEmailErrorText(string4);
        String string5 = this.context.getString(R.string.relogin_footer_text);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        reLoginScreenUIData.setFooterText1(string5);
        String string6 = this.context.getString(R.string.continue_as_a_guest);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        reLoginScreenUIData.setFooterText2(string6);
        reLoginScreenUIData.setButtonData(createLoginButtonModel());
        String string7 = this.context.getString(R.string.forgot_your_password);
        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
        reLoginScreenUIData.setForgotPassword(string7);
        return reLoginScreenUIData;
    }
}
