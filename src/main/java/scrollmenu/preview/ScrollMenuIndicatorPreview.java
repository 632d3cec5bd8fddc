/*
 * Compose lambda that calls the TestIndicator preview again with the Composer it receives. The
 * second argument is read as a Number and otherwise ignored.
 */
package scrollmenu.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l1.Composer;

import li.yapp.sdk.features.scrollmenu.presentation.view.composable.ScrollMenuBarKt;

import xl.Lambda;

/**
 * Recomposes the indicator preview with the captured changed flags.
 */
public final class ScrollMenuIndicatorPreview extends Lambda implements Function2 {
    public final int flags;

    public ScrollMenuIndicatorPreview(int flags) {
        super(2);
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer stack = (Composer) p1;
        ((Number) p2).intValue();
        // The captured flags get their lowest bit set before going through aj.a_2.y.
        ScrollMenuBarKt._access$TestIndicator(stack, aj.a_2.y(flags | 1));
        return Unit.INSTANCE;
    }
}
