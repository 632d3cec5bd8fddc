/*
 * Room queries on BookReaderLocalState rows keyed by book id; the insert leaves localId to
 * autogeneration.
 */
package li.yapp.sdk.features.ebook.data.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface BookReaderLocalStateDao {

    /**
     * Several rows may share an id; the highest hash comes first.
     */
    @Query("SELECT * FROM BookReaderLocalState WHERE id = :id ORDER BY hash DESC")
    suspend fun bookLocalState(id: String): List<BookReaderLocalState>

    @Query("INSERT INTO BookReaderLocalState (id, hash, initialPosition) VALUES (:id, :hash, :initialPosition)")
    suspend fun insertBookLocalState(id: String, hash: Long, initialPosition: Int)

    @Query("UPDATE BookReaderLocalState SET hash = :hash, initialPosition = :initialPosition WHERE id = :id")
    suspend fun updateBookLocalState(id: String, hash: Long, initialPosition: Int)
}
