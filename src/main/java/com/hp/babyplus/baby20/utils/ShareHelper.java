/*
 * Builds share intents for images, text and videos and launches them through a chooser.
 * shareScreenshot and shareText pass into shareContent, which picks an image or plain-text payload
 * by shareAction. It then asks ApplicationUtils for a chooser intent carrying a title from
 * buildShareTitle and extras from buildExtras, and routes the launch by launch type. shareVideo
 * follows a similar path with an MP4 file. Every title computed is also stored in the static
 * lastShareText, shared by all instances.
 */
package com.hp.babyplus.baby20.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.hp.babyapp.R;
import com.hp.babyplus.utils.ImageTasks;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ShareFileUri;
import unnamed.ShareIntentBuilder;
import unnamed.ShareIntents;

public final class ShareHelper {
    public static final ShareHelper.Companion Companion = new ShareHelper.Companion((DefaultConstructorMarker) null);
    /**
     * Static, so the most recent title from any instance wins; it is empty until buildShareTitle
     * first runs.
     */
    public static String lastShareText = "";
    public final ImageTasks imageTasks;
    public final AppCompatActivity activity;
    public final ApplicationUtils applicationUtils;
    public final ActivityLauncher activityLauncher;

    public ShareHelper(ImageTasks imageTasks, AppCompatActivity activity, ApplicationUtils applicationUtils, ActivityLauncher activityLauncher) {
        Intrinsics.checkNotNullParameter(imageTasks, "imageTasks");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(applicationUtils, "applicationUtils");
        Intrinsics.checkNotNullParameter(activityLauncher, "activityLauncher");
        this.imageTasks = imageTasks;
        this.activity = activity;
        this.applicationUtils = applicationUtils;
        this.activityLauncher = activityLauncher;
    }

    /**
     * Returns the current static title, the same value the Companion exposes.
     */
    public static final String access$getLastShareText$cp() {
        return lastShareText;
    }

    // Default-argument bridges for Kotlin callers; a set bit in mask selects the default value.
    public static String buildShareTitle$default(ShareHelper shareHelper, ActivityLauncher.LaunchType launchType, String title, int mask, Object marker) {
        // Mask bits count the parameters after the receiver from 1, so bit 2 is title and replaces
        // it with an empty string.
        return shareHelper.buildShareTitle(launchType, (mask & 2) != 0 ? "" : title);
    }

    public static void shareContent$default(ShareHelper shareHelper, Context context, String shareSubject, String uriPath, int shareAction, ActivityLauncher.LaunchType launchType, String sEventID, String title, int mask, Object marker) {
        // 0x20 is sEventID and 0x40 is title; a mask of 0x60 passes empty strings for both.
        shareHelper.shareContent(context, shareSubject, uriPath, shareAction, launchType, (mask & 0x20) != 0 ? "" : sEventID, (mask & 0x40) != 0 ? "" : title);
    }

    public static void shareScreenshot$default(ShareHelper shareHelper, ArrayList listOfViewsForScreenShot, String appName, int shareAction, ActivityLauncher.LaunchType launchType, String sEventId, int mask, Object marker) {
        // 0x10 is the fifth parameter, sEventId.
        shareHelper.shareScreenshot(listOfViewsForScreenShot, appName, shareAction, launchType, (mask & 0x10) != 0 ? "" : sEventId);
    }

    public final void shareScreenshot(ArrayList listOfViewsForScreenShot, String appName, int shareAction, ActivityLauncher.LaunchType launchType, String sEventId) {
        Intrinsics.checkNotNullParameter(listOfViewsForScreenShot, "listOfViewsForScreenShot");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(launchType, "launchType");
        // The screenshot is saved before the list is checked; nothing is shared when saving
        // returns null or the list is empty. The first view supplies the context.
        String uriPath = this.imageTasks.saveViewsScreenshot(listOfViewsForScreenShot);
        if (uriPath != null && (!listOfViewsForScreenShot.isEmpty())) {
            Context context = ((View) listOfViewsForScreenShot.get(0)).getContext();
            // Shared as an image, through action 0, with no title.
            this.shareContent(context, appName, uriPath, shareAction, launchType, sEventId, "");
        }
    }

    public final void shareText(Context context, String shareSubject, String plaintTextToShare, ActivityLauncher.LaunchType launchType, String sEventID, String title) {
        Intrinsics.checkNotNullParameter(shareSubject, "shareSubject");
        Intrinsics.checkNotNullParameter(plaintTextToShare, "plaintTextToShare");
        Intrinsics.checkNotNullParameter(launchType, "launchType");
        // Action 1 sends the text through the plain-text branch of shareContent, where it is
        // parsed as HTML.
        this.shareContent(context, shareSubject, plaintTextToShare, 1, launchType, sEventID, title);
    }

