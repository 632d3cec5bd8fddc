/*
 * Maps a pager page number to the carousel item for that page. It does this with
 * CarouselKt.pagePositionToItemPosition, using a page offset captured at construction and the
 * current item count.
 */
package app.atom.block;

import java.util.List;

import kotlin.jvm.functions.Function1;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;

import kotlin.jvm.internal.Lambda;

public final class CarouselItemLookupLambda extends Lambda implements Function1 {
    public final CarouselBlockViewBlueprint.Content content;
    /**
     * The offset is fixed for the life of this function and is passed unchanged on every lookup.
     */
    public final int pageOffset;

    public CarouselItemLookupLambda(CarouselBlockViewBlueprint.Content content, int pageOffset) {
        super(1);
        this.content = content;
        this.pageOffset = pageOffset;
    }

    /**
     * The argument must be a Number, and its int value is the page index. getItems() is read again
     * to get the size, and the position returned must fall inside that list, or List.get throws.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object page) {
        int pageIndex = ((Number) page).intValue();
        CarouselBlockViewBlueprint.Content content = this.content;
        List<ViewBlueprint> items = content.getItems();
        return items.get(CarouselKt.pagePositionToItemPosition(pageIndex, this.pageOffset, content.getItems().size()));
    }
}
