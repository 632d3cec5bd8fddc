/*
 * Supplies the body of a lazy column listing route items: invoke receives the LazyListScope and
 * registers one item per element of the captured list. Each row's content is built by a helper
 * holding the list, modifier, colours and click handler, and a second helper gives each row's
 * content type.
 */
package app.composables;

import java.util.List;

import internal.Intrinsics;
import internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lambda.KeyedComposableLambda;

import lazy.LazyListScope;

import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt$MoreList$1$invoke$$inlined$items$default$1;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt$MoreList$1$invoke$$inlined$items$default$3;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt$MoreList$1$invoke$$inlined$items$default$4;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliColors;
import li.yapp.sdk.model.YLRouteitem;

import ui.Modifier;

public final class MoreListContent extends Lambda implements Function1 {
    public final List<YLRouteitem> $routeItems;
    public final Modifier $modifier;
    public final YappliColors $colors;
    public final Function1<YLRouteitem, Unit> $onItemClick;

    public MoreListContent(final List<YLRouteitem> routeItems, final Modifier modifier, final YappliColors colors, final Function1<? super YLRouteitem, Unit> onItemClick) {
        super(1);
        this.$routeItems = routeItems;
        this.$modifier = modifier;
        this.$colors = colors;
        this.$onItemClick = (Function1<YLRouteitem, Unit>) onItemClick;
    }

    @Override
    public final Object invoke(final Object scopeArg) {
        final LazyListScope scope = (LazyListScope) scopeArg;
        // A null scope fails here with a message naming the receiver $this$LazyColumn, before the
        // list is touched.
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        List<YLRouteitem> items = this.$routeItems;
        // The count is read once per invoke, so an empty list registers zero items and the row
        // count matches the list's size at this moment.
        int size = items.size();
        final MoreScreenKt$MoreList$1$invoke$$inlined$items$default$1 defaultContentType = MoreScreenKt$MoreList$1$invoke$$inlined$items$default$1.INSTANCE;
        MoreScreenKt$MoreList$1$invoke$$inlined$items$default$3 itemType = new MoreScreenKt$MoreList$1$invoke$$inlined$items$default$3(defaultContentType, items);
        Function1<YLRouteitem, Unit> onItemClick = this.$onItemClick;
        Modifier modifier = this.$modifier;
        YappliColors colors = this.$colors;
        MoreScreenKt$MoreList$1$invoke$$inlined$items$default$4 property1 = new MoreScreenKt$MoreList$1$invoke$$inlined$items$default$4(items, modifier, colors, onItemClick);
        // A null key is passed, and the row content is wrapped in a KeyedComposableLambda around
        // the helper built above.
        scope.items(size, null, itemType, new KeyedComposableLambda(-632812321, property1, true));
        return Unit.INSTANCE;
    }
}
