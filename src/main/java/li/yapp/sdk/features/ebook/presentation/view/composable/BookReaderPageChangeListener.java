/*
 * One-argument callback for a new BookReaderPageState. It first stores the state into the captured
 * MutableState through BookReaderKt.updatePageState. Only then does it pass the state's selected
 * position to onPageChanged. It has the same body as BookReaderPageSelectListener.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.MutableState;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;

import xl.Intrinsics;

public final class BookReaderPageChangeListener extends xl.Lambda implements Function1 {
    public final Function1<Integer, Unit> onPageChanged;
    public final MutableState<BookReaderPageState> pageState;

    public BookReaderPageChangeListener(Function1<? super Integer, Unit> function1, MutableState<BookReaderPageState> mutableState) {
        super(1);
        this.onPageChanged = (Function1<Integer, Unit>) function1;
        this.pageState = mutableState;
    }

    @Override
    public final Object invoke(Object stateArg) {
        BookReaderPageState bookReaderPageState = (BookReaderPageState) stateArg;
        Intrinsics.f(bookReaderPageState, "it");
        // This order means the shared page state is already updated before onPageChanged is
        // called.
        BookReaderKt.updatePageState(this.pageState, bookReaderPageState);
        this.onPageChanged.invoke(bookReaderPageState.getSelectedPosition());
        return Unit.INSTANCE;
    }
}
