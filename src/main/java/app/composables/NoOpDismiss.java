/*
 * Function0 with no fields and no side effects: invoke returns Unit.INSTANCE, and INSTANCE is
 * built at class load.
 */
package app.composables;

import internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpDismiss extends Lambda implements Function0 {

    public static final NoOpDismiss INSTANCE = new NoOpDismiss();

    public NoOpDismiss() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
