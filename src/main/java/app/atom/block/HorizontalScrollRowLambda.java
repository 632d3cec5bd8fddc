/*
 * Fills a horizontally scrolling list with one entry per item of a
 * HorizontalScrollBlockViewBlueprint content. On each invocation it reads the current item list
 * and builds three helpers from it. One gives keys through HorizontalScrollItemKeyLambda, one
 * gives content types, and one renders each item with the captured content, blueprint, item
 * content function and visibility state. The item count and all three helpers go to a single
 * lazyListScope.b call.
 */
package app.atom.block;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.i1_2;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$1;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$2;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$3;

import xl.k;
import xl.m_2;

import z0.g0_2;

/**
 * The captured values are handed unchanged to every item's factory, so all items share one
 * visibleState.
 */
public final class HorizontalScrollRowLambda extends m_2 implements Function1 {
    public final HorizontalScrollBlockViewBlueprint.Content content;
    public final HorizontalScrollBlockViewBlueprint blueprint;
    public final wl.o_2<ViewBlueprint, y1.f_2, l1.j_2, Integer, Unit> itemContent;
    public final i1_2<Boolean> visibleState;

    public HorizontalScrollRowLambda(HorizontalScrollBlockViewBlueprint.Content content, HorizontalScrollBlockViewBlueprint blueprint, wl.o_2<? super ViewBlueprint, ? super y1.f_2, ? super l1.j_2, ? super Integer, Unit> itemContent, i1_2<Boolean> visibleState) {
        super(1);
        this.content = content;
        this.blueprint = blueprint;
        this.itemContent = (wl.o_2<ViewBlueprint, y1.f_2, l1.j_2, Integer, Unit>) itemContent;
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        g0_2 lazyListScope = (g0_2) obj;
        k.f(lazyListScope, "$this$LazyRow");
        // The list is fetched once per invocation, and that same instance goes to every helper, so
        // the count and the helpers refer to one list.
        List<HorizontalScrollBlockViewBlueprint.Item> items = this.content.getItems();
        HorizontalScrollItemKeyLambda instance = HorizontalScrollItemKeyLambda.instance;
        HorizontalScrollBlockViewBlueprint.Content content = this.content;
        HorizontalScrollBlockViewBlueprint blueprint = this.blueprint;
        wl.o_2<ViewBlueprint, y1.f_2, l1.j_2, Integer, Unit> itemContent = this.itemContent;
        i1_2<Boolean> visibleState = this.visibleState;
        // An empty list gives a size of 0, and the helpers are still created and handed over.
        int size = items.size();
        HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$1 keyFactory = instance != null ? new HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$1(instance, items) : null;
        HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$2 contentTypeFactory = new HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$2(items);
        HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$3 itemFactory = new HorizontalScrollKt$InnerHorizontalScroll$1$2$1$invoke$$inlined$itemsIndexed$default$3(items, content, blueprint, itemContent, visibleState);
        // The item factory is wrapped in a t1.a_2, together with a fixed int and true, before it
        // is passed on.
        lazyListScope.b(size, keyFactory, contentTypeFactory, new t1.a_2(-1091073711, itemFactory, true));
        return Unit.INSTANCE;
    }
}
