/*
 * Captures the modifier, route item, click handler and change mask of one MoreItem call, then
 * replays MoreScreenKt's MoreItem with whatever Composer invoke receives.
 */
package app.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import compose.ChangedFlags;
import internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.model.YLRouteitem;
import runtime.Composer;
import ui.Modifier;

public final class MoreItemPreview extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final YLRouteitem $item;
    public final Function0<Unit> $onClick;
    public final int $$changed;

    public MoreItemPreview(final Modifier modifier, final YLRouteitem item, final Function0<Unit> onClick, final int changed) {
        super(2);
        this.$modifier = modifier;
        this.$item = item;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer)composerArg;

        ((Number)changedArg).intValue();
        // The three stored arguments pass through as given; only the mask is altered, gaining bit
        // 0 so 2 becomes 3, before updateChangedFlags. A first argument that is not a Composer
        // fails the cast.
        MoreScreenKt._access$MoreItem(this.$modifier, this.$item, this.$onClick, composer, ChangedFlags.updateChangedFlags(this.$$changed | 0x1));
        return Unit.INSTANCE;
    }
}
