/*
 * Captures thumbnail page data, a page index, an image width in pixels and change flags. The
 * thumbnail's ImageContent composable can then be re-run with the composer given as the first
 * argument.
 */
package solteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composeruntime.ComposerRef;

import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookThumbnailKt;

import composeutil.ChangedFlags;

import kotlinjvm.LambdaBase;

public final class ThumbnailImageLambda extends LambdaBase implements Function2 {
    public final BookImageListPagesData.PageData $pageThumbnailData;
    public final int $pageIndex;
    public final float $imageWidthPx;
    public final int $$changed;

    public ThumbnailImageLambda(BookImageListPagesData.PageData pageData, int pageIndex, float imageWidthPx, int changed) {
        super(2);
        this.$pageThumbnailData = pageData;
        this.$pageIndex = pageIndex;
        this.$imageWidthPx = imageWidthPx;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerRef composer = (ComposerRef) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the captured flags before ChangedFlags.update, and the composable
        // receives the updated flags after the page data, index and width.
        int updatedFlags = ChangedFlags.update(this.$$changed | 1);
        BookThumbnailKt._access$ImageContent_TDGSqEk(this.$pageThumbnailData, this.$pageIndex, this.$imageWidthPx, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
