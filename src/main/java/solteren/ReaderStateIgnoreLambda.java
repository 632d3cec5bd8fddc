/*
 * Shared single-argument function reused through INSTANCE: it casts its argument to a reader page
 * state, checks it under the name it, and returns Unit.
 */
package solteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;

import kotlinjvm.LambdaBase;
import kotlinjvm.NullChecks;

public final class ReaderStateIgnoreLambda extends LambdaBase implements Function1 {
    public static final ReaderStateIgnoreLambda INSTANCE = new ReaderStateIgnoreLambda();

    public ReaderStateIgnoreLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of any other type fails this cast with ClassCastException, so the check
        // below never runs for it.
        BookReaderPageState bookReaderPageState = (BookReaderPageState) obj;
        NullChecks.checkParameter(bookReaderPageState, "it");
        return Unit.INSTANCE;
    }
}
