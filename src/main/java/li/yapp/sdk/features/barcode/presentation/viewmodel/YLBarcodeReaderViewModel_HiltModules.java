/*
 * Pairs a key whose text is the fully qualified name of YLBarcodeReaderViewModel with an abstract
 * declaration that exposes that view model as a plain ViewModel.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLBarcodeReaderViewModel_HiltModules {
    public static final class KeyModule {
        public static String provide() {
            return "li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel";
        }
    }

    public abstract static class BindsModule {
        public abstract ViewModel binds(YLBarcodeReaderViewModel yLBarcodeReaderViewModel);
    }
}
