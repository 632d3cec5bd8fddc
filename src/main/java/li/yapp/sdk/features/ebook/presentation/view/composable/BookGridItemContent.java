/*
 * Per-index builder for thumbnail grid items. For each index it wraps the shared Loaded state, the
 * index and the caller's content into a BookReaderLoadedContent, and passes that to
 * ThumbnailItemContainer. Alongside it go the page count, the first image's aspect ratio and the
 * page-selection callback. If the caller left the index's change bits unset, they are filled from
 * composer.h(index) first, and the resulting flags decide between rendering and composer.w().
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import a1.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.Composer;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

import xl.Intrinsics;

public final class BookGridItemContent extends xl.Lambda implements wl.o_2 {
    /**
     * Shared by every grid item; each index reads its page count and aspect ratio from this same
     * object.
     */
    public final BookReaderViewModel.State.Loaded loaded;
    public final Function1<Integer, Unit> onPageSelected;
    public final wl.o_2<BookReaderViewModel.State.Loaded, Integer, Composer, Integer, Unit> content;

    public BookGridItemContent(BookReaderViewModel.State.Loaded loaded, Function1<? super Integer, Unit> function1, wl.o_2<? super BookReaderViewModel.State.Loaded, ? super Integer, ? super Composer, ? super Integer, Unit> content) {
        super(4);
        this.loaded = loaded;
        this.onPageSelected = (Function1<Integer, Unit>) function1;
        this.content = (wl.o_2<BookReaderViewModel.State.Loaded, Integer, Composer, Integer, Unit>) content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        v_2 scope = (v_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.f(scope, "$this$items");
        // Mask 112 covers bits 16, 32 and 64; when all are zero the caller gave no index flag, so
        // 32 or 16 is chosen from composer.h(index).
        if ((changed & 112) == 0) {
            changed |= composer.h(index) ? 32 : 16;
        }
        // Mask 721 keeps bits 1, 16, 64, 128 and 512; for example, flags 16 give 16 & 721 = 16,
        // not 144, so the item renders without consulting r().
        if ((changed & 721) == 144 && composer.r()) {
            composer.w();
        } else {
            BookReaderViewModel.State.Loaded loaded = this.loaded;
            // (changed >> 3) & 14 moves the index bits down, e.g. 32 becomes 4, and 0x6000 is ORed
            // in; the inner lambda is wrapped with t1.b_2.b under the fixed key -1637542609.
            BookGridListContainerKt.ThumbnailItemContainer(index, loaded.getPageData().getPageCount(), loaded.getFirstImageAspectRatio(), this.onPageSelected, t1.b_2.b(composer, -1637542609, new BookReaderLoadedContent(this.content, loaded, index)), composer, (changed >> 3) & 14 | 0x6000, 0);
        }
        return Unit.INSTANCE;
    }
}
