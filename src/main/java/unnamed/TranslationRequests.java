/*
 * Creates a ViewTranslationRequest builder for a view id and one of its virtual children, and
 * leaves all other fields to the caller.
 */
package unnamed;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public abstract class TranslationRequests {
    public static ViewTranslationRequest.Builder createTranslationRequestBuilder(AutofillId viewId, long virtualChildId) {
      return new ViewTranslationRequest
                .Builder(viewId, virtualChildId);
    }
}
