/*
 * Binds clickRouteButton of a given shop detail card view model as a no-argument function
 * reference, so the method can be passed where a Function0 is expected. Invoking it calls that
 * method on the stored receiver and returns Unit.
 */
package shop.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopDetailCardViewModel;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RouteButtonClickFunction extends FunctionReferenceImpl implements Function0 {
    public RouteButtonClickFunction(YLShopDetailCardViewModel viewModel) {
        super(0, viewModel, YLShopDetailCardViewModel.class, "clickRouteButton", "clickRouteButton()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        invokeClickRouteButton();
        return Unit.INSTANCE;
    }

    public final void invokeClickRouteButton() {
        ((YLShopDetailCardViewModel) this.receiver).clickRouteButton();
    }
}
