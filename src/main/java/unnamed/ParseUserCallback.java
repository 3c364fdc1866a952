/*
 * Adapts Parse's GetCallback to ParseTasks. done casts the fetched object and the error, and
 * handleUserResult passes them, together with the stored tasks and request, to
 * ParseTasks.fetchUserCallback.
 */
package unnamed;

import com.hp.babyplus.baby20.registration.ParseTasks;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

public final class ParseUserCallback implements GetCallback {

    public final ParseTasks tasks;
    public final ParseTasks.RefreshUserRequest listener;

    public ParseUserCallback(final ParseTasks receiver,
                             final ParseTasks.RefreshUserRequest entryDate) {
        this.tasks = receiver;
        this.listener = entryDate;
    }

    public final void handleUserResult(ParseObject parseObject, ParseException e) {
        ParseTasks.fetchUserCallback(this.tasks, this.listener, (ParseUser) parseObject, e);
    }

    @Override
    public final void done(Object object, Throwable throwable) {
        // These casts throw ClassCastException for an object that is not a ParseObject or a
        // throwable that is not a ParseException. Null values pass through the casts unchanged.
        this.handleUserResult((ParseObject) object, (ParseException) throwable);
    }
}
