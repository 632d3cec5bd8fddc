/*
 * Supplies CatalogRemoteDataSource instances by fetching a YLService from the held provider and
 * building a new data source around it on every get() call.
 */
package li.yapp.sdk.features.catalog.data;

import javax.inject.Provider;

import li.yapp.sdk.model.api.YLService;

public final class CatalogRemoteDataSource_Factory implements Provider<CatalogRemoteDataSource> {
    public final Provider<YLService> serviceProvider;

    public CatalogRemoteDataSource_Factory(Provider<YLService> provider) {
        this.serviceProvider = provider;
    }

    @Override
    public CatalogRemoteDataSource get() {
        return newInstance((YLService) this.serviceProvider.get());
    }

    public static CatalogRemoteDataSource_Factory create(Provider<YLService> provider) {
        return new CatalogRemoteDataSource_Factory(provider);
    }

    /**
     * Static construction path that can also be used without a provider when a YLService is
     * already at hand.
     */
    public static CatalogRemoteDataSource newInstance(YLService yLService) {
        return new CatalogRemoteDataSource(yLService);
    }
}
