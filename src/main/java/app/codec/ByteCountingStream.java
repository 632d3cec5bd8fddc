/*
 * OutputStream that discards the data and only adds up how many bytes were written, readable from
 * byteCount.
 */
package app.codec;

import androidx.annotation.NonNull;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {

    public long byteCount = 0L;

    @Override
    public final void write(byte[] bytes) {
        this.byteCount += (long) bytes.length;
    }

    @Override
    public final void write(@NonNull byte[] bytes, int offset, int length) {
        // Example: offset 2 and length 3 on a 4-byte array give end 5, which is past 4, so it
        // throws without counting.
        if (offset >= 0 && offset <= bytes.length && length >= 0) {
            int end = offset + length;
            // A negative end means the sum overflowed.
            if (end <= bytes.length && end >= 0) {
                this.byteCount += (long) length;
                return;
            }
        }

        throw new IndexOutOfBoundsException();
    }

    @Override
    public final void write(int value) {
        ++this.byteCount;
    }
}
