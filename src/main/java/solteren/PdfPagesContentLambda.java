/*
 * Captures the PDF pages data, a page index, the canvas width and height in pixels, and change
 * flags. This lets a composer re-invoke the reader's PdfContent composable with identical inputs.
 */
package solteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composeruntime.ComposerRef;

import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderKt;

import composeutil.ChangedFlags;

import kotlinjvm.LambdaBase;

public final class PdfPagesContentLambda extends LambdaBase implements Function2 {
    public final BookPdfPagesData $pdfData;
    public final int $index;
    public final float $canvasWidthPx;
    public final float $canvasHeightPx;
    public final int $$changed;

    public PdfPagesContentLambda(BookPdfPagesData bookPdfPagesData, int index, float canvasWidthPx, float canvasHeightPx, int changed) {
        super(2);
        this.$pdfData = bookPdfPagesData;
        this.$index = index;
        this.$canvasWidthPx = canvasWidthPx;
        this.$canvasHeightPx = canvasHeightPx;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerRef composer = (ComposerRef) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the captured flags before ChangedFlags.update. The composable gets that
        // result plus the width and height exactly as they were captured.
        int updatedFlags = ChangedFlags.update(this.$$changed | 1);
        BookReaderKt._access$PdfContent_T43hY1o(this.$pdfData, this.$index, this.$canvasWidthPx, this.$canvasHeightPx, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
