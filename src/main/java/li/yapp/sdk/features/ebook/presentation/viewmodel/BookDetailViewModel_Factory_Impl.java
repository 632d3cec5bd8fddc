package li.yapp.sdk.features.ebook.presentation.viewmodel;

import dagger.internal.InstanceFactory;

/**
 * Implements BookDetailViewModel.Factory by handing both strings straight to the generated
 * factory.
 */
public final class BookDetailViewModel_Factory_Impl implements BookDetailViewModel.Factory {
    public final BookDetailViewModel_Factory factory;

    public BookDetailViewModel_Factory_Impl(BookDetailViewModel_Factory bookDetailViewModel_Factory) {
        this.factory = bookDetailViewModel_Factory;
    }

    /**
     * The implementation is wrapped in an InstanceFactory so it can be supplied where an javax.inject.Provider provider is
     * expected.
     */
    public static javax.inject.Provider<BookDetailViewModel.Factory> create(BookDetailViewModel_Factory bookDetailViewModel_Factory) {
        return InstanceFactory.create(new BookDetailViewModel_Factory_Impl(bookDetailViewModel_Factory));
    }

    @Override // li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel.Factory
    public BookDetailViewModel create(String str, String str2) {
        return this.factory.get(str, str2);
    }
}
