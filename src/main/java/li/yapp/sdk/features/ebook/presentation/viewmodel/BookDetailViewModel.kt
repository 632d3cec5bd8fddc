/*
 * Loads a book's detail through BookDetailUseCase for a book id and SKU fixed at creation, and
 * keeps the latest outcome in a state flow. Dagger's assisted injection supplies the use case, and
 * the caller supplies the two strings through Factory. provideFactory wraps that into a
 * ViewModelProvider.Factory. Nothing loads until reloadData is called.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.domain.usecase.BookDetailUseCase

/**
 * A book's detail: its cover, description and the entries that open it in the reader.
 */
class BookDetailViewModel @AssistedInject constructor(
    @Assisted("bookId") private val bookId: String,
    @Assisted("sku") private val sku: String,
    private val useCase: BookDetailUseCase,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(@Assisted("bookId") bookId: String, @Assisted("sku") sku: String): BookDetailViewModel
    }

    /** Null until the first load ends. */
    private val mutableDetail = MutableStateFlow<Result<YLBookDetailJSON.Feed>?>(null)
    val detail: StateFlow<Result<YLBookDetailJSON.Feed>?> = mutableDetail

    fun reloadData() {
        viewModelScope.launch {
            // Each call overwrites the held result with its own outcome. If calls overlap, the one
            // that finishes last wins.
            mutableDetail.value = useCase.requestBookDetail(bookId, sku)
        }
    }

    companion object {
        fun provideFactory(factory: Factory, bookId: String, sku: String): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // The cast is unchecked: a BookDetailViewModel is returned whatever class is asked
                // for.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(bookId, sku) as T
            }
    }
}
