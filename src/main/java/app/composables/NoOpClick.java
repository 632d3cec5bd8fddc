/*
 * A stateless Function0 whose invoke only returns Unit.INSTANCE; the static INSTANCE lets one
 * object be shared.
 */
package app.composables;

import internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpClick extends Lambda implements Function0 {

    public static final NoOpClick INSTANCE = new NoOpClick();

    public NoOpClick() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
