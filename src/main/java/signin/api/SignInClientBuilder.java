/*
 * Sign-in client builder. It casts the supplied options to UnimplementedOptions and then throws
 * NullPointerException, so it never returns a client.
 */
package signin.api;

import android.content.Context;
import android.os.Looper;

public final class SignInClientBuilder extends gmsapi.Api.AbstractClientBuilder {

    @Override
    public final gmsapi.Api.Client buildClient(Context context, Looper looper, gmscommon.ClientSettings clientSettings, gmsapi.Api.ApiOptions options, gmsapi.ApiClient.ConnectionCallbacks connectionCallbacks, gmsapi.ApiClient.OnConnectionFailedListener listener) {
        UnimplementedOptions signInOptions = (UnimplementedOptions) options;
        throw null;
    }
}
