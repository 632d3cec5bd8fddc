/*
 * Captures an image page, its index and change flags so that a composer passed as the first
 * argument can re-run the list's ImageContent composable with the same inputs.
 */
package solteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composeruntime.ComposerRef;

import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;

import composeutil.ChangedFlags;

import kotlinjvm.LambdaBase;

public final class ImageContentLambda extends LambdaBase implements Function2 {
    public final BookImageListPagesData.PageData $page;
    public final int $pageIndex;
    public final int $$changed;

    public ImageContentLambda(BookImageListPagesData.PageData pageData, int pageIndex, int changed) {
        super(2);
        this.$page = pageData;
        this.$pageIndex = pageIndex;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerRef composer = (ComposerRef) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set in the captured flags before they pass through ChangedFlags.update, and the
        // composable receives that result, not the raw captured value.
        int updatedFlags = ChangedFlags.update(this.$$changed | 1);
        BookListKt._access$ImageContent(this.$page, this.$pageIndex, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
