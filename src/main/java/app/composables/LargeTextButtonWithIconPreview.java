/*
 * Replays TestLargeTextButtonWithIcon from BasicTextButtonKt against a given Composer, carrying
 * only the change mask captured at construction.
 */
package app.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import compose.ChangedFlags;
import internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.BasicTextButtonKt;
import runtime.Composer;

public final class LargeTextButtonWithIconPreview extends Lambda implements Function2 {
    public final int $changed;

    public LargeTextButtonWithIconPreview(final int changed) {
        super(2);
        this.$changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The change mask gets bit 0 set before normalisation, so 0 becomes 1 and 2 becomes 3; a
        // first argument that is not a Composer fails the cast.
        BasicTextButtonKt._access$TestLargeTextButtonWithIcon(composer, ChangedFlags.updateChangedFlags(this.$changed | 0x1));
        return Unit.INSTANCE;
    }
}
