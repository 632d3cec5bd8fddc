/*
 * Options type the sign-in builder casts to. Its equals and hashCode both throw
 * NullPointerException.
 */
package signin.api;

public final class UnimplementedOptions implements gmsapi.Api.ApiOptions {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
