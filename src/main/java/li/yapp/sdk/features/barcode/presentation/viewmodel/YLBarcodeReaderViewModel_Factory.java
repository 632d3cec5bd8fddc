package li.yapp.sdk.features.barcode.presentation.viewmodel;

import android.app.Application;

import fl.a_2;

/**
 * Supplies barcode reader view models, asking the provider for the Application on every get.
 */
public final class YLBarcodeReaderViewModel_Factory implements a_2<YLBarcodeReaderViewModel> {
    public final a_2<Application> applicationProvider;

    public YLBarcodeReaderViewModel_Factory(a_2<Application> provider) {
        this.applicationProvider = provider;
    }

    @Override
    public YLBarcodeReaderViewModel get() {
        return newInstance((Application) this.applicationProvider.get());
    }

    public static YLBarcodeReaderViewModel_Factory create(a_2<Application> provider) {
        return new YLBarcodeReaderViewModel_Factory(provider);
    }

    /**
     * Creates the view model straight from an Application, skipping the provider.
     */
    public static YLBarcodeReaderViewModel newInstance(Application application) {
        return new YLBarcodeReaderViewModel(application);
    }
}
