/*
 * Holds a no-argument callback that, when invoked, forwards a close-button click from
 * YLNotificationDialogFragment to that fragment's view model.
 */
package li.yapp.sdk.features.notification.presentaion.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CloseButtonClickAction extends Lambda implements Function0 {
    public final YLNotificationDialogFragment this$0;

    public CloseButtonClickAction(YLNotificationDialogFragment fragment) {
        super(0);
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke() {
        this.this$0.getViewModel().onClickCloseButton();
        // Unit is returned to satisfy Function0's Object result, so callers receive no meaningful
        // value.
        return Unit.INSTANCE;
    }
}
