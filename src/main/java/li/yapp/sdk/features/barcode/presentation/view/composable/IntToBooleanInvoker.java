package li.yapp.sdk.features.barcode.presentation.view.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Adapts an Integer-taking function to a Boolean callback; only the value 1 maps to true.
 */
public final class IntToBooleanInvoker extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> callback;

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        boolean z = false;
        // A null argument and any value other than 1, including 0 or 2, both yield false rather
        // than throwing.
        if (num != null && num.intValue() == 1) {
            z = true;
        }
        this.callback.invoke(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }

    public IntToBooleanInvoker(Function1<? super Boolean, Unit> function1) {
        super(1);
        this.callback = (Function1<Boolean, Unit>) function1;
    }
}
