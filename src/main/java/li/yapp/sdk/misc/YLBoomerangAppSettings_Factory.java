/*
 * Supplies YLBoomerangAppSettings objects built from five repositories, each held behind its own
 * javax.inject Provider field. The constructor and create only store the providers, so no
 * repository is requested until get runs. get then pulls one repository from each provider and
 * passes all five to newInstance. Callers that already hold the repositories can call newInstance
 * directly and skip the providers.
 */
package li.yapp.sdk.misc;

import javax.inject.Provider;

import li.yapp.sdk.core.data.WebFormAutoCompleteRepository;
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository;
import li.yapp.sdk.features.ecconnect.data.YLEcConnectFreeWordSearchRepository;
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository;
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository;

/**
 * Declared against the raw Provider type; callers holding this class directly still see get return
 * YLBoomerangAppSettings.
 */
public final class YLBoomerangAppSettings_Factory implements Provider {
  /**
   * The five provider fields are set once in the constructor and read only in get.
   */
  public final Provider<YLEcConnectFreeWordSearchRepository> freeWordSearchRepositoryProvider;

  public final Provider<YLPrSearchHistoryRepository> prSearchHistoryRepositoryProvider;

  public final Provider<YLBarcodeReaderHistoryRepository> barcodeReaderHistoryRepositoryProvider;

  public final Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider;

  public final Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider;

  public YLBoomerangAppSettings_Factory(
      Provider<YLEcConnectFreeWordSearchRepository> freeWordSearchRepositoryProvider,
      Provider<YLPrSearchHistoryRepository> prSearchHistoryRepositoryProvider,
      Provider<YLBarcodeReaderHistoryRepository> barcodeReaderHistoryRepositoryProvider,
      Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider,
      Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider) {
    this.freeWordSearchRepositoryProvider = freeWordSearchRepositoryProvider;
    this.prSearchHistoryRepositoryProvider = prSearchHistoryRepositoryProvider;
    this.barcodeReaderHistoryRepositoryProvider = barcodeReaderHistoryRepositoryProvider;
    this.searchBarHistoryRepositoryProvider = searchBarHistoryRepositoryProvider;
    this.webFormAutoCompleteRepositoryProvider = webFormAutoCompleteRepositoryProvider;
  }

  @Override
  public YLBoomerangAppSettings get() {
    // The providers are called in constructor-parameter order and their results are passed by
    // position. The order here and in newInstance must therefore match the YLBoomerangAppSettings
    // constructor. If any provider throws, no settings object is built and the remaining providers
    // are not called.
    return newInstance(freeWordSearchRepositoryProvider.get(), prSearchHistoryRepositoryProvider.get(), barcodeReaderHistoryRepositoryProvider.get(), searchBarHistoryRepositoryProvider.get(), webFormAutoCompleteRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor, with its parameters in the same order.
   */
  public static YLBoomerangAppSettings_Factory create(
      Provider<YLEcConnectFreeWordSearchRepository> freeWordSearchRepositoryProvider,
      Provider<YLPrSearchHistoryRepository> prSearchHistoryRepositoryProvider,
      Provider<YLBarcodeReaderHistoryRepository> barcodeReaderHistoryRepositoryProvider,
      Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider,
      Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider) {
    return new YLBoomerangAppSettings_Factory(freeWordSearchRepositoryProvider, prSearchHistoryRepositoryProvider, barcodeReaderHistoryRepositoryProvider, searchBarHistoryRepositoryProvider, webFormAutoCompleteRepositoryProvider);
  }

  public static YLBoomerangAppSettings newInstance(
      YLEcConnectFreeWordSearchRepository freeWordSearchRepository,
      YLPrSearchHistoryRepository prSearchHistoryRepository,
      YLBarcodeReaderHistoryRepository barcodeReaderHistoryRepository,
      SearchBarHistoryRepository searchBarHistoryRepository,
      WebFormAutoCompleteRepository webFormAutoCompleteRepository) {
    return new YLBoomerangAppSettings(freeWordSearchRepository, prSearchHistoryRepository, barcodeReaderHistoryRepository, searchBarHistoryRepository, webFormAutoCompleteRepository);
  }
}
