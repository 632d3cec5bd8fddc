/*
 * Binds one route item to a selection callback, turning a Function1 that takes a YLRouteitem into
 * a no-argument Function0.
 */
package app.composables;

import internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import li.yapp.sdk.model.YLRouteitem;

public final class RouteItemSelectAction extends Lambda implements Function0 {
    public final Function1<YLRouteitem, Unit> $onSelect;
    public final YLRouteitem $item;

    public RouteItemSelectAction(final Function1<? super YLRouteitem, Unit> onSelect, final YLRouteitem item) {
        super(0);
        this.$onSelect = (Function1<YLRouteitem, Unit>) onSelect;
        this.$item = item;
    }

    @Override
    public final Object invoke() {
        // Each invoke passes the same stored item, so repeated calls repeat the callback with it;
        // the callback's result is dropped in favour of Unit.
        this.$onSelect.invoke(this.$item);
        return Unit.INSTANCE;
    }
}
