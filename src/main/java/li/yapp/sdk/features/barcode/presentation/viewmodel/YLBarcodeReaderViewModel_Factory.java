/*
 * Supplies YLBarcodeReaderViewModel instances by pulling the Application from the held provider on
 * each get() call and passing it to the view model's constructor.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel;

import android.app.Application;

import javax.inject.Provider;

public final class YLBarcodeReaderViewModel_Factory implements Provider<YLBarcodeReaderViewModel> {
    public final Provider<Application> applicationProvider;

    public YLBarcodeReaderViewModel_Factory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    @Override
    public YLBarcodeReaderViewModel get() {
        return newInstance((Application) this.applicationProvider.get());
    }

    public static YLBarcodeReaderViewModel_Factory create(Provider<Application> provider) {
        return new YLBarcodeReaderViewModel_Factory(provider);
    }

    /**
     * get() routes through this method, so any change to how the view model is constructed belongs
     * here.
     */
    public static YLBarcodeReaderViewModel newInstance(Application application) {
        return new YLBarcodeReaderViewModel(application);
    }
}
