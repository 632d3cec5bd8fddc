package li.yapp.sdk.features.ebook.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The saved reading position of a book. Rows are looked up by id, the book id; localId is
 * assigned by the database.
 */
@Entity
data class BookReaderLocalState(
    @PrimaryKey(autoGenerate = true)
    val localId: Int,
    val id: String,
    val hash: Long,
    val initialPosition: Int,
)
