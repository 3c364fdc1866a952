/*
 * Routes a Parse find query's completion into ParseConsentTasks: done passes the results and
 * exception to onConsentFound, which calls the static ParseConsentTasks.onConsentsFound with the
 * listener captured at construction.
 */
package unnamed;

import com.hp.babyplus.baby20.registration.ParseConsentTasks;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

/**
 * Adapts a Parse FindCallback to ParseConsentTasks.onConsentsFound and forwards the found list
 * and the error unchanged.
 */
public final class ConsentFindCallback implements FindCallback<ParseObject> {
    /**
     * Fixed at construction and handed unchanged to every completion.
     */
    public final ParseConsentTasks.ConsentListener consentTasks;

    public ConsentFindCallback(ParseConsentTasks.ConsentListener callback) {
        this.consentTasks = callback;
    }

    public final void onConsentFound(List list, ParseException parseException) {
        ParseConsentTasks.onConsentsFound(this.consentTasks, list, parseException);
    }

    @Override // com.parse.FindCallback
    public final void done(List<ParseObject> obj, ParseException th) {
        onConsentFound(obj, th);
    }
}
