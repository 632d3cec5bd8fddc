/*
 * Abstract capture result that exposes a status code and an optional Error, which carries a cause
 * and an error code.
 */
package app.camera;

import androidx.annotation.NonNull;

public abstract class CaptureResult2 {

    public static abstract class Error {
        public abstract Throwable getCause();

        public abstract int getCode();
    }

    @NonNull
    public abstract int getStatus();

    public abstract Error getError();
}
