/*
 * Defines the Binder interface through which a single callback is registered. Stub attaches itself
 * under DESCRIPTOR, so in-process lookups return the object itself. onTransact checks the
 * interface token on ordinary call codes, answers the descriptor query, turns code 1 into a
 * setCallback call with the callback proxy read from the parcel, and passes any other code to
 * Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UnusedAppRestrictionsBackportService extends IInterface {
    /**
     * Replacing each '$' with '.' yields the dotted interface name that both enforceInterface and
     * the descriptor reply use.
     */
    public static final String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService".replace('$', '.');

    void setCallback(androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback callback);

    public abstract static class Stub extends Binder implements UnusedAppRestrictionsBackportService {
        public Stub() {
            // Registering here makes queryLocalInterface with this descriptor return this object
            // directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // The token is checked only for ordinary call codes. The descriptor query code lies
            // above 0xffffff, so it is answered without a token.
            if (code >= 1 && code <= 0xffffff) {
                data.enforceInterface(descriptor);
            }

            // Answers a query for the interface descriptor.
            if (code == 0x5f4e5446) {
                reply.writeString(descriptor);
                return true;
            } else if (code == 1) {
                // Wraps the binder read from the parcel as a callback and hands it to setCallback;
                // nothing is written to the reply.
                setCallback(androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            } else {
                return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
