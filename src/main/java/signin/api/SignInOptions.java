/*
 * Holds the sign-in client key. Class initialization also constructs a client builder and the
 * profile and email scopes.
 */
package signin.api;

import com.google.android.gms.common.api.Scope;

public final class SignInOptions {

    public static final SignInClientKey SIGN_IN_OPTIONS = new SignInClientKey();

    static {
        new SignInClientBuilder();
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
