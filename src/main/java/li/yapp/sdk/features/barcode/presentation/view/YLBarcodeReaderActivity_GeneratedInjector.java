/*
 * The one method takes the live activity instance and returns nothing, so injection happens in
 * place.
 */
package li.yapp.sdk.features.barcode.presentation.view;

/**
 * Injects YLBarcodeReaderActivity; the activity's component implements it.
 */
public interface YLBarcodeReaderActivity_GeneratedInjector {
  void injectYLBarcodeReaderActivity(YLBarcodeReaderActivity activity);
}
