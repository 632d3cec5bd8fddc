/*
 * Callback that takes a tab index as a Number and selects that tab on the bar, with a flag saying
 * whether it is the last tab.
 */
package li.yapp.sdk.core.presentation.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabSelectionHandler extends Lambda implements Function1 {
    public final YLTabBar bar;
    public final boolean checkLast;

    public TabSelectionHandler(
            final boolean checkLast,
            final YLTabBar bar
    ) {
        super(1);

        this.checkLast = checkLast;
        this.bar = bar;
    }

    @Override
    final public Object invoke(final Object index) {
        final int position = ((Number)index).intValue();
        // The last tab is flagged only when checkLast is set
        final boolean isLast = (
                checkLast && (bar.items.size() - 1 == position));

        // With four items, position 3 gives isLast true only when checkLast is true, and position
        // 1 always gives false.
        bar.select(position, isLast);
        return Unit.INSTANCE;
    }
}
