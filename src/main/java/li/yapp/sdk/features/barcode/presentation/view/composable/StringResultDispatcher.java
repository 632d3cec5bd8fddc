/*
 * Runs a list of detected barcodes through a transform, together with a fixed index, and passes
 * the resulting string to a result callback only when it is non-empty. For example, a transform
 * result of "" is dropped and "A1" is delivered.
 */
package li.yapp.sdk.features.barcode.presentation.view.composable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import com.google.mlkit.vision.barcode.common.Barcode;

public final class StringResultDispatcher extends Lambda implements Function1 {
    public final int $index;
    public final Function1<String, Unit> $onResult;
    public final Function2<Integer, List<? extends Barcode>, String> $transform;

    @Override
    public final Object invoke(Object value) {
        List<? extends Barcode> barcodes = (List) value;
        // The index is fixed at construction, so every invocation passes the same value with the
        // new barcode list.
        String result = (String) this.$transform.invoke(Integer.valueOf(this.$index), barcodes);
        boolean isNotEmpty = false;
        if (result.length() > 0) {
            isNotEmpty = true;
        }
        if (isNotEmpty) {
            this.$onResult.invoke(result);
        }
        return Unit.INSTANCE;
    }

    public StringResultDispatcher(Function2<? super Integer, ? super List<? extends Barcode>, String> transform, int index, Function1<? super String, Unit> onResult) {
        super(1);
        this.$transform = (Function2<Integer, List<? extends Barcode>, String>) (Function2) transform;
        this.$index = index;
        this.$onResult = (Function1<String, Unit>) onResult;
    }
}
