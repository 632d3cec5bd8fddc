/*
 * Abstract service-side binder base for the advertising-identifier interface, with version
 * constant zero.
 */
package advertising.identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService, IInterface {

    public static final int INTERFACE_VERSION = 0;

}
