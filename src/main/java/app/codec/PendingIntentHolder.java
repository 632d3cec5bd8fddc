/*
 * Remote call that submits a held PendingIntent to a remote service. The holder is set at
 * construction. sendPendingIntent casts it, the client and the result to their concrete types,
 * wraps the completion source in a StatusCallback, and submits the intent with that callback and
 * the client's package name.
 */
package app.codec;

import android.app.PendingIntent;
import android.os.RemoteException;
import api.ApiSpec;
import callbacks.StatusCallback;
import calls.RemoteCall;
import remote.CallbackStub;
import remote.RemoteClient;
import remote.RemoteService;
import services.Checks;
import services.ServiceClient;
import tasks.CompletionSource;

public final class PendingIntentHolder implements RemoteCall {

    public Object holder;

    public PendingIntentHolder(Object holder) {
        this.holder = holder;
    }

    public PendingIntentHolder() {
    }

    @Override
    public final void sendPendingIntent(ApiSpec.Client apiClient, Object result) throws RemoteException {
        PendingIntent pendingIntent = (PendingIntent) this.holder;
        ServiceClient serviceClient = (RemoteClient) apiClient;
        CompletionSource completionSource = (CompletionSource) result;
        // StatusCallback is built from the value 3 and the caller's completion source.
        StatusCallback callback = new StatusCallback(3, completionSource);
        serviceClient.getClass();
        // A null holder fails here with this message before any remote call is made.
        Checks.checkNotNull(pendingIntent, "PendingIntent must be specified.");
        CallbackStub callbackStub = new CallbackStub(callback);
        ((RemoteService) serviceClient.getService()).submit(pendingIntent, callbackStub, serviceClient.context.getPackageName());
    }
}
