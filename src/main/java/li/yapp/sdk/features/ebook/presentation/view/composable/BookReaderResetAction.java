package li.yapp.sdk.features.ebook.presentation.view.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

/**
 * Zero-argument callback bound to one BookReaderViewModel that calls its resetDownloadState on
 * every invocation. The constructor passes the view model, its class, and the method's name and
 * JVM signature to the j_2 base.
 */
public final class BookReaderResetAction extends xl.j_2 implements Function0 {
    public BookReaderResetAction(BookReaderViewModel bookReaderViewModel) {
        super(0, bookReaderViewModel, BookReaderViewModel.class, "resetDownloadState", "resetDownloadState()V");
    }

    @Override
    public final Object invoke() {
        ((BookReaderViewModel) this.e).resetDownloadState();
        return Unit.INSTANCE;
    }
}
