/*
 * Builds the route button of a shop detail card at composition. It observes the view model's
 * design config and its button container visibility, and only when the visibility value is 0 does
 * it emit a small text button with the walk icon and the given title. The text, icon and button
 * colours each come from their own live data in the config. Clicking runs the view model's
 * clickRouteButton.
 */
package shop.detail;

import androidx.lifecycle.p0;

import db.g_2;

import e2.u_2;
import e2.w_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l1.j_2;
import l1.m3_2;

import li.yapp.sdk.core.presentation.view.composable.BasicTextButtonKt;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopDetailCardViewModel;

import x2.d_2;

import xl.m_2;

public final class RouteButtonContent extends m_2 implements Function2 {
    public final YLShopDetailCard $this_run;
    public final String $title;

    public RouteButtonContent(YLShopDetailCard yLShopDetailCard, String str) {
        super(2);
        this.$this_run = yLShopDetailCard;
        this.$title = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((j_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(j_2 composer, int i10) {
        // When this guard holds, composer.w() is called and nothing below runs.
        if ((i10 & 11) == 2 && composer.r()) {
            composer.w();
            return;
        }
        m3_2 designConfigState = g_2.m(this.$this_run.getViewModel().getDesignConfig(), composer);
        // A null visibility value leaves the button out, just as any value other than 0 does.
        Integer num = (Integer) g_2.m(this.$this_run.getViewModel().getButtonContainerVisibility(), composer).getValue();
        // the button is only shown while its container is visible (View.VISIBLE)
        if (num != null && num.intValue() == 0) {
            YLShopDetailCardViewModel.DesignConfig textConfig = (YLShopDetailCardViewModel.DesignConfig) designConfigState.getValue();
            // Each colour is resolved on its own: a null config, null live data or null value at
            // any step gives a null colour instead of an exception.
            p0 textColorData = textConfig != null ? textConfig.getButtonTextColor() : null;
            u_2 textColor = null;
            Integer num2 = textColorData != null ? (Integer) textColorData.getValue() : null;
            if (num2 != null) {
                textColor = new u_2(w_2.b(num2.intValue()));
            }
            h2.b_2 walkIcon = d_2.a(li.yapp.sdk.R.drawable.ic_walk, composer);
            YLShopDetailCardViewModel.DesignConfig imageConfig = (YLShopDetailCardViewModel.DesignConfig) designConfigState.getValue();
            p0 imageColorData = imageConfig != null ? imageConfig.getButtonImageColor() : null;
            Integer num4 = imageColorData != null ? (Integer) imageColorData.getValue() : null;
            u_2 imageColor = num4 != null ? new u_2(w_2.b(num4.intValue())) : null;
            // A new reference is made on each pass, bound to the view model that getViewModel
            // returns at this moment.
            RouteButtonClickFunction routeButtonClickFunction = new RouteButtonClickFunction(this.$this_run.getViewModel());
            YLShopDetailCardViewModel.DesignConfig buttonConfig = (YLShopDetailCardViewModel.DesignConfig) designConfigState.getValue();
            p0 buttonColorData = buttonConfig != null ? buttonConfig.getButtonColor() : null;
            Integer num6 = buttonColorData != null ? (Integer) buttonColorData.getValue() : null;
            // The text colour, the walk icon, its colour and the button colour are each passed
            // only as they were resolved above, and any of the three colours may be null.
            BasicTextButtonKt.SmallTextButton_QG9pRTs(null, this.$title, textColor, false, walkIcon, imageColor, num6 != null ? new u_2(w_2.b(num6.intValue())) : null, null, 0.0f, 0L, null, routeButtonClickFunction, composer, 32768, 0, 1929);
        }
    }
}
