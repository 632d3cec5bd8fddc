/*
 * Shared no-argument function whose only effect is returning Unit, reused through the INSTANCE
 * singleton.
 */
package solteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinjvm.LambdaBase;

public final class EmptyUnitLambda extends LambdaBase implements Function0 {
    public static final EmptyUnitLambda INSTANCE = new EmptyUnitLambda();

    public EmptyUnitLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
