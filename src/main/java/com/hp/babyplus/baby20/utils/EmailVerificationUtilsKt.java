/*
 * Static helpers for the email-verification flow. They build a text whose bracketed part is a
 * tappable link, read the current Parse user's login, linked-account and verified state, open an
 * email-app chooser, and ask a cloud function to send the verification email. The state checks
 * build on each other: isEmailVerified combines the logged-out check, the user's verified flag and
 * isAccountLinked.
 */
package com.hp.babyplus.baby20.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.hp.babyapp.R;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.registration.ParseTasks;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.facebook.ParseFacebookUtils;
import com.philips.dpudicomponent.ParseUdiHelper;

import java.util.HashMap;
import java.util.Map;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ProviderFunction;
import kotlin.text.StringsKt;

public abstract class EmailVerificationUtilsKt {


    public static final SpannableString createLinkSpan(final String inputString, final ProviderFunction onClick) {
        Intrinsics.checkNotNullParameter(inputString, "inputString");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        int openingBracketIndex;
        // Only the first "[" and the first "]" count, and they are found independently, so in
        // "a]b[c]" the closing index 1 lies before the opening index 3 and the empty result below
        // is returned.
        openingBracketIndex = StringsKt.indexOf(inputString, "[", 0, false);
        final int closingBracketIndex = StringsKt.indexOf(inputString, "]", 0, false);
        ClickableSpan span = new ClickableSpan() {
            public void onClick(@NonNull View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                onClick.invoke();
            }
        };
        // Without a "[" followed later by a "]" with text between them, the result is an empty string, not the input.
        if(openingBracketIndex >= 0 && openingBracketIndex + 1 < inputString.length() && closingBracketIndex > openingBracketIndex + 1) {
            StringBuilder resultBuilder = new StringBuilder();
            // Drops both brackets: "Tap [here] now", with "[" at 4 and "]" at 9, becomes "Tap here
            // now".
            CharSequence resultSequence = resultBuilder.append(inputString.subSequence(0, openingBracketIndex))
                    .append(inputString.subSequence(openingBracketIndex + 1, closingBracketIndex))
                    .append(inputString.subSequence(closingBracketIndex + 1, inputString.length()))
                    .toString();
            Intrinsics.checkNotNullExpressionValue(resultSequence, "toString(...)");
            // Removing "[" shifts the link text left by one, so it runs from the old opening index
            // to the closing index minus one: 4 to 8 covers "here" in the example.
            SpannableString packageSpannable = new SpannableString(resultSequence);
            // Text typed at either edge does not join
            // the link.
            packageSpannable.setSpan(span, openingBracketIndex, closingBracketIndex - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Its draw-state override turns underlining off over the link range.
            packageSpannable.setSpan(new UnderlineSpan() {
                public void updateDrawState(@NonNull TextPaint ds1) {
                    Intrinsics.checkNotNullParameter(ds1, "ds");
                    ds1.setUnderlineText(false);
                }
            }, openingBracketIndex, closingBracketIndex - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Resolved through the app-wide context, so callers pass no Context, but the
            // BabyPlusApp instance must exist.
            int colorRes = ContextCompat.getColor(BabyPlusApp.getInstance().getApplicationContext(), R.color.new_colorPrimary);
            packageSpannable.setSpan(new ForegroundColorSpan(colorRes), openingBracketIndex, closingBracketIndex - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return packageSpannable;
        } else {
            return new SpannableString("");
        }
    }

    public static final boolean isUserLoggedOut() {
        ParseUser widget = ParseUser.getCurrentUser();
        return widget == null;
    }

    public static final boolean isAccountLinked() {
        ParseUser currentUser1 = ParseUser.getCurrentUser();
        boolean linked;
        // Linked means linked to Facebook, linked to the "google" auth type, or migrated to UDI;
        // isEmailVerified calls this only after confirming a user is logged in.
        if(!ParseFacebookUtils.isLinked(currentUser1) && !currentUser1.isLinked("google") && !ParseUdiHelper.INSTANCE.isUdiMigrated()) {
            linked = false;
        } else {
            linked = true;
        }

        return linked;
    }

    public static final boolean isEmailVerified() {
        boolean verified;
        // A linked or migrated account counts as verified even when the verified field is false; a
        // logged-out user is never verified.
        if(!isUserLoggedOut() && (ParseUser.getCurrentUser().getBoolean(ParseTasks.ParseUserFields.EMAIL_VERIFIED.getFieldName()) || isAccountLinked())) {
            verified = true;
        } else {
            verified = false;
        }

        return verified;
    }
    public static final void openEmailApp(@NonNull final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");


        // A MAIN intent in the APP_EMAIL category targets email apps' entry screens; the chooser
        // titled "Email" lets the user pick one.
        Intent intent = new Intent("android.intent.action.MAIN");

        intent.addCategory("android.intent.category.APP_EMAIL");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);



        activity.startActivity(Intent.createChooser(intent, "Email"));
    }

    public static final void sendVerificationEmail(@NonNull FunctionCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        ParseUser currentUser = ParseUser.getCurrentUser();
        // With no user, the callback runs at once on the calling thread with ParseException code
        // 101 and a null result, so the same callback handles both paths.
        if(currentUser != null) {
            Map params = new HashMap();
            params.put(ParseTasks.ParseUserFields.EMAIL.getFieldName(), currentUser.getEmail());
            // Sends the user's email under the email field name; the result reaches callback when
            // the cloud call finishes.
            ParseCloud.callFunctionInBackground("verificationEmailRequest", params, callback);
        } else {
            callback.done((Object)null, new ParseException(101, "Parse User is null"));
        }


    }
}
