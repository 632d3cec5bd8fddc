/*
 * Adapts a three-argument size-change callback to
 * DradeZaState.onContentSizeChanged$YappliSDK_release by unwrapping the long held in each m3.l_2
 * argument.
 */
package dradeza;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaState;

import wl.n_2;

public final class ContentSizeChangedListener extends xl.m_2 implements n_2 {
    public final DradeZaState $state;

    public ContentSizeChangedListener(DradeZaState $state) {
        super(3);
        this.$state = $state;
    }

    @Override // wl.n_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ViewBlueprint key = (ViewBlueprint) obj;
        long previous = ((m3.l_2) obj2).a;
        long current = ((m3.l_2) obj3).a;
        // The blueprint is the key, and previous and current keep their order after each passes
        // through m3.l_2.b.
        this.$state.onContentSizeChanged$YappliSDK_release(key, m3.l_2.b(previous), m3.l_2.b(current));
        return Unit.INSTANCE;
    }
}
