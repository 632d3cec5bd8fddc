/*
 * Field-less sign-in options with one shared default instance. equals accepts any instance of this
 * class, because every compared pair is null. hashCode hashes a fixed array, so all instances are
 * equal and share one hash.
 */
package signin.api;

import androidx.annotation.NonNull;

import java.util.Arrays;

import gmscommon.Equality;

public final class DefaultSignInOptions implements gmsapi.Api.ApiOptions {

    @NonNull
    public static final DefaultSignInOptions DEFAULT_OPTIONS;

    @Override
    public final boolean equals(Object o) {
        DefaultSignInOptions basicSignInOptions;
        if (o == this) {
            return true;
        }
        if (!(o instanceof DefaultSignInOptions)) {
            return false;
        }
        basicSignInOptions = (DefaultSignInOptions) o;
        basicSignInOptions.getClass();
        return Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null)
                && Equality.equal(null, null) && Equality.equal(null, null);
    }

    static {
        DEFAULT_OPTIONS = new DefaultSignInOptions();
    }

    public DefaultSignInOptions() {

    }

    @Override
    public final int hashCode() {
        // The nine-element array is constant, so the hash is the same on every call and for every
        // instance.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(false), Boolean.valueOf(false), null, Boolean.valueOf(false), Boolean.valueOf(false), null, null, null, null});
    }
}
