/*
 * AbstractSink that ignores every record, mark, flush and close call, with INSTANCE as one shared
 * copy.
 */
package app.compat;

public final class NoopSink
        extends AbstractSink {

    public static final NoopSink INSTANCE = new NoopSink();

    @Override
    public final void record(final long millis) {
    }

    @Override
    public final void mark(final long count) {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void close() {
    }

    public NoopSink() {
        // Passes a fixed tag string to AbstractSink.
        super("unusedTag");
    }
}
