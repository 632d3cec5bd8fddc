/*
 * Declares the two remote calls, identifier and limit-tracking flag, that binder proxies
 * implement.
 */
package advertising.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getAdvertisingId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;
}
