/*
 * Declares one method that takes the book reader activity, through which the component fills its
 * injected fields.
 */
package li.yapp.sdk.features.ebook.presentation.view;

/**
 * The activity component's entry point that injects the book reader.
 */
public interface YLBookReaderActivity_GeneratedInjector {
  void injectYLBookReaderActivity(YLBookReaderActivity activity);
}
