/*
 * Suspend lambda of five arguments. apply casts three of them to Number and one to Boolean, then
 * creates a fresh instance bound to the given continuation and runs its body with Unit as the
 * incoming result.
 */
package solteren;

import kotlin.Unit;

import kotlinbase.ResultSupport;
import kotlinbase.TodoError;

import kotlincontinuations.DebugInfo;
import kotlincontinuations.SuspendLambdaBase;

import kotlincoroutines.ContinuationRef;

import kotlinfunctions.FiveArgFunction;

import kotlinintrinsics.SuspendMarker;

@DebugInfo(c = "li.yapp.sdk.features.ebook.presentation.view.composable.BookThumbnailKt$TestThumbnail$thumbnailData$1", f = "BookThumbnail.kt", l = {}, m = "invokeSuspend")
public final class TestThumbnailSuspendFunction extends SuspendLambdaBase implements FiveArgFunction {
    public TestThumbnailSuspendFunction(ContinuationRef<? super TestThumbnailSuspendFunction> continuation) {
        // The arity 5 passed to the base matches the five parameters of apply, the last of which
        // is the continuation.
        super(5, (ContinuationRef) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before the rest of the body runs.
        ResultSupport.throwOnFailure(result);
        throw new TodoError(null, 1, null);
    }

    @Override
    public final Object apply(Object first, Object second, Object third, Object flag, Object continuation) {
        ((Number) first).intValue();
        ((Number) second).intValue();
        ((Number) third).intValue();
        ((Boolean) flag).booleanValue();
        ContinuationRef continuationRef = (ContinuationRef) continuation;
        new TestThumbnailSuspendFunction(continuationRef).invokeSuspend(Unit.INSTANCE);
        throw null;
    }
}
