/*
 * Captures change flags so that the TestRowReader composable can be re-run with the composer given
 * as the first argument.
 */
package solteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composeruntime.ComposerRef;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

import composeutil.ChangedFlags;

import kotlinjvm.LambdaBase;

public final class TestRowReaderLambda extends LambdaBase implements Function2 {
    public final int $$changed;

    public TestRowReaderLambda(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerRef composer = (ComposerRef) obj;
        ((Number) obj2).intValue();
        // The captured flags get bit 0 set and pass through ChangedFlags.update; only the updated
        // value reaches the composable.
        int updatedFlags = ChangedFlags.update(this.$$changed | 1);
        BookReaderContainerKt._access$TestRowReader(composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
