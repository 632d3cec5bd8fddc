/*
 * Stores the arguments of one MoreList call, namely modifier, route item list, item click handler
 * and change mask, so MoreScreenKt's MoreList can be run again with the Composer that invoke
 * receives.
 */
package app.composables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import compose.ChangedFlags;
import internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.model.YLRouteitem;
import runtime.Composer;
import ui.Modifier;

public final class MoreListPreview extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final List<YLRouteitem> $routeItems;
    public final Function1<YLRouteitem, Unit> $onItemClick;
    public final int $$changed;

    public MoreListPreview(final Modifier modifier, final List<YLRouteitem> routeItems, final Function1<? super YLRouteitem, Unit> onItemClick, final int changed) {
        super(2);
        this.$modifier = modifier;
        this.$routeItems = routeItems;
        // The wildcard type ? super YLRouteitem is cast to Function1<YLRouteitem, Unit>; since the
        // handler accepts any supertype of YLRouteitem, passing a YLRouteitem to it still works.
        this.$onItemClick = (Function1<YLRouteitem, Unit>) onItemClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        MoreScreenKt._access$MoreList(this.$modifier, this.$routeItems, this.$onItemClick, composer, ChangedFlags.updateChangedFlags(this.$$changed | 0x1));
        return Unit.INSTANCE;
    }
}
