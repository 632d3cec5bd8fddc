/*
 * Holds a no-login button, the AtomInterface its clicks go to, and a changed-flags int. When
 * invoked with a composer, it calls PointCardNoLoginKt's Button accessor with the same held
 * values.
 */
package pointcard.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

public final class NoLoginButtonLambda extends xl.m_2 implements Function2 {
    public final AtomInterface $atomInterface;
    public final PointCardBlockViewBlueprint.Item.NoLogin.Button $button;
    public final int $$changed;

    public NoLoginButtonLambda(PointCardBlockViewBlueprint.Item.NoLogin.Button button, AtomInterface atomInterface, int i) {
        super(2);
        this.$button = button;
        this.$atomInterface = atomInterface;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l1.j_2 composer = (l1.j_2)obj;
        ((Number)obj2).intValue();
        // Bit 0 is ORed into the held flags before conversion; a held 2 is passed on as 3.
        int changedFlags = aj.a_2.y(this.$$changed | 1);
        PointCardNoLoginKt._access$Button(this.$button, this.$atomInterface, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
