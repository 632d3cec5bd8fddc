package li.yapp.sdk.features.ebook.presentation.viewmodel;

import gk.c_2;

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
     * The implementation is wrapped in gk.c_2 so it can be supplied where an fl.a_2 provider is
     * expected.
     */
    public static fl.a_2<BookDetailViewModel.Factory> create(BookDetailViewModel_Factory bookDetailViewModel_Factory) {
        return new c_2<>(new BookDetailViewModel_Factory_Impl(bookDetailViewModel_Factory));
    }

    @Override // li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel.Factory
    public BookDetailViewModel create(String str, String str2) {
        return this.factory.get(str, str2);
    }
}
