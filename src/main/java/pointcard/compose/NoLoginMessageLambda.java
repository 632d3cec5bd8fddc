/*
 * Holds a no-login message and a changed-flags int. When invoked with a composer, it calls
 * PointCardNoLoginKt's Text accessor for that message.
 */
package pointcard.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;

public final class NoLoginMessageLambda extends xl.m_2 implements Function2 {
    public final PointCardBlockViewBlueprint.Item.NoLogin.Message $message;
    public final int $$changed;

    public NoLoginMessageLambda(PointCardBlockViewBlueprint.Item.NoLogin.Message message, int i) {
        super(2);
        this.$message = message;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l1.j_2 composer = (l1.j_2)obj;
        ((Number)obj2).intValue();
        // The held flags are ORed with 1 before aj.a_2.y; 8 becomes 9.
        int changedFlags = aj.a_2.y(this.$$changed | 1);
        PointCardNoLoginKt._access$Text(this.$message, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
