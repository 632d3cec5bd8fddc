/*
 * Captures the image pages data, a page index, the content width and height in pixels, and change
 * flags. The reader's ImageContent composable can then be re-run with the composer given as the
 * first argument.
 */
package solteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composeruntime.ComposerRef;

import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderKt;

import composeutil.ChangedFlags;

import kotlinjvm.LambdaBase;

public final class ImageContentReaderLambda extends LambdaBase implements Function2 {
    public final BookImageListPagesData $data;
    public final int $index;
    public final float $contentWidthPx;
    public final float $contentHeightPx;
    public final int $$changed;

    public ImageContentReaderLambda(BookImageListPagesData data, int index, float contentWidthPx, float contentHeightPx, int changed) {
        super(2);
        this.$data = data;
        this.$index = index;
        this.$contentWidthPx = contentWidthPx;
        this.$contentHeightPx = contentHeightPx;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerRef composer = (ComposerRef) obj;
        ((Number) obj2).intValue();
        // The captured flags are ORed with 1 and passed through ChangedFlags.update. The updated
        // value, together with the width and height in their captured order, goes to the
        // composable.
        int updatedFlags = ChangedFlags.update(this.$$changed | 1);
        BookReaderKt._access$ImageContent_T43hY1o(this.$data, this.$index, this.$contentWidthPx, this.$contentHeightPx, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
