/*
 * Returns a fixed int, captured at construction, boxed as an Integer on every invocation.
 */
package app.atom.block;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class IntValueLambda extends Lambda implements Function0 {
    public final int value;

    public IntValueLambda(int value) {
        super(0);
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Integer.valueOf(this.value);
    }
}
