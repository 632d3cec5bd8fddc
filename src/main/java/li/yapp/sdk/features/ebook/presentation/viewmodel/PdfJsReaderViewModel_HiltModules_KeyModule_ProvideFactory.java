package li.yapp.sdk.features.ebook.presentation.viewmodel;

/**
 * A stateless singleton provider for the PdfJsReaderViewModel key string.
 */
public final class PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory implements fl.a_2 {

    public static final class Holder {
        public static final PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory instance = new PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return Holder.instance;
    }

    public static String provide() {
        String provide = PdfJsReaderViewModel_HiltModules.KeyModule.provide();
        // aj.a_2.e is applied to the key before it is returned.
        aj.a_2.e(provide);
        return provide;
    }

    @Override // fl.a_2
    public String get() {
        return provide();
    }
}
