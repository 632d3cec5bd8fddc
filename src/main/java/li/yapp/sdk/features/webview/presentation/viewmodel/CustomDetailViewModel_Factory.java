/*
 * Builds CustomDetailViewModel instances that need both a caller-supplied initial URL and an
 * injected WebViewUseCase.
 */
package li.yapp.sdk.features.webview.presentation.viewmodel;

import javax.inject.Provider;

import li.yapp.sdk.features.webview.domain.WebViewUseCase;

public final class CustomDetailViewModel_Factory {
  public final Provider<WebViewUseCase> webViewUseCaseProvider;

  public CustomDetailViewModel_Factory(Provider<WebViewUseCase> webViewUseCaseProvider) {
    this.webViewUseCaseProvider = webViewUseCaseProvider;
  }

  /**
   * The use case is taken from the provider on every call, while the URL always comes from the
   * caller.
   */
  public CustomDetailViewModel get(String initialUrl) {
    return newInstance(initialUrl, webViewUseCaseProvider.get());
  }

  public static CustomDetailViewModel_Factory create(
      Provider<WebViewUseCase> webViewUseCaseProvider) {
    return new CustomDetailViewModel_Factory(webViewUseCaseProvider);
  }

  /**
   * Lets callers that already hold a WebViewUseCase bypass the provider.
   */
  public static CustomDetailViewModel newInstance(String initialUrl,
      WebViewUseCase webViewUseCase) {
    return new CustomDetailViewModel(initialUrl, webViewUseCase);
  }
}
