/*
 * Response type of YLBookRepository.requestBookShelf; @Keep keeps its classes and fields from
 * being renamed or removed.
 */
package li.yapp.sdk.features.ebook.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/** The shelf feed: one entry a book, its link opening the book's detail. */
@Keep
class YLBookShelfJSON {
    val feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>()

    @Keep
    class Entry : YLEntry()
}
