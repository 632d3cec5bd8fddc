/*
 * Click handler for a no-login button: each invoke sends one LinkAction event, built from the held
 * button, to the held AtomInterface and returns Unit.
 */
package pointcard.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

public final class NoLoginButtonClickLambda extends kotlin.jvm.internal.Lambda implements Function0 {
    public final AtomInterface $atomInterface;
    public final PointCardBlockViewBlueprint.Item.NoLogin.Button $button;

    public NoLoginButtonClickLambda(AtomInterface atomInterface, PointCardBlockViewBlueprint.Item.NoLogin.Button button) {
        super(0);
        this.$atomInterface = atomInterface;
        this.$button = button;
    }

    @Override
    public final Object invoke() {
        AtomInterface atomInterface = this.$atomInterface;
        // The event carries the button's action together with its action analytics, so the handler
        // sends no tracking data of its own.
        AtomInterface.Event.LinkAction linkAction = new AtomInterface.Event.LinkAction(this.$button.getAction(), this.$button.getActionAnalytics());
        atomInterface.event(linkAction);
        return Unit.INSTANCE;
    }
}
