/*
 * Fills the catalogUseCase field of a YLProductDetailVerticalFragment from a provider.
 * injectMembers fetches a use case on every call and hands it to the static setter.
 */
package li.yapp.sdk.features.catalog.presentation.view;

import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;

public final class YLProductDetailVerticalFragment_MembersInjector implements dagger.MembersInjector<YLProductDetailVerticalFragment> {
    public final javax.inject.Provider<CatalogUseCase> catalogUseCaseProvider;

    public YLProductDetailVerticalFragment_MembersInjector(javax.inject.Provider<CatalogUseCase> provider) {
        this.catalogUseCaseProvider = provider;
    }

    public static dagger.MembersInjector<YLProductDetailVerticalFragment> create(javax.inject.Provider<CatalogUseCase> provider) {
        return new YLProductDetailVerticalFragment_MembersInjector(provider);
    }

    public void injectMembers(YLProductDetailVerticalFragment yLProductDetailVerticalFragment) {
        injectCatalogUseCase(yLProductDetailVerticalFragment, (CatalogUseCase) this.catalogUseCaseProvider.get());
    }

    /**
     * This static setter can also be used alone with a use case obtained elsewhere; it overwrites
     * any value already in the field without a check.
     */
    public static void injectCatalogUseCase(YLProductDetailVerticalFragment yLProductDetailVerticalFragment, CatalogUseCase catalogUseCase) {
        yLProductDetailVerticalFragment.catalogUseCase = catalogUseCase;
    }
}
