/*
 * Zero-argument callback that, on each invocation, builds a new BookReaderLaunchSuspendLambda from
 * the captured view model, callback and selected-page state and passes it with the captured
 * coroutine scope to po.e_2.b. The callback and selected page are not used here directly, only
 * handed on.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import l1.g1_2;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

import po.CoroutineScope;

public final class BookReaderLaunchAction extends xl.Lambda implements Function0 {
    public final CoroutineScope scope;
    public final BookReaderViewModel viewModel;
    public final Function0<Unit> callback;
    /**
     * The same selected-page state object is passed to every suspend lambda this action builds.
     */
    public final g1_2 selectedPageState;

    public BookReaderLaunchAction(CoroutineScope coroutineScope, BookReaderViewModel bookReaderViewModel, Function0<Unit> function0, g1_2 selectedPageState) {
        super(0);
        this.scope = coroutineScope;
        this.viewModel = bookReaderViewModel;
        this.callback = function0;
        this.selectedPageState = selectedPageState;
    }

    @Override
    public final Object invoke() {
        // The null, 0 and 3 arguments are fixed, and the suspend lambda's last argument is null; a
        // fresh lambda is built per call, so none is reused.
        po.e_2.b(this.scope, null, 0, new BookReaderLaunchSuspendLambda(this.viewModel, this.callback, this.selectedPageState, null), 3);
        return Unit.INSTANCE;
    }
}
