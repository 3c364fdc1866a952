/*
 * Records a user's consent choices both in local preferences and on the current Parse user, and
 * removes stored consent records. saveConsent fetches the current user and hands off to
 * putConsentFields, which writes the opt-in flag and timestamp to preferences through
 * storeConsentLocally. If a user exists, putConsentFields also puts the flag, the description text
 * and the date on that user before saveInBackground runs. queryConsents finds consent objects for
 * the current user, and the result handler deletes the first one, calling the listener's onDone
 * whether or not a delete happened. isConsentGiven reads the opt-in flag back from the current
 * user and is false when no user is logged in.
 */
package com.hp.babyplus.baby20.registration;

import android.content.Context;

import com.hp.babyapp.R;
import com.parse.DeleteCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.Date;
import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import unnamed.AppConstants;
import unnamed.AppPreferences;
import unnamed.ConsentFindCallback;

public final class ParseConsentTasks {
  public Context appContext;
  public AppPreferences babyAppPreference;

  public ParseConsentTasks(Context context, AppPreferences babyAppPreference) {
    appContext = context;
    this.babyAppPreference = babyAppPreference;
  }

  public static void onConsentsFound(ConsentListener listener, List list, ParseException e) {
    handleConsentQueryResult(listener, list, e);
  }

  // Deletes the first consent object found for the current user, then notifies the listener.
  public static final void handleConsentQueryResult(ConsentListener listener, List list, ParseException e) {
    // A query error, no logged-in user, or a null or empty list skips deletion entirely; when
    // several consents match, only element 0 is deleted.
    if (e == null && ParseUser.getCurrentUser() != null && list != null && list.size() > 0) {
      ParseObject consent = (ParseObject) list.get(0);
      consent.deleteInBackground(
          (DeleteCallback) deleteError -> {
            if (deleteError != null) {
              // A failed background delete is handed to deleteEventually so Parse retries it
              // later, yet the listener is still told onDone right away and cannot tell whether
              // the delete succeeded.
              consent.deleteEventually();
            }
            onConsentDeleted(listener, deleteError);
          });
    } else {
      listener.onDone();
    }
  }

  /**
   * The delete error is ignored here; the listener only learns that the work ended.
   */
  public static final void onConsentDeleted(ConsentListener listener, ParseException e) {
    listener.onDone();
  }

  // Uses a no-op callback when bit 4 of the mask is set.
  public static void saveConsentWithDefaults(ParseConsentTasks tasks, CONSENT_TYPE type, boolean optInState,
      SaveCallback consentSave, int mask, Object unused) {
    // For example, a mask of 4 or 6 replaces consentSave with the empty onConsentSaved, while 0 or
    // 1 passes consentSave through; the last parameter is never read.
    tasks.saveConsent(type, optInState, (mask & 4) != 0 ? ((SaveCallback) e -> onConsentSaved(e)) : consentSave);
  }

  public static final void onConsentSaved(ParseException e) {}

  public void queryConsents(ConsentListener listener) {
    ParseQuery query = ParseQuery.getQuery(AppConstants.getConsentClassName());
    query.whereEqualTo(AppConstants.getUserColumn(), ParseUser.getCurrentUser());
    ConsentFindCallback callback = new ConsentFindCallback(listener);
    query.findInBackground(callback);
  }

  public boolean isConsentGiven(CONSENT_TYPE type) {
    boolean analyticsConsentSet = false;
    ParseUser currentParseUser = ParseUser.getCurrentUser();
    if (null != currentParseUser) {
      // The key comes from the consent type, for example "optInBB" for ANALYTICS, and Parse's
      // getBoolean yields false when the user has no such field.
      analyticsConsentSet = currentParseUser.getBoolean(type.getConsentOptin());
    }
    return analyticsConsentSet;
  }

  public void saveConsent(CONSENT_TYPE type, boolean optInState, SaveCallback consentSave) {
    ParseUser currentParseUser = ParseUser.getCurrentUser();
    // A null current user is passed through, so the local preferences are still written even
    // though nothing reaches the server.
    saveConsentForUser(currentParseUser, type, optInState, consentSave);
  }

  public void saveConsentForUser(ParseUser
      user, CONSENT_TYPE type, boolean optInState, SaveCallback consentSave) {
    putConsentFields(type, optInState, user);
    if (null != user) {
      // With no user, nothing is saved remotely and consentSave is never invoked.
      user.saveInBackground(consentSave);
    }
  }

  public void storeConsentLocally(CONSENT_TYPE type, boolean optInState, long syncTime) {
    // The preference keys are the same strings used as Parse column names, so local and remote
    // values share one naming scheme.
    babyAppPreference.setBooleanValue(type.getConsentOptin(), optInState);
    babyAppPreference.setLongPreference(type.getConsentOptinDate(), syncTime);
  }

  public void putConsentFields(
      CONSENT_TYPE type, boolean optInState, ParseUser currentParseUser) {
    // One timestamp is taken once and reused for both the stored long and the Parse Date, so the
    // local and remote opt-in dates match exactly.
    long syncTime = System.currentTimeMillis();
    storeConsentLocally(type, optInState, syncTime);
    if (null != currentParseUser) {
      currentParseUser.put(type.getConsentOptin(), optInState);
    }
    if (null != currentParseUser) {
      currentParseUser.put(
          type.getConsentOptinMessage(), appContext.getString(type.getConsent_desc()));
    }
    if (null != currentParseUser) {
      currentParseUser.put(type.getConsentOptinDate(), new Date(syncTime));
    }
  }

  public interface ConsentListener {
    public void onDone();
  }

  /**
   * Each constant carries its opt-in, date and text column names, a string resource for the
   * consent wording, and a numeric id (111 or 222).
   */
  public enum CONSENT_TYPE {
    ANALYTICS("optInBB", "optInDateBB", "optInTextBB", R.string.analytics_consent_description, 111),
    CLOUD_STORAGE("optInBBDB", "optInDateBBDB", "optInTextBBDB", R.string.consent_text, 222);

    private static final EnumEntries<CONSENT_TYPE> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private String consentOptin;
    private String consentOptinDate;
    private String consentOptinMessage;
    private int consent_desc;
    private int consentId;

    CONSENT_TYPE(String consentOptin, String
        consentOptinDate, String consentOptinMessage, int consent_desc, int consentId) {
      this.consentOptin = consentOptin;
      this.consentOptinDate = consentOptinDate;
      this.consentOptinMessage = consentOptinMessage;
      this.consent_desc = consent_desc;
      this.consentId = consentId;
    }

    public final int getConsentId() {
      return this.consentId;
    }

    public final String getConsentOptin() {
      return this.consentOptin;
    }

    public final String getConsentOptinDate() {
      return this.consentOptinDate;
    }

    public final String getConsentOptinMessage() {
      return this.consentOptinMessage;
    }

    public final int getConsent_desc() {
      return this.consent_desc;
    }

    /**
     * These setters change the shared enum constant itself, so any change affects every later user
     * of that constant for the rest of the process.
     */
    public final void setConsentId(int consentId) {
      this.consentId = consentId;
    }

    public final void setConsentOptin(String consentOptin) {
      this.consentOptin = consentOptin;
    }

    public final void setConsentOptinDate(String consentOptinDate) {
      this.consentOptinDate = consentOptinDate;
    }

    public final void setConsentOptinMessage(String consentOptinMessage) {
      this.consentOptinMessage = consentOptinMessage;
    }

    public final void setConsent_desc(int consent_desc) {
      this.consent_desc = consent_desc;
    }

    public static EnumEntries<CONSENT_TYPE> getEntries() {
      return $ENTRIES;
    }
  }
}
