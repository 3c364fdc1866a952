/*
 * Holds the texts, icon, login-field switch and button model for a re-login screen. It provides
 * value equality and hashing over all eleven fields and a readable toString. A second constructor
 * fills in defaults selected by a bitmask.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every reference field must stay non-null. The constructor and setters pass each one through
 * Intrinsics.checkNotNullParameter, and hashCode calls hashCode on each field directly.
 */
public final class ReLoginScreenUIData {
    public String emailErrorText;
    public String emailHintText;
    public String footerText1;
    public String footerText2;
    public ButtonModel buttonData;
    public String forgotPassword;
    /**
     * A drawable resource id. The default constructor uses ic_visibility_off, and no null check
     * applies.
     */
    public int headerIcon;
    public String headerDescription;
    public String headerTitle;
    public String passwordHintText;
    /**
     * The bitmask constructor defaults this to true.
     */
    public boolean showLoginFields;

    /**
     * Nine references are checked before any field is assigned. The int and boolean need no check.
     */
    public ReLoginScreenUIData(int headerIcon, String headerTitle, String headerDescription, boolean showLoginFields, String emailHintText, String passwordHintText, String emailErrorText, String footerText1, String footerText2, ButtonModel buttonData, String forgotPassword) {
        Intrinsics.checkNotNullParameter(headerTitle, "headerTitle");
        Intrinsics.checkNotNullParameter(headerDescription, "headerDescription");
        Intrinsics.checkNotNullParameter(emailHintText, "emailHintText");
        Intrinsics.checkNotNullParameter(passwordHintText, "passwordHintText");
        Intrinsics.checkNotNullParameter(emailErrorText, "emailErrorText");
        Intrinsics.checkNotNullParameter(footerText1, "footerText1");
        Intrinsics.checkNotNullParameter(footerText2, "footerText2");
        Intrinsics.checkNotNullParameter(buttonData, "buttonData");
        Intrinsics.checkNotNullParameter(forgotPassword, "forgotPassword");
        this.headerIcon = headerIcon;
        this.headerTitle = headerTitle;
        this.headerDescription = headerDescription;
        this.showLoginFields = showLoginFields;
        this.emailHintText = emailHintText;
        this.passwordHintText = passwordHintText;
        this.emailErrorText = emailErrorText;
        this.footerText1 = footerText1;
        this.footerText2 = footerText2;
        this.buttonData = buttonData;
        this.forgotPassword = forgotPassword;
    }

    public final ButtonModel getButtonData() {
        return this.buttonData;
    }

    public final String getEmailErrorText() {
        return this.emailErrorText;
    }

    public final String getEmailHintText() {
        return this.emailHintText;
    }

    public final String getFooterText1() {
        return this.footerText1;
    }

