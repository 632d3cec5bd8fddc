/*
 * Pairs a key whose text is the fully qualified name of YLBarcodeReaderHistoryViewModel with an
 * abstract declaration that exposes that view model as a plain ViewModel.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLBarcodeReaderHistoryViewModel_HiltModules {
    public static final class KeyModule {
        public static String provide() {
            return "li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel";
        }
    }

    public abstract static class BindsModule {
        public abstract ViewModel binds(YLBarcodeReaderHistoryViewModel viewModel);
    }
}
