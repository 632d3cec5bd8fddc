/*
 * Assigns a CatalogUseCase to a YLProductFragment's catalogUseCase field, fetching the use case
 * from the held provider each time injectMembers runs.
 */
package li.yapp.sdk.features.catalog.presentation.view;

import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;

public final class YLProductFragment_MembersInjector implements dagger.MembersInjector<YLProductFragment> {
    public final javax.inject.Provider<CatalogUseCase> catalogUseCaseProvider;

    public YLProductFragment_MembersInjector(javax.inject.Provider<CatalogUseCase> provider) {
        this.catalogUseCaseProvider = provider;
    }

    public static dagger.MembersInjector<YLProductFragment> create(javax.inject.Provider<CatalogUseCase> provider) {
        return new YLProductFragment_MembersInjector(provider);
    }

    public void injectMembers(YLProductFragment yLProductFragment) {
        injectCatalogUseCase(yLProductFragment, (CatalogUseCase) this.catalogUseCaseProvider.get());
    }

    /**
     * Plain field write with no null check, so passing null leaves the fragment without a use
     * case.
     */
    public static void injectCatalogUseCase(YLProductFragment yLProductFragment, CatalogUseCase catalogUseCase) {
        yLProductFragment.catalogUseCase = catalogUseCase;
    }
}
