package li.yapp.sdk.features.ebook.presentation.viewmodel;

import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;

/**
 * Provider for YLBookViewModel; its only dependency is the use case provider.
 */
public final class YLBookViewModel_Factory implements fl.a_2 {
    public final fl.a_2<YLBookUseCase> useCaseProvider;

    public YLBookViewModel_Factory(fl.a_2<YLBookUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static YLBookViewModel_Factory create(fl.a_2<YLBookUseCase> useCaseProvider) {
        return new YLBookViewModel_Factory(useCaseProvider);
    }

    public static YLBookViewModel newInstance(YLBookUseCase yLBookUseCase) {
        return new YLBookViewModel(yLBookUseCase);
    }

    @Override // fl.a_2
    public YLBookViewModel get() {
        // A new view model is built on every get().
        return newInstance(this.useCaseProvider.get());
    }
}
