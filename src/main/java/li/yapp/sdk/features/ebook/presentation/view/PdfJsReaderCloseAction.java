/*
 * Zero-argument callback that finishes the captured YLPdfJsReaderActivity each time it is invoked,
 * then returns Unit.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PdfJsReaderCloseAction extends Lambda implements Function0 {
    /**
     * Activity finished by every invocation; a second call calls finish() again on the same
     * instance.
     */
    public final YLPdfJsReaderActivity activity;

    public PdfJsReaderCloseAction(YLPdfJsReaderActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
