/*
 * Exposes the history view model's key string as a Provider backed by one shared instance. Both
 * get() and the static provide() read KeyModule.provide() and reject a null result through
 * checkNotNull.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel;

public final class YLBarcodeReaderHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static YLBarcodeReaderHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = YLBarcodeReaderHistoryViewModel_HiltModules.KeyModule.provide();
        dagger.internal.Preconditions.checkNotNull(key);
        return key;
    }

    /**
     * The holder class defers creating the shared instance until create() first touches it.
     */
    public static final class InstanceHolder {
        public static final YLBarcodeReaderHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLBarcodeReaderHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
