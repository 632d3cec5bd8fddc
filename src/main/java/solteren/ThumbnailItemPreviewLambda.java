/*
 * Captures change flags so that the ThumbnailItemPreview composable can be re-run with the
 * composer given as the first argument.
 */
package solteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composeruntime.ComposerRef;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookGridListContainerKt;

import composeutil.ChangedFlags;

import kotlinjvm.LambdaBase;

public final class ThumbnailItemPreviewLambda extends LambdaBase implements Function2 {
    public final int $$changed;

    public ThumbnailItemPreviewLambda(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerRef composer = (ComposerRef) obj;
        ((Number) obj2).intValue();
        // The captured flags are ORed with 1 and passed through ChangedFlags.update; the
        // composable receives only that result and the composer.
        int updatedFlags = ChangedFlags.update(this.$$changed | 1);
        BookGridListContainerKt._access$ThumbnailItemPreview(composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
