/*
 * Runnable that releases a MediaCodec when it runs. It does so only when it was built with the
 * release flag set and with a non-null codec; otherwise it does nothing.
 */
package app.camera;

import android.media.MediaCodec;

public final class CodecReleaseTask implements Runnable {
    public final MediaCodec mCodec;
    public final boolean mReleaseOnStop;

    public CodecReleaseTask(boolean z, MediaCodec mediaCodec) {
        this.mReleaseOnStop = z;
        this.mCodec = mediaCodec;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediaCodec mediaCodec;
        if (this.mReleaseOnStop && (mediaCodec = this.mCodec) != null) {
            mediaCodec.release();
        }
    }
}
