/*
 * Mirror of the height variant with the axes swapped: a reference page is scaled to the given
 * height, its width is multiplied by that scale, and the leftover is taken from the target width.
 * Only a positive leftover is passed, together with the height, to d_2.d. Image-list books use
 * c0_2.K of the page data and PDF books use the last page's size. Other BookPagesData subtypes
 * throw NoWhenBranchMatchedException, and the flag test with composer.r() can lead to composer.w()
 * instead.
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

public final class BookPagesWidthSpacer extends xl.Lambda implements wl.n_2 {
    public final BookPagesData pagesData;
    /**
     * Target height; the reference page is scaled so its height equals this value.
     */
    public final float height;
    /**
     * Total width to fill; only what the scaled page leaves uncovered is passed on.
     */
    public final float width;

    public BookPagesWidthSpacer(BookPagesData bookPagesData, float height, float width) {
        super(3);
        this.pagesData = bookPagesData;
        this.height = height;
        this.width = width;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        float scale;
        int pageWidth;
        z0.b_2 scope = (z0.b_2) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.f(scope, "$this$item");
        if ((changed & 81) != 16 || !composer.r()) {
            BookPagesData bookPagesData = this.pagesData;
            boolean isImageList = bookPagesData instanceof BookImageListPagesData;
            float height = this.height;
            if (isImageList) {
                BookImageListPagesData bookImageListPagesData = (BookImageListPagesData) bookPagesData;
                // Float division, so a reference height of 0 makes the scale infinite rather than
                // throwing.
                scale = height / c0_2.K(bookImageListPagesData.getPageData()).getHeight();
                pageWidth = c0_2.K(bookImageListPagesData.getPageData()).getWidth();
            } else if (bookPagesData instanceof BookPdfPagesData) {
                // The last page, index pageCount - 1, stands for the whole PDF, even when earlier
                // pages differ in size.
                Size pageSize = ((BookPdfPagesData) bookPagesData).getPageSize(bookPagesData.getPageCount() - 1);
                scale = height / pageSize.getHeight();
                pageWidth = pageSize.getWidth();
            } else {
                throw new jl.NoWhenBranchMatchedException();
            }
            // Fills the width the scaled page leaves free
            float scaledWidth = scale * pageWidth;
            float remaining = this.width - scaledWidth;
            // A zero or negative leftover skips the call, so a page as wide as or wider than the
            // target adds nothing.
            if (remaining > 0.0f) {
                androidx.collection.d_2.d(androidx.compose.foundation.layout.h_2.q(androidx.compose.foundation.layout.h_2.g(y1.Modifier.Companion.b, height), remaining), composer);
            }
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }
}
