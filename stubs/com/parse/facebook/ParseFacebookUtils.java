/*
 * Stand-in for the Parse Facebook utilities (com.parse.facebook.ParseFacebookUtils), which no
 * registry serves for parse-android 1.17.3. Facebook sign-in is an outside sign-in service: this
 * hands the Facebook access token to the Parse SDK's own third-party login ("facebook" auth data),
 * and answers "linked" from the Parse user's auth data.
 */
package com.parse.facebook;

import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.parse.LogInCallback;
import com.parse.ParseUser;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import bolts.Continuation;
import bolts.Task;

public final class ParseFacebookUtils {
    private static final String AUTH_TYPE = "facebook";

    private ParseFacebookUtils() {
    }

    public static void initialize(Context context) {
    }

    public static boolean isLinked(ParseUser user) {
        return user != null && user.isLinked(AUTH_TYPE);
    }

    /** Results of the Facebook login activity go to the Facebook SDK's callback manager; none here. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static Task<ParseUser> logInInBackground(AccessToken accessToken, final LogInCallback callback) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, String> authData = new HashMap<>();
        authData.put("id", accessToken.getUserId());
        authData.put("access_token", accessToken.getToken());
        authData.put("expiration_date", iso.format(accessToken.getExpires()));
        Task<ParseUser> task = ParseUser.logInWithInBackground(AUTH_TYPE, authData);
        if (callback != null) {
            task.continueWith(new Continuation<ParseUser, Void>() {
                @Override
                public Void then(Task<ParseUser> t) {
                    Exception e = t.getError();
                    callback.done(t.getResult(), e instanceof com.parse.ParseException ? (com.parse.ParseException) e
                            : e == null ? null : new com.parse.ParseException(e));
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
        return task;
    }
}
