/*
 * A suspending function object taking a value and a continuation. Each call makes a new instance
 * that holds the value as a Boolean. That instance passes the Boolean, with the root fragment, to
 * MapEntryIteratorKt.MapEntryIterator, and returns the suspension marker if that call suspends, or
 * Unit once it completes.
 */
package li.yapp.sdk.core.presentation.view;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The metadata gives the function and file names that coroutine stack traces and debuggers report
 * for this object.
 */
@DebugMetadata(c = "li.yapp.sdk.core.presentation.view.YLRootFragment$observeScrollMenuCustomize$1", f = "YLRootFragment.kt", l = {}, m = "invokeSuspend")
public final class ScrollMenuCustomizeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final YLRootFragment fragment;
    // create unboxes this from the value, so a null value fails there with a NullPointerException.
    public boolean enabled;
    // Resume point: 0 on the first run, 1 once the forwarded call has suspended.
    public int label;
    public ScrollMenuCustomizeCollector(
            final YLRootFragment fragment,
            final Continuation<? super ScrollMenuCustomizeCollector> continuation
    ) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }
    @Override
    final public Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        // Each emission gets a fresh instance carrying its own value; value must be a Boolean.
        ScrollMenuCustomizeCollector instance = new ScrollMenuCustomizeCollector(fragment, (Continuation<? super ScrollMenuCustomizeCollector>)continuation);
        instance.enabled = (boolean)value;
        return (Continuation<Unit>)(Continuation<?>)instance;
    }
    @Override
    final public Object invoke(final Object value, final Object continuation) {
        // The receiver only supplies the fragment; the work runs on the fresh instance that create
        // returns.
        return ((ScrollMenuCustomizeCollector)(Object)create(value, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    final public Object invokeSuspend(final Object $result) {
        final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0: {
                // Rethrows a failure passed in at the start.
                ResultKt.throwOnFailure($result);
                label = 1;
                // The content screen's swipe setting goes to the root fragment's flow.
                if (MapEntryIteratorKt.MapEntryIterator(fragment, enabled, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1: {
                // Reached after the forwarded call suspended and resumed; a failure is rethrown
                // here.
                ResultKt.throwOnFailure($result);
                break;
            }
            default:
                // Only labels 0 and 1 exist, so any other value is rejected.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
