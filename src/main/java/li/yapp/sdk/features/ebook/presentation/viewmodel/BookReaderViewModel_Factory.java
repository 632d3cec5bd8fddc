/*
 * Creates BookReaderViewModel instances by joining an Application and a BookReaderUseCase from two
 * stored providers with YLBookData supplied by the caller. Because the book data comes in on each
 * call, this class has get(YLBookData) rather than a no-argument get.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import android.app.Application;

import li.yapp.sdk.features.ebook.domain.entity.YLBookData;
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase;

public final class BookReaderViewModel_Factory {
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<BookReaderUseCase> useCaseProvider;

    public BookReaderViewModel_Factory(javax.inject.Provider<Application> provider, javax.inject.Provider<BookReaderUseCase> provider2) {
        this.applicationProvider = provider;
        this.useCaseProvider = provider2;
    }

    public static BookReaderViewModel_Factory create(javax.inject.Provider<Application> provider, javax.inject.Provider<BookReaderUseCase> provider2) {
        return new BookReaderViewModel_Factory(provider, provider2);
    }

    public static BookReaderViewModel newInstance(Application application, BookReaderUseCase bookReaderUseCase, YLBookData yLBookData) {
        return new BookReaderViewModel(application, bookReaderUseCase, yLBookData);
    }

    public BookReaderViewModel get(YLBookData yLBookData) {
        // Both providers are asked again on each call, and each call builds a new view model; only
        // the book data comes from the caller.
        return newInstance(this.applicationProvider.get(), this.useCaseProvider.get(), yLBookData);
    }
}
