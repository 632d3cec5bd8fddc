/*
 * Holds a single INSTANCE of a Function0 that ignores the call and simply answers Unit.INSTANCE,
 * keeping no state.
 */
package app.composables;

import internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpBack extends Lambda implements Function0 {

    public static final NoOpBack INSTANCE = new NoOpBack();

    public NoOpBack() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
