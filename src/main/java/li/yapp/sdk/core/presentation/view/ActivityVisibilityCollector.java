/*
 * Coroutine body that takes a boolean visibility value and applies it to the main activity's
 * action bar. The instance built with a null continuation only serves as a template. invoke calls
 * create, which makes a fresh instance with the same activity, the given continuation and the
 * unboxed value. It then runs invokeSuspend on that copy, so each emitted value gets its own
 * instance and the template's visible field is never read.
 */
package li.yapp.sdk.core.presentation.view;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "li.yapp.sdk.core.presentation.view.YLMainActivity$observeFragmentActionBarCustomize$2", f = "YLMainActivity.kt", l = {}, m = "invokeSuspend")
public final class ActivityVisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final YLMainActivity activity;
    public boolean visible;

    public ActivityVisibilityCollector(
            final YLMainActivity activity,
            final Continuation<? super ActivityVisibilityCollector> continuation
    ) {
        super(2, (Continuation) continuation);

        this.activity = activity;
    }

    @Override
    final public Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        ActivityVisibilityCollector instance = new ActivityVisibilityCollector(activity, (Continuation<? super ActivityVisibilityCollector>)continuation);
        // The value is cast straight to boolean, so a null or non-Boolean argument throws here.
        instance.visible = (boolean)value;
        return (Continuation<Unit>)(Continuation<?>)instance;
    }

    @Override
    final public Object invoke(final Object value, final Object continuation) {
        return ((ActivityVisibilityCollector)(Object)create(((boolean)value), (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    final public Object invokeSuspend(final Object $result) {
        ResultKt.throwOnFailure($result);

        activity.updateActionBarVisibility(visible);
        return Unit.INSTANCE;
    }
}
