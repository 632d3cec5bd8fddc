/*
 * One-argument callback that takes a packed long from an m3.l_2 argument. Only when the page index
 * read from indexState equals this item's index does it store the upper 32 bits into sizeState
 * through BookThumbnailKt.setPageIndex. For every other item the value is dropped.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.f1_2;
import l1.g1_2;

public final class BookThumbnailPositionAction extends xl.Lambda implements Function1 {
    /**
     * The item this callback belongs to; it is compared against indexState on each call.
     */
    public final int index;
    public final g1_2 indexState;
    public final f1_2 sizeState;

    public BookThumbnailPositionAction(int index, g1_2 indexState, f1_2 sizeState) {
        super(1);
        this.index = index;
        this.indexState = indexState;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object sizeArg) {
        long packedValue = ((m3.l_2) sizeArg).a;
        if (BookThumbnailKt.getPageIndex(this.indexState) == this.index) {
            // The upper 32 bits of the packed value hold the first component
            BookThumbnailKt.setPageIndex(this.sizeState, (int) (packedValue >> 32));
        }
        return Unit.INSTANCE;
    }
}
