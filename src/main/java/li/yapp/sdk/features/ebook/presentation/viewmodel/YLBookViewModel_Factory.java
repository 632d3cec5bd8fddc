/*
 * Acts as a Provider that builds a new YLBookViewModel on each get. Its only dependency, a
 * YLBookUseCase, is taken from the stored provider at that time.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;

public final class YLBookViewModel_Factory implements javax.inject.Provider {
    public final javax.inject.Provider<YLBookUseCase> useCaseProvider;

    public YLBookViewModel_Factory(javax.inject.Provider<YLBookUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static YLBookViewModel_Factory create(javax.inject.Provider<YLBookUseCase> useCaseProvider) {
        return new YLBookViewModel_Factory(useCaseProvider);
    }

    public static YLBookViewModel newInstance(YLBookUseCase yLBookUseCase) {
        return new YLBookViewModel(yLBookUseCase);
    }

    @Override // javax.inject.Provider
    public YLBookViewModel get() {
        return newInstance(this.useCaseProvider.get());
    }
}
