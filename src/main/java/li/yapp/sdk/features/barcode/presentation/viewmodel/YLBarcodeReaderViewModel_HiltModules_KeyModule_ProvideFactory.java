/*
 * Hands out the YLBarcodeReaderViewModel key string through one shared Provider instance, which
 * InstanceHolder creates lazily on the first create() call.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel;

public final class YLBarcodeReaderViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static YLBarcodeReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Fails with a NullPointerException if KeyModule.provide() returns null; otherwise every call
     * returns the same string.
     */
    public static String provide() {
        String key = YLBarcodeReaderViewModel_HiltModules.KeyModule.provide();
        dagger.internal.Preconditions.checkNotNull(key);
        return key;
    }

    public static final class InstanceHolder {
        public static final YLBarcodeReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLBarcodeReaderViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
