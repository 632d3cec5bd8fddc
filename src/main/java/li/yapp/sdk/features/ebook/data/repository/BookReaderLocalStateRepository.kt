/*
 * Converts between the data store's per-book reader records and BookLocalState, copying id, hash
 * and initial position unchanged. Reading returns null whenever the store yields null for the id.
 * Insert and update are separate calls, so the caller decides which one applies to a given book.
 */
package li.yapp.sdk.features.ebook.data.repository

import li.yapp.sdk.features.ebook.data.datastore.BookReaderDataStoreDataSource
import li.yapp.sdk.features.ebook.domain.entity.BookLocalState

class BookReaderLocalStateRepository(
    private val dataStore: BookReaderDataStoreDataSource,
) {
    /**
     * The id is passed straight to the data store as the lookup key.
     */
    suspend fun getStartPosition(id: String): BookLocalState? {
        return dataStore.localState(id)?.let {
            BookLocalState(
                id = it.id,
                hash = it.hash,
                initialPosition = it.initialPosition,
            )
        }
    }

    suspend fun insertStartPosition(bookLocalState: BookLocalState) {

        dataStore.insertLocalState(
            id = bookLocalState.id,
            hash = bookLocalState.hash,
            initialPosition = bookLocalState.initialPosition,
        )
    }

    suspend fun updateStartPosition(bookLocalState: BookLocalState) {

        dataStore.updateLocalState(
            id = bookLocalState.id,
            hash = bookLocalState.hash,
            initialPosition = bookLocalState.initialPosition
        )
    }
}
