/*
 * Client-side binder proxy that asks a remote scanner creator for a scanner. createBarcodeScanner
 * writes the wrapper binder and the options into a request parcel and sends transaction 1. It then
 * turns the binder in the reply into a BarcodeScannerProxy, reusing the local object when the
 * binder lives in this process.
 */
package app.codec;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import dynamic.ObjectWrapper;

public final class BarcodeScannerCreatorProxy extends BinderProxyBase implements BarcodeScannerCreatorInterface {

    public BarcodeScannerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
    }

    @Override
    public final BarcodeScannerProxy createBarcodeScanner(ObjectWrapper wrapper, BarcodeScanOptionsCreator barcodeScanOptionsCreator) throws RemoteException {
        Parcel data = obtainRequest();
        int marker = ParcelHelper.MARKER;
        data.writeStrongBinder(wrapper);
        // Marks the options parcel as present.
        data.writeInt(1);
        barcodeScanOptionsCreator.writeToParcel(data, 0);
        // The reply parcel is read here and must be recycled once its binder has been taken out.
        Parcel reply = transactAndReply(1, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        BarcodeScannerProxy proxy;
        // A null binder in the reply yields a null proxy instead of an error.
        if (readStrongBinder == null) {
            proxy = null;
        } else {
            // For a binder in the same process queryLocalInterface returns the object itself, so
            // no new proxy is built.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
            if (queryLocalInterface instanceof BarcodeScannerProxy) {
                proxy = (BarcodeScannerProxy) queryLocalInterface;
            } else {
                proxy = new BarcodeScannerProxy(readStrongBinder);
            }
        }
        // Recycled only after the binder was read, since the reply may not be touched afterwards.
        reply.recycle();
        return proxy;
    }
}
