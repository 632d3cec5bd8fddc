/*
 * Shared single-argument function that casts its argument to Number and returns Unit; any other
 * argument type throws ClassCastException.
 */
package solteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinjvm.LambdaBase;

public final class ConsumeIntLambda extends LambdaBase implements Function1 {
    public static final ConsumeIntLambda INSTANCE = new ConsumeIntLambda();

    public ConsumeIntLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
