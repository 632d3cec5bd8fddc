/*
 * Empty Function0 reachable through the static INSTANCE; invoke takes no arguments, touches
 * nothing and returns Unit.INSTANCE.
 */
package app.composables;

import internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpSelect extends Lambda implements Function0 {

    public static final NoOpSelect INSTANCE = new NoOpSelect();

    public NoOpSelect() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
