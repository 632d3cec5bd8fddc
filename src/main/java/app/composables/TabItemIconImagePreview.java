/*
 * Keeps one tab item blueprint and a change mask so TabItemKt's IconImage can be recomposed later
 * with the Composer that invoke receives.
 */
package app.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import compose.ChangedFlags;
import internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.TabItemKt;
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint;
import runtime.Composer;

public final class TabItemIconImagePreview extends Lambda implements Function2 {
    public final TabItemBluePrint $blueprint;
    public final int $$changed;

    public TabItemIconImagePreview(final TabItemBluePrint blueprint, final int changed) {
        super(2);
        this.$blueprint = blueprint;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The blueprint is forwarded unchanged; only the mask is altered, gaining bit 0 so 12
        // becomes 13, before updateChangedFlags.
        TabItemKt._access$IconImage(this.$blueprint, composer, ChangedFlags.updateChangedFlags(this.$$changed | 0x1));
        return Unit.INSTANCE;
    }
}
