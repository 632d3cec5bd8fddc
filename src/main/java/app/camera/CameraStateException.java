/*
 * Checked exception with a message and a cause; the integer argument is not stored.
 */
package app.camera;

import androidx.annotation.NonNull;

public final class CameraStateException extends Exception {
    public CameraStateException(int i, @NonNull String str, Throwable th) {
        super(str, th);
    }
}
