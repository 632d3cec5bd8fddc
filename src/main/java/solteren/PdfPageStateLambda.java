/*
 * Receives a packed size and writes its two halves into two captured state holders: the high half
 * goes to the page state, and PackedSize.height goes to the offset state.
 */
package solteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import composeruntime.StateHolder;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;

import composeunit.PackedSize;

import kotlinjvm.LambdaBase;

public final class PdfPageStateLambda extends LambdaBase implements Function1 {
    public final StateHolder $pageState;
    public final StateHolder $offsetState;

    public PdfPageStateLambda(StateHolder pageState, StateHolder offsetState) {
        super(1);
        this.$pageState = pageState;
        this.$offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast requires a PackedSize argument; any other type throws ClassCastException.
        long packed = ((PackedSize) obj).packedValue;
        StateHolder pageState = this.$pageState;
        // the upper 32 bits hold the first dimension
        int width = (int) (packed >> 32);
        // Example: a packed value of (800 << 32) | 600 passes 800 here, and the signed shift keeps
        // the sign of the high half.
        BookListKt._access$PdfContent$lambda$8(pageState, width);
        BookListKt._access$PdfContent$lambda$11(this.$offsetState, PackedSize.height(packed));
        return Unit.INSTANCE;
    }
}
