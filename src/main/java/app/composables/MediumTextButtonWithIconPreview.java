/*
 * Replays TestMediumTextButtonWithIcon from BasicTextButtonKt with the Composer passed to invoke
 * and the change mask stored on construction.
 */
package app.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import compose.ChangedFlags;
import internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.BasicTextButtonKt;
import runtime.Composer;

public final class MediumTextButtonWithIconPreview extends Lambda implements Function2 {
    public final int $changed;

    public MediumTextButtonWithIconPreview(final int changed) {
        super(2);
        this.$changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Bit 0 is forced on in the captured mask, so 0 becomes 1, and the result goes through
        // updateChangedFlags before the call.
        BasicTextButtonKt._access$TestMediumTextButtonWithIcon(composer, ChangedFlags.updateChangedFlags(this.$changed | 0x1));
        return Unit.INSTANCE;
    }
}
