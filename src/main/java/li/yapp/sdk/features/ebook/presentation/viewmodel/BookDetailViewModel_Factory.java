/*
 * Builds BookDetailViewModel instances from two strings given on each call plus a
 * BookDetailUseCase. The use case comes from the stored provider, and get asks that provider for
 * one again on every call.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import li.yapp.sdk.features.ebook.domain.usecase.BookDetailUseCase;

public final class BookDetailViewModel_Factory {
    public final javax.inject.Provider<BookDetailUseCase> useCaseProvider;

    public BookDetailViewModel_Factory(javax.inject.Provider<BookDetailUseCase> provider) {
        this.useCaseProvider = provider;
    }

    public static BookDetailViewModel_Factory create(javax.inject.Provider<BookDetailUseCase> provider) {
        return new BookDetailViewModel_Factory(provider);
    }

    public static BookDetailViewModel newInstance(String str, String str2, BookDetailUseCase bookDetailUseCase) {
        return new BookDetailViewModel(str, str2, bookDetailUseCase);
    }

    public BookDetailViewModel get(String str, String str2) {
        return newInstance(str, str2, this.useCaseProvider.get());
    }
}
