/*
 * Zero-arity Lambda kept as one static INSTANCE whose invoke performs no work and returns
 * Unit.INSTANCE.
 */
package app.composables;

import internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpRetry extends Lambda implements Function0 {

    public static final NoOpRetry INSTANCE = new NoOpRetry();

    public NoOpRetry() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
