/*
 * Builds entries in the app itself. The URL overload wraps the string in a YLLink with only href
 * set and passes it to the link overload, which copies the link's title (empty in that case) and
 * makes the link the entry's only link.
 */
package li.yapp.sdk.model.gson

/**
 * Entries that the app makes itself rather than gets from the backend.
 */
class YLCommonEntry {
    companion object {
        /** An entry whose only link is [link], as if the backend had listed it. */
        fun makeFakeEntry(link: YLLink): YLEntry = YLEntry().apply {
            title = link.title
            this.link = listOf(link)
        }

        /** An entry whose only link is to [url]. */
        fun makeFakeEntry(url: String): YLEntry = makeFakeEntry(YLLink().apply { href = url })
    }
}
