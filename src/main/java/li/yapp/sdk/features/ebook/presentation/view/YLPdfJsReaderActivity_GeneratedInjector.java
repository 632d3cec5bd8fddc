/*
 * Declares one method that takes the pdf.js reader activity, through which the component fills its
 * injected fields.
 */
package li.yapp.sdk.features.ebook.presentation.view;

/**
 * The activity component's entry point that injects the pdf.js reader.
 */
public interface YLPdfJsReaderActivity_GeneratedInjector {
  void injectYLPdfJsReaderActivity(YLPdfJsReaderActivity activity);
}
