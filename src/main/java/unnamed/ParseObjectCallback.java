/*
 * A Parse GetCallback that carries the state of a user-deletion step and, when the fetch finishes,
 * hands that state together with the fetched object or error to DeleteUserTask.onUserFetched.
 */
package unnamed;

import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public final class ParseObjectCallback implements GetCallback {
    public final DeleteUserTask owner;
    public final boolean fromLogin;
    public final LoadingDialog reporter;
    public final DialogNavigator navigator;
    public final boolean deleteFlow;
    public final ScreenNavigator presenter;

    public ParseObjectCallback(DeleteUserTask deleteUserTask, boolean z, LoadingDialog loadingDialog, DialogNavigator dialogNavigator, boolean z2, ScreenNavigator screenNavigator, CallbackMarker callbackMarker) {
        this.owner = deleteUserTask;
        this.fromLogin = z;
        this.reporter = loadingDialog;
        this.navigator = dialogNavigator;
        this.deleteFlow = z2;
        this.presenter = screenNavigator;
    }

    public final void onResult(ParseObject parseObject, ParseException parseException) {
        // The captured values are passed in the order they were received, with null in the seventh
        // position before the result.
        DeleteUserTask.onUserFetched(this.owner, this.fromLogin, this.reporter, this.navigator, this.deleteFlow, this.presenter, null, parseObject, parseException);
    }

    @Override
    public final void done(Object o, Throwable e) {
        // Both casts are unchecked. A result that is not a ParseObject, or an error that is not a
        // ParseException, throws ClassCastException here.
        onResult((ParseObject) o, (ParseException) e);
    }
}
