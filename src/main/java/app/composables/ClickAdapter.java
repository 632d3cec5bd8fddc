/*
 * Adapts a Function0 returning Unit into a zero-arity Lambda: invoke runs the held function once
 * and always answers Unit.INSTANCE.
 */
package app.composables;

import internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 渡された Function0 を呼び出して Unit を返すラッパークラス
 */
public final class ClickAdapter extends Lambda implements Function0 {
    public final Function0<Unit> $it;

    public ClickAdapter(final Function0<Unit> it) {
        super(0);
        this.$it = it;
    }

    @Override
    public final Object invoke() {
        this.$it.invoke();
        return Unit.INSTANCE;
    }
}
