/*
 * Turns an integer callback into a boolean one: the value 1 becomes true, and anything else
 * becomes false before the wrapped callback runs.
 */
package li.yapp.sdk.features.barcode.presentation.view.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IntToBooleanInvoker extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> callback;

    @Override
    public final Object invoke(Object value) {
        // A non-Integer argument fails here with ClassCastException, while null passes the cast
        // and ends up as false.
        Integer number = (Integer) value;
        boolean isOne = false;
        if (number != null && number.intValue() == 1) {
            isOne = true;
        }
        this.callback.invoke(Boolean.valueOf(isOne));
        return Unit.INSTANCE;
    }

    public IntToBooleanInvoker(Function1<? super Boolean, Unit> callback) {
        super(1);
        this.callback = (Function1<Boolean, Unit>) callback;
    }
}
