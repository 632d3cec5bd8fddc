package li.yapp.sdk.features.ebook.presentation.view.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.g1_2;

/**
 * One-argument callback that unboxes the page number it receives and passes it, with the captured
 * selected-page state, to BookReaderScreenKt.selectPage. It does not change the screen type.
 */
public final class BookReaderScreenPageSelected extends xl.Lambda implements Function1 {
    public final g1_2 selectedPageState;

    public BookReaderScreenPageSelected(g1_2 selectedPageState) {
        super(1);
        this.selectedPageState = selectedPageState;
    }

    @Override
    public final Object invoke(Object pageArg) {
        // Accepts any Number; a fractional value is truncated by intValue, e.g. 2.7 selects page
        // 2.
        BookReaderScreenKt.selectPage(this.selectedPageState, ((Number) pageArg).intValue());
        return Unit.INSTANCE;
    }
}
