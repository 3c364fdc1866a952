/*
 * Turns the system's download-complete broadcast into a DownloadRecord posted on the app's event
 * bus. Each onReceive first injects this receiver's eventBusWrapper through the application's
 * component. It then looks the download up in DownloadManager by id and records Downloaded or
 * Failed from its status.
 */
package com.hp.babyplus.baby20.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.DownloadRecord;
import com.hp.babyplus.baby20.RemoteDownloadHelper;
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AppComponent;

public final class DownloadReceiver extends BroadcastReceiver {

    /**
     * Filled only by component.inject in registerReceiver and read through getEventBusWrapper.
     */
    public EventBusWrapper eventBusWrapper;


    public final EventBusWrapper getEventBusWrapper() {
        EventBusWrapper wrapper = this.eventBusWrapper;
        if(wrapper == null) {
            // Throws when injection has not happened, for example when the application context is
            // not a BabyPlusApp.
            Intrinsics.throwUninitializedPropertyAccessException("eventBusWrapper");
        }
        return wrapper;
    }


    /**
     * Builds the injector on demand when the application has no component yet, then reads the
     * component once more; if the application is not a BabyPlusApp, nothing is injected.
     */
    public final void registerReceiver(Context parentContext) {
        Context appContext = parentContext.getApplicationContext();
        BabyPlusApp app;
        if(appContext instanceof BabyPlusApp) {
            app = (BabyPlusApp)appContext;
        } else {
            app = null;
        }

        AppComponent component;
        if(app != null) {
            component = app.getAppComponent();
        } else {
            component = null;
        }

        if(component == null) {
            if(app != null) {
                app.initInjector();
            }

            if(app != null) {
                component = app.getAppComponent();
            } else {
                component = null;
            }

        }

        if(component != null) {
            component.inject(this);
        }

    }


    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.registerReceiver(context);
        String action = intent.getAction();
        if(action != null && Intrinsics.areEqual("android.intent.action.DOWNLOAD_COMPLETE", action)) {
            // The extra holds the id of the finished download; -1 marks a broadcast without one,
            // which is ignored.
            long downloadId = intent.getLongExtra("extra_download_id", -1L);
            if(downloadId != -1L) {
                DownloadRecord record = new DownloadRecord(downloadId);
                Cursor cursor = null;

                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);

                try {
                    cursor = BabyPlusApp.getDownloadManager().query(query);
                    // When the query finds no row, the status is left as the DownloadRecord
                    // constructor set it, and the record is still posted.
                    if(cursor != null && cursor.moveToFirst()) {
                        Integer statusIndex = cursor.getColumnIndex("status");
                        // Every other status counts as
                        // failed.
                        if(cursor.getInt(statusIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                            record.setStatus(RemoteDownloadHelper.DownloadState.Downloaded);
                        } else {
                            record.setStatus(RemoteDownloadHelper.DownloadState.Failed);
                        }
                    }
                } catch (Throwable e) {
                    // Any failure while querying or reading is reported to Crashlytics and marks
                    // the download Failed; the cursor is closed either way.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    record.setStatus(RemoteDownloadHelper.DownloadState.Failed);
                } finally {
                    if(cursor != null) {
                        cursor.close();
                    }
                }

                // Posted for every matching broadcast with a valid id, whatever the outcome.
                this.getEventBusWrapper().getEventBus().post(record);
            }
        }
    }
}
