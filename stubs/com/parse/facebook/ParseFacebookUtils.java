// Stand-in for the Parse Facebook utilities (com.parse.facebook, not served for this Parse SDK): a Facebook
// sign-in hands the token to the Parse Server as "facebook" auth data, as the real module does.
package com.parse.facebook;

import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import bolts.Task;

public final class ParseFacebookUtils {
    private static final String AUTH_TYPE = "facebook";

    private ParseFacebookUtils() {
    }

    /** Nothing to set up: the sign-in goes through the Parse SDK the application initialised. */
    public static void initialize(Context appContext) {
    }

    /** Signs in (or up) the Parse user whose Facebook auth data is this token. */
    public static Task<ParseUser> logInInBackground(AccessToken accessToken, LogInCallback callback) {
        Map<String, String> authData = new HashMap<>();
        authData.put("id", accessToken.getUserId());
        authData.put("access_token", accessToken.getToken());
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        authData.put("expiration_date", iso.format(accessToken.getExpires()));
        return ParseUser.logInWithInBackground(AUTH_TYPE, authData).continueWith(task -> {
            if (callback != null) {
                Exception error = task.getError();
                callback.done(task.getResult(), error == null ? null
                        : error instanceof ParseException ? (ParseException) error
                        : new ParseException(ParseException.OTHER_CAUSE, error.getMessage()));
            }
            return task.getResult();
        });
    }

    /** The Facebook login screen's result; the sign-in itself goes through logInInBackground. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static boolean isLinked(ParseUser user) {
        return user.isLinked(AUTH_TYPE);
    }
}
