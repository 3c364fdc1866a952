/*
 * Base for handling the outcome of a PendingRequest. Subclasses implement the success, error and
 * Bundle-result cases and share the RequestCallback given at construction.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.FacebookException;

public abstract class LoginResultHandler {

    public final RequestCallback callbackManager;

    public LoginResultHandler(RequestCallback callbackManager) {
        this.callbackManager = callbackManager;
    }

    public abstract void onSuccess(PendingRequest pendingRequest);

    public abstract void onError(PendingRequest pendingRequest, FacebookException error);

    public abstract void onResult(PendingRequest pendingRequest, Bundle requestResult);
}
