/*
 * Replays PreviewErrorScreen with a supplied Composer, keeping only the change mask captured at
 * construction.
 */
package app.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import compose.ChangedFlags;
import internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.ErrorScreenKt;
import runtime.Composer;

public final class ErrorScreenPreview extends Lambda implements Function2 {
    public final int $changed;

    public ErrorScreenPreview(final int changed) {
        super(2);
        this.$changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The first invoke argument must be a Composer or the cast throws; the mask gets bit 0
        // set, so 4 becomes 5, before updateChangedFlags.
        ErrorScreenKt._access$PreviewErrorScreen(composer, ChangedFlags.updateChangedFlags(this.$changed | 0x1));
        return Unit.INSTANCE;
    }
}
