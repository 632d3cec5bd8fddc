/*
 * A suspending function object taking a value and a continuation. Each call makes a new instance
 * that holds the value as its creator. That instance passes the creator, with the activity, to
 * NavigationBarCustomizeCollector, and returns the suspension marker if that call suspends, or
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
@DebugMetadata(c = "li.yapp.sdk.core.presentation.view.YLMainActivity$observeFragmentActionBarCustomize$1", f = "YLMainActivity.kt", l = {}, m = "invokeSuspend")
public final class ActionBarCustomizeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final YLMainActivity activity;
    public Function2 creator;
    // Resume point: 0 on the first run, 1 once the forwarded call has suspended.
    public int label;
    public ActionBarCustomizeCollector(
            final YLMainActivity activity,
            final Continuation<? super ActionBarCustomizeCollector> continuation
    ) {
        // Arity 2: the emitted value and the continuation.
        super(2, (Continuation) continuation);
        this.activity = activity;
    }
    @Override
    final public Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        // Each emission gets a fresh instance carrying its own creator, so concurrent runs share
        // no state.
        ActionBarCustomizeCollector instance = new ActionBarCustomizeCollector(activity, (Continuation<? super ActionBarCustomizeCollector>)continuation);
        instance.creator = (Function2)value;
        return (Continuation<Unit>)(Continuation<?>)instance;
    }
    @Override
    final public Object invoke(final Object value, final Object continuation) {
        // The receiver only supplies the activity; the work runs on the fresh instance that create
        // returns.
        return ((ActionBarCustomizeCollector)(Object)create(value, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    final public Object invokeSuspend(final Object $result) {
        final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0: {
                // Rethrows a failure passed in at the start.
                ResultKt.throwOnFailure($result);
                label = 1;
                // The content screen's bar creator goes to the navigation bar, which builds the bar
                // from it or restores the app's own.
                if (new NavigationBarCustomizeCollector(activity).invoke(creator, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1: {
                // Reached after the forwarded call suspended and resumed: a failure is rethrown,
                // otherwise the run ends with Unit.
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
