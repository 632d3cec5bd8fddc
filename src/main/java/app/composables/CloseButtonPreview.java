/*
 * Captures every argument of one CloseButton call so the composable can be run again with a fresh
 * Composer. invoke casts its first argument to Composer and forwards the stored modifier, tint,
 * background, click handler and both flag masks to CloseButtonKt.
 */
package app.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import compose.ChangedFlags;
import internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.CloseButtonKt;
import runtime.Composer;
import ui.Modifier;

public final class CloseButtonPreview extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final long $imageTint;
    public final long $background;
    public final Function0<Unit> $onClick;
    public final int $$changed;
    public final int $$default;

    public CloseButtonPreview(final Modifier modifier, final long imageTint, final long background, final Function0<Unit> onClick, final int changed, final int defaults) {
        super(2);
        this.$modifier = modifier;
        this.$imageTint = imageTint;
        this.$background = background;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Bit 0 is set on the stored change mask before ChangedFlags normalises it, so a stored
        // 0b0110 goes in as 0b0111; the default mask passes through untouched.
        CloseButtonKt._access$CloseButton_eopBjH0(this.$modifier, this.$imageTint, this.$background, this.$onClick, composer, ChangedFlags.updateChangedFlags(this.$$changed | 0x1), this.$$default);
        return Unit.INSTANCE;
    }
}
