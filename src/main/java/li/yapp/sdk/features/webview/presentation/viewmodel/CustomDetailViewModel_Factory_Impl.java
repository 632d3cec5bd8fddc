/*
 * Exposes CustomDetailViewModel_Factory through the CustomDetailViewModel.Factory interface,
 * forwarding each create call and its URL to the delegate.
 */
package li.yapp.sdk.features.webview.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class CustomDetailViewModel_Factory_Impl implements CustomDetailViewModel.Factory {
    public final CustomDetailViewModel_Factory delegateFactory;

    public CustomDetailViewModel_Factory_Impl(CustomDetailViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public CustomDetailViewModel create(String initialUrl) {
        return delegateFactory.get(initialUrl);
    }

    /**
     * Wraps one Impl in an InstanceFactory, so the returned provider hands out that same Impl on
     * every get.
     */
    public static Provider<CustomDetailViewModel.Factory> create(
            CustomDetailViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new CustomDetailViewModel_Factory_Impl(delegateFactory));
    }
}
