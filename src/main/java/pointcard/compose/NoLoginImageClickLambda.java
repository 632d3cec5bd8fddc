/*
 * Click handler for a no-login image: each invoke wraps the image's action in a LinkAction and
 * sends it to the held AtomInterface.
 */
package pointcard.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

public final class NoLoginImageClickLambda extends kotlin.jvm.internal.Lambda implements Function0 {
    public final AtomInterface $atomInterface;
    public final PointCardBlockViewBlueprint.Item.NoLogin.Image $image;

    public NoLoginImageClickLambda(AtomInterface atomInterface, PointCardBlockViewBlueprint.Item.NoLogin.Image image) {
        super(0);
        this.$atomInterface = atomInterface;
        this.$image = image;
    }

    @Override
    public final Object invoke() {
        AtomInterface atomInterface = this.$atomInterface;
        // Unlike the button handler, this one pairs the action with getActionEventTracking rather
        // than an analytics getter, so image clicks carry that tracking object instead.
        AtomInterface.Event.LinkAction linkAction = new AtomInterface.Event.LinkAction(this.$image.getAction(), this.$image.getActionEventTracking());
        atomInterface.event(linkAction);
        return Unit.INSTANCE;
    }
}
