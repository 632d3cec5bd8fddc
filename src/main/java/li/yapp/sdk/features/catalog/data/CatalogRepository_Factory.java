/*
 * Supplies CatalogRepository instances by fetching a remote data source and a mapper from their
 * providers and building a new repository from the pair on each get() call.
 */
package li.yapp.sdk.features.catalog.data;

import javax.inject.Provider;

import li.yapp.sdk.features.catalog.data.api.CatalogMapper;

public final class CatalogRepository_Factory implements Provider<CatalogRepository> {
    public final Provider<CatalogMapper> mapperProvider;
    public final Provider<CatalogRemoteDataSource> remoteDataSourceProvider;

    /**
     * The argument order is data source first and mapper second, matching create() and
     * newInstance(). The fields are declared in the opposite order, so keep the assignments
     * matched by name.
     */
    public CatalogRepository_Factory(Provider<CatalogRemoteDataSource> provider, Provider<CatalogMapper> provider2) {
        this.remoteDataSourceProvider = provider;
        this.mapperProvider = provider2;
    }

    @Override
    public CatalogRepository get() {
        return newInstance((CatalogRemoteDataSource) this.remoteDataSourceProvider.get(), (CatalogMapper) this.mapperProvider.get());
    }

    public static CatalogRepository_Factory create(Provider<CatalogRemoteDataSource> provider, Provider<CatalogMapper> provider2) {
        return new CatalogRepository_Factory(provider, provider2);
    }

    public static CatalogRepository newInstance(CatalogRemoteDataSource catalogRemoteDataSource, CatalogMapper catalogMapper) {
        return new CatalogRepository(catalogRemoteDataSource, catalogMapper);
    }
}
