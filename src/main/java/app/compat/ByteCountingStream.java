/*
 * Counts the bytes written to it instead of storing them, so a caller can measure how large some
 * output would be. Each write overload adds its byte count to the public count field.
 */
package app.compat;

import androidx.annotation.NonNull;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
    public long count = 0;

    @Override
    public final void write(final byte[] b) {
        count += b.length;
    }

    @Override
    public final void write(@NonNull final byte[] b, final int off, final int len) {
        // Rejects any range outside b. The sum-below-zero test catches int overflow: for example,
        // off 1 with len Integer.MAX_VALUE wraps to a negative sum.
        if (off < 0 || off > b.length || len < 0 || len + off > b.length || len + off < 0) {
            throw new IndexOutOfBoundsException();
        }
        count += len;
    }

    @Override
    public final void write(final int b) {
        count++;
    }
}
