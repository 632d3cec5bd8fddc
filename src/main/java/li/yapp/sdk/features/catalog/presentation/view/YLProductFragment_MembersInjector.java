package li.yapp.sdk.features.catalog.presentation.view;

import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;

/**
 * Sets catalogUseCase on YLProductFragment from the provider on each injection.
 */
public final class YLProductFragment_MembersInjector implements wj.b_2<YLProductFragment> {
    public final fl.a_2<CatalogUseCase> catalogUseCaseProvider;

    public YLProductFragment_MembersInjector(fl.a_2<CatalogUseCase> provider) {
        this.catalogUseCaseProvider = provider;
    }

    public static wj.b_2<YLProductFragment> create(fl.a_2<CatalogUseCase> provider) {
        return new YLProductFragment_MembersInjector(provider);
    }

    public void injectMembers(YLProductFragment yLProductFragment) {
        injectCatalogUseCase(yLProductFragment, (CatalogUseCase) this.catalogUseCaseProvider.get());
    }

    /**
     * Direct field write; the field must stay non-private for this to compile.
     */
    public static void injectCatalogUseCase(YLProductFragment yLProductFragment, CatalogUseCase catalogUseCase) {
        yLProductFragment.catalogUseCase = catalogUseCase;
    }
}
