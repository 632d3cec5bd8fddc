package li.yapp.sdk.features.ebook.presentation.view.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

/**
 * Zero-argument callback that switches the captured view model to the BookReaderScreenType.READER
 * screen on each invocation. It does not select a page; the two page-taking reader actions do both
 * steps.
 */
public final class BookReaderShowReaderAction extends xl.Lambda implements Function0 {
    public final BookReaderViewModel viewModel;

    public BookReaderShowReaderAction(BookReaderViewModel bookReaderViewModel) {
        super(0);
        this.viewModel = bookReaderViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.updateScreen(BookReaderScreenType.READER);
        return Unit.INSTANCE;
    }
}
