/*
 * Holds the remote binder given at construction and hands it back from asBinder, for proxies that
 * transact through it.
 */
package advertising.identifier;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteBinderProxy implements IInterface {

    public final IBinder binder;

    public RemoteBinderProxy(IBinder binder){
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
