/*
 * One-argument callback for a BookReaderPageState. It stores the state into the captured
 * MutableState through BookReaderKt.updatePageState, and after that passes the state's selected
 * position to onPageChanged. Its body matches BookReaderPageChangeListener step for step.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.MutableState;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;

import xl.Intrinsics;

public final class BookReaderPageSelectListener extends xl.Lambda implements Function1 {
    public final Function1<Integer, Unit> onPageChanged;
    public final MutableState<BookReaderPageState> pageState;

    public BookReaderPageSelectListener(Function1<? super Integer, Unit> function1, MutableState<BookReaderPageState> mutableState) {
        super(1);
        this.onPageChanged = (Function1<Integer, Unit>) function1;
        this.pageState = mutableState;
    }

    @Override
    public final Object invoke(Object stateArg) {
        BookReaderPageState bookReaderPageState = (BookReaderPageState) stateArg;
        Intrinsics.f(bookReaderPageState, "it");
        BookReaderKt.updatePageState(this.pageState, bookReaderPageState);
        // Runs only after updatePageState returns, so a throw there skips the callback.
        this.onPageChanged.invoke(bookReaderPageState.getSelectedPosition());
        return Unit.INSTANCE;
    }
}
