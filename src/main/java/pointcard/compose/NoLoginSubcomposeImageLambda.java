/*
 * Draws a no-login image according to the loading state read from the SubcomposeAsyncImage scope.
 * One modifier is built from the image's elevation and corner radius, and every drawing branch
 * reuses it. Depending on the state, the lambda draws nothing, an AtomNoImage placeholder, an
 * empty box sized by the aspect ratio, or the loaded image through t_2.b. Each branch is wrapped
 * in its own composer.e(key) and composer.E() pair with a distinct key.
 */
package pointcard.compose;

import d9.t_2;
import d9.u_2;

import e2.w_2;

import jd.d0_2;

import kotlin.Unit;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomNoImageKt;

import u2.v1_2;

public final class NoLoginSubcomposeImageLambda extends xl.m_2 implements wl.n_2 {
    public final PointCardBlockViewBlueprint.Item.NoLogin.Image $image;

    public NoLoginSubcomposeImageLambda(PointCardBlockViewBlueprint.Item.NoLogin.Image image) {
        super(3);
        this.$image = image;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        u_2 scope = (u_2)object;
        l1.j_2 composer = (l1.j_2)object2;
        int n = ((Number)object3).intValue();
        xl.k.f(scope, "$this$SubcomposeAsyncImage");
        // If bits 1 to 3 (mask 0xE) of the incoming flags are all clear, 4 or 2 is ORed in
        // depending on composer.G(scope); for example n = 0 with G true becomes 4.
        if ((n & 0xE) == 0) {
            n = (composer.G(scope) ? 4 : 2) | n;
        }
        // 0x5B keeps bits 0, 1, 3, 4 and 6; only the result 18 (bits 1 and 4), together with
        // composer.r() returning true, takes the composer.w() path, which draws nothing.
        if ((n & 0x5B) == 18 && composer.r()) {
            composer.w();
        } else {
            y1.f_2.a_2 companion = y1.f_2.a_2.b;
            // Elevation and corner radius both pass through Dp.getComposeDp before use, so the
            // appearance values stay in the SDK's own Dp type until this point.
            y1.f_2 modifier = d0_2.C(companion, Dp.getComposeDp_D9Ej5fM(this.$image.getAppearance().getElevation_La96OBg()),
                    f1.f_2.a(Dp.getComposeDp_D9Ej5fM(this.$image.getAppearance().getCornerRadius_La96OBg())), true, 0L, 0L, 24);
            // Branch on the image loading state
            d9.b_2.b_3 state = scope.i().j();
            // The first state opens and closes an empty group, so nothing is drawn.
            if (xl.k.a(state, d9.b_2.b_3.a_2.a)) {
                composer.e(-1776433137);
                composer.E();
            } else if (state instanceof d9.b_2.b_3.c_2) {
                composer.e(-1776433078);
                // The Boolean read through composer.n for v1_2.a_5 chooses between the coloured
                // AtomNoImage placeholder and a plain box.
                if ((Boolean)composer.n(v1_2.a_5)) {
                    composer.e(-1776433023);
                    AtomNoImageKt.AtomNoImage_3IgeMak(modifier, w_2.b(this.$image.getAppearance().getNoImageBackgroundColor()), this.$image.getAspectRatio(), composer, 0, 0);
                    composer.E();
                } else {
                    composer.e(-1776432681);
                    // The box is sized by h_2.f(companion) and the aspect ratio's width ratio
                    // only; it takes no background colour and not the shared modifier.
                    y1.f_2 modifier2 = androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.h_2.f(companion), this.$image.getAspectRatio().getWidthRatio());
                    androidx.collection.d_2.d(modifier2, composer);
                    composer.E();
                }
                composer.E();
            } else if (state instanceof d9.b_2.b_3.d_2) {
                composer.e(-1776432331);
                // Only bits 1 to 3 of n (n & 0xE) are forwarded, so the scope's own flag bits
                // travel with the scope argument.
                t_2.b(scope, modifier, null, null, null, null, 0f, null, false, composer, n & 0xE, 254);
                composer.E();
            } else if (state instanceof d9.b_2.b_3.b_4) {
                composer.e(-1776432163);
                // This state draws the same placeholder as the true case of the c_2 branch, with
                // the same colour and aspect ratio.
                AtomNoImageKt.AtomNoImage_3IgeMak(modifier, w_2.b(this.$image.getAppearance().getNoImageBackgroundColor()), this.$image.getAspectRatio(), composer, 0, 0);
                composer.E();
            } else {
                // Any state not matched above still gets a balanced, empty group.
                composer.e(-1776431916);
                composer.E();
            }
        }
        return Unit.INSTANCE;
    }
}
