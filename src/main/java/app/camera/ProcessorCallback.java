package app.camera;

/**
 * Hands a reader with a new image to the owning reader while holding its lock.
 */
public final class ProcessorCallback implements b0.t0_2.a_2 {
    public final ImageProcessingReader owner;

    public ProcessorCallback(final ImageProcessingReader processor) {
        owner = processor;
    }

    @Override
    public final void b(final b0.t0_2 proxy) {
        ImageProcessingReader processor = owner;
        // imageIncoming runs under the owner's lock so it cannot interleave with other code
        // holding that lock.
        synchronized (processor.lock) {
            processor.imageIncoming(proxy);
        }
    }
}
