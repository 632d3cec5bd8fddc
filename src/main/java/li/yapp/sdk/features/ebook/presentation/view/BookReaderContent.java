/*
 * Composable body for a YLBookReaderActivity: each call either renders BookReaderScreen with the
 * activity's view model and a new BookReaderActivityAction bound to the same activity, or calls
 * composer.w() instead. The choice rests on the change flags and composer.r(). For example, flags
 * 2 give 2 & 11 = 2 and reach the r() check, while flags 0 or 3 always render.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l1.Composer;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;

import xl.Lambda;

public final class BookReaderContent extends Lambda implements Function2 {
    /**
     * The one activity that both the view model lookup and the new action are built from, so the
     * two always refer to the same screen.
     */
    public final YLBookReaderActivity activity;

    public BookReaderContent(YLBookReaderActivity yLBookReaderActivity) {
        super(2);
        this.activity = yLBookReaderActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips the body when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.r()) {
            // A new BookReaderActivityAction is built on every render, and the flag argument 8 is
            // passed as a fixed value.
            BookReaderScreenKt.BookReaderScreen(YLBookReaderActivity._access$getViewModel(this.activity), new BookReaderActivityAction(this.activity), composer, 8);
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }
}
