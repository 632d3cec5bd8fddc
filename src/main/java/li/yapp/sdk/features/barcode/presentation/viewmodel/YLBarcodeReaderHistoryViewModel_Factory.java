/*
 * Supplies YLBarcodeReaderHistoryViewModel instances to a javax.inject consumer by pulling a use
 * case from the held provider and building the view model around it.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel;

import javax.inject.Provider;

import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase;

public final class YLBarcodeReaderHistoryViewModel_Factory implements Provider<YLBarcodeReaderHistoryViewModel> {
    public final Provider<YLBarcodeReaderHistoryUseCase> useCaseProvider;

    public YLBarcodeReaderHistoryViewModel_Factory(Provider<YLBarcodeReaderHistoryUseCase> provider) {
        this.useCaseProvider = provider;
    }

    @Override
    public YLBarcodeReaderHistoryViewModel get() {
        // Each call asks the provider again and builds a new view model, so two calls return two
        // distinct instances.
        return newInstance((YLBarcodeReaderHistoryUseCase) this.useCaseProvider.get());
    }

    public static YLBarcodeReaderHistoryViewModel_Factory create(Provider<YLBarcodeReaderHistoryUseCase> provider) {
        return new YLBarcodeReaderHistoryViewModel_Factory(provider);
    }

    /**
     * Static entry point that builds the view model from a use case already at hand, without
     * consulting any provider.
     */
    public static YLBarcodeReaderHistoryViewModel newInstance(YLBarcodeReaderHistoryUseCase yLBarcodeReaderHistoryUseCase) {
        return new YLBarcodeReaderHistoryViewModel(yLBarcodeReaderHistoryUseCase);
    }
}
