package unnamed;

import com.hp.babyplus.baby20.registration.ParseConsentTasks;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

/**
 * Adapts a Parse FindCallback to ParseConsentTasks.onDeleteComplete and forwards the found list
 * and the error unchanged.
 */
public final class ConsentFindCallback implements FindCallback {
    public final ParseConsentTasks.ConsentCallback consentTasks;

    public ConsentFindCallback(ParseConsentTasks.ConsentCallback callback) {
        this.consentTasks = callback;
    }

    public final void onConsentFound(List list, ParseException parseException) {
        ParseConsentTasks.onDeleteComplete(this.consentTasks, list, parseException);
    }

    @Override // com.parse.FindCallback
    public final void done(Object obj, Throwable th) {
        // The casts need a List result and a ParseException or null error. Any other type throws
        // ClassCastException.
        onConsentFound((List) obj, (ParseException) th);
    }
}
