/*
 * Holds an autofill id in a field typed as Object and hands it back through a getter that casts it
 * to AutofillId.
 */
package unnamed;

import android.view.autofill.AutofillId;

/**
 * Wraps an {@link AutofillId}.
 */
public class AutofillIdHolder {

    public static AutofillIdHolder of(AutofillId autofillId) {
        return new AutofillIdHolder(autofillId);
    }

    public final Object autofillId;

    public AutofillIdHolder(AutofillId autofillId) {
        this.autofillId = autofillId;
    }

    public AutofillId getAutofillId() {
        return (AutofillId) this.autofillId;
    }
}
