/*
 * Supplies CatalogUseCase instances by pulling a CatalogRepository from the held provider and
 * wrapping it in a new use case each time get() is called.
 */
package li.yapp.sdk.features.catalog.domain.usecase;

import javax.inject.Provider;

import li.yapp.sdk.features.catalog.data.CatalogRepository;

public final class CatalogUseCase_Factory implements Provider<CatalogUseCase> {
    public final Provider<CatalogRepository> repositoryProvider;

    public CatalogUseCase_Factory(Provider<CatalogRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public CatalogUseCase get() {
        return newInstance((CatalogRepository) this.repositoryProvider.get());
    }

    public static CatalogUseCase_Factory create(Provider<CatalogRepository> provider) {
        return new CatalogUseCase_Factory(provider);
    }

    /**
     * Builds the use case from an existing repository without consulting any provider.
     */
    public static CatalogUseCase newInstance(CatalogRepository catalogRepository) {
        return new CatalogUseCase(catalogRepository);
    }
}
