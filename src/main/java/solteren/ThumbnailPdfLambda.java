/*
 * Captures a PDF page, a scale, a platform Size and change flags. The thumbnail's PdfContent
 * composable can then be re-run with the composer given as the first argument.
 */
package solteren;

import android.util.Size;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composeruntime.ComposerRef;

import li.yapp.sdk.features.ebook.domain.entity.PdfPages;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookThumbnailKt;

import composeutil.ChangedFlags;

import kotlinjvm.LambdaBase;

public final class ThumbnailPdfLambda extends LambdaBase implements Function2 {
    public final PdfPages.Page $page;
    public final float $scale;
    public final Size $size;
    public final int $$changed;

    public ThumbnailPdfLambda(PdfPages.Page page, float scale, Size size, int changed) {
        super(2);
        this.$page = page;
        this.$scale = scale;
        this.$size = size;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerRef composer = (ComposerRef) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the captured flags before ChangedFlags.update, and the result follows
        // the page, scale and size into the composable.
        int updatedFlags = ChangedFlags.update(this.$$changed | 1);
        float scale = this.$scale;
        Size size = this.$size;
        BookThumbnailKt._access$PdfContent_rAjV9yQ(this.$page, scale, size, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
