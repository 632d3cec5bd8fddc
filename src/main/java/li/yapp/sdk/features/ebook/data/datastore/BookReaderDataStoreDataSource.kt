/*
 * Passes reading states between callers and BookReaderLocalStateDao. localState takes the first
 * row of the DAO's list, which is sorted by hash descending.
 */
package li.yapp.sdk.features.ebook.data.datastore

import li.yapp.sdk.features.ebook.data.db.BookReaderLocalState
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao

/**
 * The saved reading positions, kept in the app's database.
 */
class BookReaderDataStoreDataSource(
    private val dao: BookReaderLocalStateDao,
) {
    /** The newest saved state of the book [id], or null. */
    suspend fun localState(id: String): BookReaderLocalState? = dao.bookLocalState(id).firstOrNull()

    /**
     * Always adds a row, even when one for id exists.
     */
    suspend fun insertLocalState(id: String, hash: Long, initialPosition: Int) =
        dao.insertBookLocalState(id, hash, initialPosition)

    /**
     * Changes every row with this id.
     */
    suspend fun updateLocalState(id: String, hash: Long, initialPosition: Int) =
        dao.updateBookLocalState(id, hash, initialPosition)
}
