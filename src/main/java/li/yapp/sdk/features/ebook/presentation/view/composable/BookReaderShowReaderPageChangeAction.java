package li.yapp.sdk.features.ebook.presentation.view.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.g1_2;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

/**
 * One-argument callback that selects the received page through BookReaderScreenKt.selectPage and
 * then switches the captured view model to BookReaderScreenType.READER. It does the same two steps
 * as BookReaderShowReaderPageAction.
 */
public final class BookReaderShowReaderPageChangeAction extends xl.Lambda implements Function1 {
    public final BookReaderViewModel viewModel;
    public final g1_2 selectedPageState;

    public BookReaderShowReaderPageChangeAction(BookReaderViewModel bookReaderViewModel, g1_2 selectedPageState) {
        super(1);
        this.viewModel = bookReaderViewModel;
        this.selectedPageState = selectedPageState;
    }

    @Override
    public final Object invoke(Object pageArg) {
        // Page selection comes first, so the state already holds the new page when updateScreen
        // runs; intValue truncates any fraction.
        BookReaderScreenKt.selectPage(this.selectedPageState, ((Number) pageArg).intValue());
        this.viewModel.updateScreen(BookReaderScreenType.READER);
        return Unit.INSTANCE;
    }
}
