/*
 * Provides a shared do-nothing Function0 through INSTANCE; calling invoke changes nothing and
 * yields Unit.INSTANCE every time.
 */
package app.composables;

import internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpNavigate extends Lambda implements Function0 {

    public static final NoOpNavigate INSTANCE = new NoOpNavigate();

    public NoOpNavigate() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
