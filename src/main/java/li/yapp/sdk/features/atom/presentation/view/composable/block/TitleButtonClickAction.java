/*
 * Click callback for a title button. Each invoke sends one LinkAction event to the AtomInterface,
 * built from the blueprint's button action and its event tracking data. Both values are read from
 * the blueprint at click time, not when the callback is built.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

import kotlin.jvm.internal.Lambda;

public final class TitleButtonClickAction extends Lambda implements Function0 {

    public final AtomInterface atomInterface;

    public final TitleButtonBlockViewBlueprint blueprint;

    public TitleButtonClickAction(TitleButtonBlockViewBlueprint blueprint, AtomInterface atomInterface) {
        super(0);
        this.atomInterface = atomInterface;
        this.blueprint = blueprint;
    }

    @Override
    public final Object invoke() {
        this.atomInterface.event(new AtomInterface.Event.LinkAction(this.blueprint.getButtonAction(), this.blueprint.getEventTrackingForButtonAction()));
        return Unit.INSTANCE;
    }
}
