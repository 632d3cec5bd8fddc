/*
 * The one method takes the live fragment instance and returns nothing, so the history fragment's
 * injection happens in place.
 */
package li.yapp.sdk.features.barcode.presentation.view;

/**
 * Injects YLBarcodeReaderHistoryFragment; the fragment's component implements it.
 */
public interface YLBarcodeReaderHistoryFragment_GeneratedInjector {
  void injectYLBarcodeReaderHistoryFragment(YLBarcodeReaderHistoryFragment fragment);
}
