/*
 * Captures a PDF page, its scale and change flags so that the list's PdfContent composable can be
 * re-run with the composer given as the first argument.
 */
package solteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composeruntime.ComposerRef;

import li.yapp.sdk.features.ebook.domain.entity.PdfPages;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;

import composeutil.ChangedFlags;

import kotlinjvm.LambdaBase;

public final class PdfContentLambda extends LambdaBase implements Function2 {
    public final PdfPages.Page $page;
    public final float $scale;
    public final int $$changed;

    public PdfContentLambda(PdfPages.Page page, float scale, int changed) {
        super(2);
        this.$page = page;
        this.$scale = scale;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerRef composer = (ComposerRef) obj;
        ((Number) obj2).intValue();
        // The captured flags get bit 0 set and go through ChangedFlags.update before the page and
        // scale are forwarded.
        int updatedFlags = ChangedFlags.update(this.$$changed | 1);
        BookListKt._access$PdfContent(this.$page, this.$scale, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
