package li.yapp.sdk.features.ebook.presentation.view.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

/**
 * Zero-argument callback that switches the captured view model to the
 * BookReaderScreenType.GRID_LIST screen on every invocation. It never touches the selected page,
 * so returning to the reader keeps whatever page was set before.
 */
public final class BookReaderShowGridAction extends xl.Lambda implements Function0 {
    public final BookReaderViewModel viewModel;

    public BookReaderShowGridAction(BookReaderViewModel bookReaderViewModel) {
        super(0);
        this.viewModel = bookReaderViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.updateScreen(BookReaderScreenType.GRID_LIST);
        return Unit.INSTANCE;
    }
}
