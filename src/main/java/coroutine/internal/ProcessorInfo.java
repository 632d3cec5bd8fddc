/*
 * Caches the JVM's available processor count once, when the class is initialized.
 */
package coroutine.internal;

public final class ProcessorInfo {
    public static final int AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();
}
