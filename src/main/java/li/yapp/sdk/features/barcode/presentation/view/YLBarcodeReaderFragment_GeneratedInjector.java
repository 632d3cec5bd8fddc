/*
 * The one method takes the live fragment instance and returns nothing, so injection happens in
 * place.
 */
package li.yapp.sdk.features.barcode.presentation.view;

/**
 * Injects YLBarcodeReaderFragment; the fragment's component implements it.
 */
public interface YLBarcodeReaderFragment_GeneratedInjector {
  void injectYLBarcodeReaderFragment(YLBarcodeReaderFragment fragment);
}
