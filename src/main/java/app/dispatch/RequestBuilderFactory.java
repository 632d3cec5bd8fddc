/*
 * Wraps the given parameters in a new request builder and returns it.
 */
package app.dispatch;

import androidx.annotation.NonNull;

public final class RequestBuilderFactory {
    public static @NonNull
    z.q_2 create(@NonNull u.f_2 params) {
        int templateId = params.d;
        return new z.q_2(params);
    }
}
