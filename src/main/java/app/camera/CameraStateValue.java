/*
 * Immutable pair of a state type code and an optional error, exposed through CaptureResult2's
 * getStatus and getError. Equality and hashing are value-based and accept any CaptureResult2,
 * comparing through its getters rather than requiring this class.
 */
package app.camera;

import androidx.annotation.NonNull;

/**
 * Value holder for a camera state type and its optional error.
 */
public final class CameraStateValue extends CaptureResult2 {

    public final int type;

    public final CaptureResult2.Error error;

    public CameraStateValue(
            int type,
            CameraStateErrorValue error) {
        // Type 0 is rejected as the null marker, so every instance holds a nonzero type.
        if (type == 0) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.error = error;
    }

    @NonNull
    @Override
    public final int getStatus() {
        return type;
    }

    @Override
    public final CaptureResult2.Error getError() {
        return error;
    }

    @Override
    public final String toString() {
        return "CameraState{"
                + "type=" + androidx.activity.s_2.f(type) + ", "
                + "error=" + error
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CaptureResult2) {
            CaptureResult2 that = (CaptureResult2) o;
            // Types are compared through t.f0_2.b, and errors are compared with a null-safe
            // equals.
            return t.f0_2.b(this.type, that.getStatus())
                    && (this.error == null ? that.getError() == null : this.error.equals(that.getError()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        // Uses multiply-by-1000003 and xor mixing over the type's hash, then the error's hash,
        // with 0 standing in for a null error.
        h *= 1000003;
        h ^= t.f0_2.c(this.type);
        h *= 1000003;
        h ^= (error == null) ? 0 : error.hashCode();
        return h;
    }
}
