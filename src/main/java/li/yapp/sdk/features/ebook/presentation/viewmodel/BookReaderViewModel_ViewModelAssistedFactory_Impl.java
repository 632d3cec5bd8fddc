/*
 * Adapts BookReaderViewModel_Factory to BookReaderViewModel.ViewModelAssistedFactory.
 * create(YLBookData) forwards to factory.get, which fetches the application and use case from
 * their providers and adds the given book data. The static create wraps a single adapter, so every
 * lookup through that provider receives the same adapter object.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import dagger.internal.InstanceFactory;

import li.yapp.sdk.features.ebook.domain.entity.YLBookData;

public final class BookReaderViewModel_ViewModelAssistedFactory_Impl implements BookReaderViewModel.ViewModelAssistedFactory {
    public final BookReaderViewModel_Factory factory;

    public BookReaderViewModel_ViewModelAssistedFactory_Impl(BookReaderViewModel_Factory bookReaderViewModel_Factory) {
        this.factory = bookReaderViewModel_Factory;
    }

    /**
     * The implementation is wrapped in an InstanceFactory so it can be supplied as an javax.inject.Provider provider.
     */
    public static javax.inject.Provider<BookReaderViewModel.ViewModelAssistedFactory> create(BookReaderViewModel_Factory bookReaderViewModel_Factory) {
        return InstanceFactory.create(new BookReaderViewModel_ViewModelAssistedFactory_Impl(bookReaderViewModel_Factory));
    }

    @Override // li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel.ViewModelAssistedFactory
    public BookReaderViewModel create(YLBookData yLBookData) {
        return this.factory.get(yLBookData);
    }
}
