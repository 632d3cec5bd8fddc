/*
 * Client-side binder proxy for a remote advertising-identifier service. Each call writes the
 * service's interface descriptor into a pooled request parcel and makes a blocking transact with
 * its own code: 1 for the identifier and 2 for the limit-tracking flag. It then lets readException
 * rethrow any error the service reported, and reads the reply. The request parcel is recycled in
 * finally. The reply is recycled on a RuntimeException or once its value is read.
 */
package advertising.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends RemoteBinderProxy implements AdvertisingIdService {

    public AdvertisingIdProxy(IBinder remote) {
        super(remote);
    }


    @Override
    public final String getAdvertisingId() throws RemoteException {

        Parcel obtain = Parcel.obtain();

        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel result = Parcel.obtain();
        try {
            // Flags 0 makes this a two-way call that blocks until the reply parcel is filled.
            this.binder.transact(1, obtain, result, 0);
            // The reply is read only after this check passes, because a reported service error is
            // thrown here.
            result.readException();
        } catch (RuntimeException e) {
            // The read below won't run, so the reply parcel is returned to the pool here before
            // rethrowing.
            result.recycle();
            throw e;
        } finally {
            obtain.recycle();
        }

        String str = result.readString();
        result.recycle();
        return str;

    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel obtain = Parcel.obtain();

        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int i = ParcelHelper.MARKER;
        // Writes the integer argument 1 after the descriptor, ahead of transaction code 2.
        obtain.writeInt(1);
        Parcel result = Parcel.obtain();
        try {
            this.binder.transact(2, obtain, result, 0);
            result.readException();
        } catch (RuntimeException e) {
            result.recycle();
            throw e;
        } finally {
            obtain.recycle();
        }

        boolean limited;
        // Any nonzero reply value counts as enabled.
        if (result.readInt() == 0) {
            limited = false;
        } else {
            limited = true;
        }

        result.recycle();
        return limited;
    }
}
