/*
 * Binder interface with one one-way call that delivers a string array to a callback, possibly in
 * another process. Stub is the receiving side: it registers under the interface token, checks that
 * token on incoming calls and dispatches code 1 to onInvalidated. Proxy is the sending side: it
 * writes the token and array into a parcel and sends code 1. asInterface picks between them.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidated(String[] arr) throws RemoteException;

    public static abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public Stub() {
            super();
            // Registering here lets queryLocalInterface in asInterface find this object within the
            // same process.
            this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static MultiInstanceInvalidationCallback asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }

            // A same-process object is returned directly, skipping parceling; any other binder is
            // wrapped in a Proxy.
            IInterface iInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            return ((iInterface != null) && (iInterface instanceof MultiInstanceInvalidationCallback)) ? ((MultiInstanceInvalidationCallback)iInterface) : new MultiInstanceInvalidationCallback.Stub.Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // User-defined transaction codes carry the interface token
            if (code >= 1 && code <= 16777215) {
                // Rejects a parcel whose leading token differs before any payload is read.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            }
            switch(code) {
                case INTERFACE_TRANSACTION: 
                    reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                    return true;
                // Reads the array in the order Proxy writes it; nothing goes into reply because
                // the call is one-way.
                case 1: {
                    this.onInvalidated(data.createStringArray());
                    return true;
                }
            }

            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements MultiInstanceInvalidationCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onInvalidated(String[] arr) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    data.writeStringArray(arr);
                    // Flag 1 is the one-way flag, so transact returns without waiting and no reply
                    // parcel is needed.
                    this.remote.transact(1, data, null, 1);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }

}
