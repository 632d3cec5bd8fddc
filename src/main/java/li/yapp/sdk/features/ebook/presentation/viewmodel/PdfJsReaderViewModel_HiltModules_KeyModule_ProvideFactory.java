/*
 * Supplies the PdfJsReaderViewModel key string as a Provider. One instance lives in Holder and is
 * created only when create first touches that class; both get and the static provide read the
 * string from KeyModule.provide.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

public final class PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {

    public static final class Holder {
        public static final PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory instance = new PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return Holder.instance;
    }

    public static String provide() {
        String provide = PdfJsReaderViewModel_HiltModules.KeyModule.provide();
        // The key is checked for null before it is returned.
        dagger.internal.Preconditions.checkNotNullFromProvides(provide);
        return provide;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }
}