    public final String getFooterText2() {
        return this.footerText2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReLoginScreenUIData)) {
            return false;
        }
        ReLoginScreenUIData other = (ReLoginScreenUIData) obj;
        if (this.headerIcon != other.headerIcon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headerTitle, other.headerTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headerDescription, other.headerDescription)) {
            return false;
        }
        if (this.showLoginFields != other.showLoginFields) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailHintText, other.emailHintText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordHintText, other.passwordHintText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailErrorText, other.emailErrorText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.footerText1, other.footerText1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.footerText2, other.footerText2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonData, other.buttonData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.forgotPassword, other.forgotPassword)) {
            return false;
        }
        return true;
    }

    public final String getForgotPassword() {
        return this.forgotPassword;
    }

    public final String getHeaderDescription() {
        return this.headerDescription;
    }

    public final int getHeaderIcon() {
        return this.headerIcon;
    }

    @Override
    public int hashCode() {
        // A 31-based polynomial over the same eleven fields that equals compares, which keeps it
        // consistent with equals. For example, a headerIcon of 5 starts the sum at 5, and
        // showLoginFields adds 1231 or 1237.
        return (((((((((Integer.hashCode(this.headerIcon) * 31 + this.headerTitle.hashCode()) * 31 + this.headerDescription.hashCode()) * 31 + Boolean.hashCode(this.showLoginFields)) * 31 + this.emailHintText.hashCode()) * 31 + this.passwordHintText.hashCode()) * 31 + this.emailErrorText.hashCode()) * 31 + this.footerText1.hashCode()) * 31 + this.footerText2.hashCode()) * 31 + this.buttonData.hashCode()) * 31 + this.forgotPassword.hashCode();
    }

    public final String getHeaderTitle() {
        return this.headerTitle;
    }

    public final String getPasswordHintText() {
        return this.passwordHintText;
    }

    public final boolean getShowLoginFields() {
        return this.showLoginFields;
    }

    public final void setButtonData(ButtonModel buttonModel) {
        // "<set-?>" is the parameter name reported in the exception, and a null leaves the old
        // value in place.
        Intrinsics.checkNotNullParameter(buttonModel, "<set-?>");
        this.buttonData = buttonModel;
    }

    public final void setEmailErrorText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.emailErrorText = str;
    }

    public final void setEmailHintText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.emailHintText = str;
    }

    public final void setFooterText1(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.footerText1 = str;
    }

    public final void setFooterText2(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.footerText2 = str;
    }

    public final void setForgotPassword(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.forgotPassword = str;
    }

    public final void setHeaderDescription(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.headerDescription = str;
    }

    /**
     * No check is needed for a primitive.
     */
    public final void setHeaderIcon(int i) {
        this.headerIcon = i;
    }

    public final void setHeaderTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.headerTitle = str;
    }

    public final void setPasswordHintText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.passwordHintText = str;
    }

    public final void setShowLoginFields(boolean z) {
        this.showLoginFields = z;
    }

    @Override
    public String toString() {
        int i = this.headerIcon;
        String str = this.headerTitle;
        String str2 = this.headerDescription;
        boolean z = this.showLoginFields;
        String str3 = this.emailHintText;
        String str4 = this.passwordHintText;
        String str5 = this.emailErrorText;
        String str6 = this.footerText1;
        String str7 = this.footerText2;
        ButtonModel buttonModel = this.buttonData;
        String str8 = this.forgotPassword;
        // Lists every field in declaration order, and buttonData is shown through its own
        // toString.
        return "ReLoginScreenUIData(headerIcon=" + i + ", headerTitle=" + str + ", headerDescription=" + str2 + ", showLoginFields=" + z + ", emailHintText=" + str3 + ", passwordHintText=" + str4 + ", emailErrorText=" + str5 + ", footerText1=" + str6 + ", footerText2=" + str7 + ", buttonData=" + buttonModel + ", forgotPassword=" + str8 + ")";
    }

    /**
     * Each set bit in the mask replaces the matching parameter with its default. Bit 1 gives
     * headerIcon, bit 8 gives showLoginFields true, bit 512 gives a new ButtonModel built with its
     * own mask 127, and the other bits give empty strings. For example, mask 513 replaces only
     * headerIcon and buttonData.
     */
    public ReLoginScreenUIData(int i, String str, String str2, boolean z, String str3, String str4, String str5, String str6, String str7, ButtonModel buttonModel, String str8, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? com.hp.babyapp.R.drawable.ic_visibility_off : i, (i2 & 2) != 0 ? "" : str, (i2 & 4) != 0 ? "" : str2, (i2 & 8) != 0 ? true : z, (i2 & 16) != 0 ? "" : str3, (i2 & 32) != 0 ? "" : str4, (i2 & 64) != 0 ? "" : str5, (i2 & 128) != 0 ? "" : str6, (i2 & 256) != 0 ? "" : str7, (i2 & 512) != 0 ? new ButtonModel((String) null, 0, 0, 0, (Integer) null, 0, false, 127, (DefaultConstructorMarker) null) : buttonModel, (i2 & 1024) != 0 ? "" : str8);
    }
}