    public final void shareContent(Context context, String shareSubject, String uriPath, int shareAction, ActivityLauncher.LaunchType launchType, String sEventID, String title) {
        StringBuilder appContentToShare = null;
        Spanned linkToShare = null;
        ShareFileUri fileProvider = null;
        ShareIntentBuilder shareIntentBuilder = new ShareIntentBuilder();
        shareIntentBuilder.setSubject(shareSubject);
        // Action 0 treats uriPath as a file path and shares it as a JPEG through a provider URI;
        // any other value treats uriPath as the message itself.
        if (shareAction == 0) {
            File file = new File(uriPath);
            fileProvider = ShareIntents.createFileProvider(context, file);
            shareIntentBuilder.setType("image/jpeg");
            shareIntentBuilder.setUri(fileProvider.getUri());
            // The attribution string is parsed with Html.fromHtml and attached as the extra text.
            linkToShare = Html.fromHtml(context != null ? context.getString(R.string.created_by_with_hyper_Link) : null);
            Intrinsics.checkNotNullExpressionValue(linkToShare, "fromHtml(...)");
            shareIntentBuilder.setExtraText(linkToShare);
        } else {
            shareIntentBuilder.setType("text/plain");
            appContentToShare = new StringBuilder();
            appContentToShare.append(uriPath);
            // Breaks are HTML tags because the whole message goes through Html.fromHtml, so any
            // markup in uriPath is interpreted too.
            appContentToShare.append("<br><br>");
            appContentToShare.append(context != null ? context.getString(R.string.created_by_with_hyper_Link) : null);
            linkToShare = Html.fromHtml(appContentToShare.toString());
            Intrinsics.checkNotNullExpressionValue(linkToShare, "fromHtml(...)");
            shareIntentBuilder.setExtraText(linkToShare);
        }

        // Without a context nothing is launched, even though the builder has already been filled.
        if (context != null) {
            // Memories shares use the category Tracking; all other launch types use Sharing.
            String category = (launchType == ActivityLauncher.LaunchType.MEMORIES_SHARE) ? "Tracking" : "Sharing";
            ApplicationUtils applicationUtils = this.applicationUtils;
            AppCompatActivity activity = this.activity;
            Intent shareIntent = ShareIntents.createShareIntent(shareIntentBuilder);
            String title2 = buildShareTitle(launchType, title);
            String subject = context.getResources().getString(R.string.share);
            Intrinsics.checkNotNullExpressionValue(subject, "getString(...)");
            Intent activityIntent = applicationUtils.buildShareChooserWithParams(activity, shareIntent, category, "Shared", title2, subject, buildExtras(launchType, sEventID));
            switch (launchType) {
                case DIARY_SHARE:
                    activityLauncher.launchDiaryShare(activityIntent);
                    break;

                case MEMORIES_SHARE:
                    activityLauncher.launchMemoriesShare(activityIntent);
                    break;

                case MILESTONES_SHARE:
                    activityLauncher.launchMilestoneShare(activityIntent);
                    break;
                    
                // Other launch types start the chooser directly, which requires context to be an
                // Activity because of the cast.
                default:
                	((Activity)context).startActivity(activityIntent);
            }
        }

    }

    /**
     * Maps the launch type to a chooser title: MEMORIES_SHARE gives Photo, and MILESTONES_SHARE
     * gives the caller's title, or an empty string for null. Every call records the result in
     * lastShareText.
     */
    public final String buildShareTitle(ActivityLauncher.LaunchType launchType, String title) {
        String title2 = "App";
        switch (launchType) {
            case DIARY_SHARE:
                title2 = "Diary Data";
                break;
            case MEMORIES_SHARE:
                title2 = "Photo";
                break;
            case MILESTONES_SHARE:
                title2 = ((title == null) ? "" : title);
                break;
            case FACEADAY_VIDEO_SHARE:
                title2 = "Movie";
                break;
            default:
                title2 = "App";
                break;
        }

        lastShareText = title2;
        return title2;
    }

    /**
     * Milestone and moment ids go through String.valueOf, so a null id becomes the text null;
     * launch types without a case get an empty map.
     */
    public final LinkedHashMap buildExtras(ActivityLauncher.LaunchType launchType, String sId) {
        LinkedHashMap extras = new LinkedHashMap();
        switch (launchType) {
            case MILESTONES_SHARE:
                extras.put("Milestone ID", String.valueOf(sId));
                break;
            case DIARY_SHARE:
                extras.put("Bulk Shared", "False");
                break;
            case MEMORIES_SHARE:
                extras.put("Moment ID ", String.valueOf(sId));
        }

        return extras;
    }

    public final void shareVideo(Context context, String shareSubject, Uri uriPath, String chooserTitle, ActivityLauncher.LaunchType launchType) {
        Intrinsics.checkNotNullParameter(shareSubject, "shareSubject");
        Intrinsics.checkNotNullParameter(chooserTitle, "chooserTitle");
        Intrinsics.checkNotNullParameter(launchType, "launchType");
        ShareIntentBuilder shareIntentBuilder = new ShareIntentBuilder();
        shareIntentBuilder.setType("video/mp4");
        shareIntentBuilder.setSubject(shareSubject);
        File file = new File(String.valueOf(uriPath));
        ShareFileUri uri = ShareIntents.createFileProvider(context, file);
        shareIntentBuilder.setUri(uri.getUri());
        // Lets the receiving app read the provider URI.
        shareIntentBuilder.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The launch always goes through the video share path, while launchType only picks the title.
        Intent activityIntent = applicationUtils.buildShareChooser(activity, ShareIntents.createShareIntent(shareIntentBuilder), "Tracking", "Shared", buildShareTitle(launchType, ""), chooserTitle);
        activityLauncher.launchFaceadayVideoShare(activityIntent);
    }

    public static final class Companion {
        /**
         * Delegates to the no-argument constructor; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final String getLastShareText() {
            return ShareHelper.lastShareText;
        }
    }
}
