/*
 * Sign-in client contract: disconnect, and receive a completed sign-in result.
 */
package signin.api;

public interface SignInClient extends gmsapi.Api.Client {
    void disconnect();

    void handleSignInResult(results.SignInResult result);
}
