/*
 * Records which app the user picked from a share chooser as an analytics event, and sets a
 * process-wide flag saying a share finished. onReceive first injects the analytics dependency
 * through the application component, then reads the share parameters from the intent. It copies
 * them into an ordered map, adds the chosen package and any extra map passed as KEY_ID, and moves
 * "Bulk Shared" last. It then tracks the event and sets the static flag, which other code reads
 * through the static accessors or Companion.
 */
package com.hp.babyplus.baby20.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.hp.babyplus.application.BabyPlusApp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppComponent;
import unnamed.BabyPlusAnalytics;

public final class ShareChooserReceiver extends BroadcastReceiver {

  /**
   * Filled by injectReceiver through the app component; the getter below throws while it is still
   * null.
   */
  public BabyPlusAnalytics babyPlusScreensAnalytics;

  @Override
  public void onReceive(Context context, Intent intent) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(intent, "intent");
    // Must run before getBabyPlusScreensAnalytics is called at the end, or that call throws.
    injectReceiver(context);

    Serializable serializable = intent.getSerializableExtra("KEY_PARAMS");
    // A missing extra, or one that is not a HashMap, gives null, and then nothing is tracked and
    // the flag is left unchanged.
    HashMap<String, String> params = serializable instanceof HashMap ? (HashMap<String, String>) serializable : null;
    Serializable id = intent.getSerializableExtra("KEY_ID");

    if (params != null) {
      // LinkedHashMap keeps insertion order, so the tracked map lists the caller's keys first.
      LinkedHashMap<String, String> selectArgument = new LinkedHashMap<>(params);
      // The chooser supplies the picked target here; when it is absent, "Method" becomes an empty
      // string.
      ComponentName componentName = (ComponentName) intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
      String category = intent.getStringExtra("KEY_CATEGORY");
      String action = intent.getStringExtra("KEY_ACTION");
      if (category == null) category = "";
      if (action == null) action = "";

      String packageName = componentName == null ? "" : componentName.getPackageName();

      // If params already hold "Result" or "Method", put replaces the value but keeps the key's
      // original position.
      selectArgument.put("Result", "");
      selectArgument.put("Method", packageName);

      if (id != null) {
        Map<String, String> content = id instanceof Map ? (Map<String, String>) id : null;
        // Entries from the KEY_ID map override any entries with the same key.
        selectArgument.putAll(new LinkedHashMap<>(content));
      }

      moveBulkSharedToEnd(selectArgument);

      getBabyPlusScreensAnalytics().trackEventWithMap(category, action, selectArgument, 0);
      // Set only after an event was tracked; this receiver never sets it back to false.
      setShareCompleted(true);
    }
  }

  public final BabyPlusAnalytics getBabyPlusScreensAnalytics() {
    BabyPlusAnalytics babyPlusAnalytics = babyPlusScreensAnalytics;
    if (babyPlusAnalytics == null) {
      Intrinsics.throwUninitializedPropertyAccessException("babyPlusScreensAnalytics");
    }
    return babyPlusAnalytics;
  }

  /**
   * Retries once after initInjector when the component is not yet built. If the application is not
   * a BabyPlusApp, nothing is injected.
   */
  public final void injectReceiver(Context context) {
    AppComponent applicationComponent;
    Context applicationContext = context.getApplicationContext();
    BabyPlusApp application = applicationContext instanceof BabyPlusApp ? (BabyPlusApp) applicationContext : null;
    applicationComponent = application != null ? application.getAppComponent() : null;
    if (applicationComponent == null) {
      if (application != null) {
        application.initInjector();
      }
      applicationComponent = application != null ? application.getAppComponent() : null;
    }
    if (applicationComponent != null) {
      applicationComponent.inject(this);
    }
  }

  /**
   * Remove-then-put is needed because a plain put on an existing key keeps its position; for
   * example {Bulk Shared, Method} becomes {Method, Bulk Shared}.
   */
  public final void moveBulkSharedToEnd(LinkedHashMap<String, String> map) {
    String val = map.get("Bulk Shared");
    if (val != null) {
      map.remove("Bulk Shared");
      map.put("Bulk Shared", val);
    }
  }

  /**
   * A simple singleton used to determine if the share option was used.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * Static, so one value is shared by every receiver instance and by Companion.
   */
  public static boolean shareCompleted = false;

  public static final boolean getShareCompleted() {
    return shareCompleted;
  }

  public static final void setShareCompleted(boolean value) {
    shareCompleted = value;
  }

  /**
   * Both accessors forward to the static methods, so they read and write the same flag.
   */
  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {}

    public final boolean getShareCompleted() {
      return ShareChooserReceiver.getShareCompleted();
    }

    public final void setShareCompleted(boolean value) {
      ShareChooserReceiver.setShareCompleted(value);
    }
  }
}
