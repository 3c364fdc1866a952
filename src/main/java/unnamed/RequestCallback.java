/*
 * A request callback with hooks for start, FacebookException failure and success.
 */
package unnamed;

import com.facebook.FacebookException;

public interface RequestCallback {
    void onStart();

    void onError(FacebookException exception);

    void onSuccess(Object result);
}
