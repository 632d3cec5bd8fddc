/*
 * Loads a book's preview feed on the IO dispatcher and builds the data a PDF.js reader needs: the
 * feed id and title, the first HTML entry's source URL, and key/value pairs parsed from the
 * matching category term. If no category matches, the term is empty and the list of pairs is
 * empty.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.annotation.SuppressLint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import li.yapp.sdk.exception.DataNotFoundException
import li.yapp.sdk.features.ebook.domain.entity.PdfJsData
import li.yapp.sdk.model.api.YLService

class BookPdfJsReaderRepository(private val service: YLService) {

    /**
     * Removes every '?' and splits on '&'; for example "?utm_source=app&x=" yields [(utm_source,
     * app)], because pieces without '=' or with an empty key or value are dropped.
     */
    private fun String.generateUtmParam(): List<Pair<String, String>> {

        val utmList = arrayListOf<Pair<String, String>>()
        replace("?", "").trim().split("&").forEach {
            if (it.contains("=")) {
                val data = it.split("=")
                if (data.size >= 2 && data[0].isNotEmpty() && data[1].isNotEmpty()) {
                    utmList.add(data[0] to data[1])
                }
            }
        }

        return utmList
    }

    @SuppressLint("CheckResult")
    suspend fun requestBookDataForPdfJs(
        bookId: String,
    ): PdfJsData {

        return withContext(Dispatchers.IO) {

            // A null preview response fails with IllegalArgumentException.
            val bookSkuJSON = requireNotNull(service.requestBookPreviewData(bookId).await()) { "Can't connect" }

            // The last non-empty path segment of the scheme identifies the UTM category
            val utm =
                bookSkuJSON.feed.category.firstOrNull { category ->
                    category.scheme.split(Regex("\\/")).dropLastWhile { it.isEmpty() }.toTypedArray()
                        .let { it[it.size - 1] } == "book?utm"
                }?.term.orEmpty()


            // Only the first entry whose content type is text/html is used; if none exists or its
            // src is null or empty, DataNotFoundException is thrown.
            val content =
                bookSkuJSON.feed.entry.map { entry ->
                    entry.content
                }.firstOrNull { it?.type == "text/html" }

            val contentSrc = content?.src
            if (contentSrc.isNullOrEmpty()) throw DataNotFoundException()

            PdfJsData(
                bookId = bookSkuJSON.feed.id,
                title = bookSkuJSON.feed.title,
                contentUrl = contentSrc,
                utmParams = utm.generateUtmParam(),
            )
        }
    }
}
