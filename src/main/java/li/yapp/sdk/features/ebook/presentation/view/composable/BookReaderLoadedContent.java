/*
 * Composable wrapper that, when rendered, calls the captured four-argument content with the Loaded
 * state, the page index fixed at construction and the composer, always passing 0 as flags.
 * BookGridItemContent creates one per grid item, so each instance serves exactly one index.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l1.Composer;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class BookReaderLoadedContent extends xl.Lambda implements Function2 {
    public final wl.o_2<BookReaderViewModel.State.Loaded, Integer, Composer, Integer, Unit> content;
    public final BookReaderViewModel.State.Loaded loaded;
    /**
     * Fixed per instance; every recomposition of this wrapper hands content the same index.
     */
    public final int index;

    public BookReaderLoadedContent(wl.o_2<? super BookReaderViewModel.State.Loaded, ? super Integer, ? super Composer, ? super Integer, Unit> content, BookReaderViewModel.State.Loaded loaded, int index) {
        super(2);
        this.content = (wl.o_2<BookReaderViewModel.State.Loaded, Integer, Composer, Integer, Unit>) content;
        this.loaded = loaded;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips the body when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.r()) {
            // The flags passed on are always 0, whatever arrived in changedArg.
            this.content.invoke(this.loaded, Integer.valueOf(this.index), composer, 0);
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }
}
