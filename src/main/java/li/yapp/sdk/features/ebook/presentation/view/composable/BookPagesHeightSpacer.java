/*
 * Computes how much height a reference page leaves unused once it is scaled to a given width. When
 * that leftover is positive, a modifier built from the width and the leftover is passed to d_2.d.
 * Image-list books take the reference page from c0_2.K of the page data, and PDF books use the
 * size of the last page. Any other BookPagesData subtype throws NoWhenBranchMatchedException, and
 * flags with (changed & 81) == 16 plus composer.r() lead to composer.w() instead.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import android.util.Size;

import kl.c0_2;

import kotlin.Unit;

import l1.Composer;

import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData;

import xl.Intrinsics;

public final class BookPagesHeightSpacer extends xl.Lambda implements wl.n_2 {
    public final BookPagesData pagesData;
    /**
     * Target width; the reference page is scaled so its width equals this value.
     */
    public final float width;
    /**
     * Total height to fill; only the part the scaled page does not cover is passed on.
     */
    public final float height;

    public BookPagesHeightSpacer(BookPagesData bookPagesData, float width, float height) {
        super(3);
        this.pagesData = bookPagesData;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        float scale;
        int pageHeight;
        z0.b_2 scope = (z0.b_2) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.f(scope, "$this$item");
        if ((changed & 81) != 16 || !composer.r()) {
            BookPagesData bookPagesData = this.pagesData;
            boolean isImageList = bookPagesData instanceof BookImageListPagesData;
            float width = this.width;
            if (isImageList) {
                BookImageListPagesData bookImageListPagesData = (BookImageListPagesData) bookPagesData;
                // The division is done in float, so a reference width of 0 yields an infinite
                // scale rather than throwing.
                scale = width / c0_2.K(bookImageListPagesData.getPageData()).getWidth();
                pageHeight = c0_2.K(bookImageListPagesData.getPageData()).getHeight();
            } else if (bookPagesData instanceof BookPdfPagesData) {
                // Index pageCount - 1 selects the last page, so a PDF with pages of different
                // sizes is measured by its final page only.
                Size pageSize = ((BookPdfPagesData) bookPagesData).getPageSize(bookPagesData.getPageCount() - 1);
                scale = width / pageSize.getWidth();
                pageHeight = pageSize.getHeight();
            } else {
                throw new jl.NoWhenBranchMatchedException();
            }
            // Fills the height the scaled page leaves free
            float scaledHeight = scale * pageHeight;
            float remaining = this.height - scaledHeight;
            // A zero or negative leftover skips the call, so when the page already fills or
            // overflows the height, nothing is emitted.
            if (remaining > 0.0f) {
                androidx.collection.d_2.d(androidx.compose.foundation.layout.h_2.g(androidx.compose.foundation.layout.h_2.q(y1.Modifier.Companion.b, width), remaining), composer);
            }
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }
}
