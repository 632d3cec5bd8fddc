/*
 * Holds the conditions of one product search: getSearchParamFromUri reads them from a tab link,
 * and getStringParam turns them back into a query string. The fields are mutable, so a holder can
 * change them in place between calls.
 */
package li.yapp.sdk.features.ecconnect.domain.entity

import android.net.Uri
import java.io.Serializable
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo

/**
 * The conditions of a product search: the free word, the sale toggles and the sort.
 */
data class SearchParam(
    var freeWord: String? = null,
    var toggles: List<QueryParamInfo.Toggle>? = null,
    var sort: String? = null,
) : Serializable {

    /**
     * The conditions as query parameters joined by [separator]: `keyword`, each toggle that is on
     * (`key=1`), `sort`; values URL-encoded when [encode].
     */
    fun getStringParam(separator: String = "&", encode: Boolean = true): String {
        val value = { it: String -> if (encode) Uri.encode(it) else it }
        // A null or empty free word and a null sort are left out, and only the values are encoded,
        // not the toggle keys. For example, "red shoe" with toggle sale on, toggle new off and
        // sort "price" gives keyword=red%20shoe&sale=1&sort=price.
        return (listOfNotNull(freeWord?.takeIf { it.isNotEmpty() }?.let { "keyword=${value(it)}" }) +
            toggles.orEmpty().filter { it.value }.map { "${it.key}=1" } +
            listOfNotNull(sort?.let { "sort=${value(it)}" }))
            .joinToString(separator)
    }

    /**
     * A parameter the link lacks stays null, and toggles are always null here.
     */
    companion object {
        /** The conditions that the tab's link carries: its `keyword` and `sort` parameters. */
        fun getSearchParamFromUri(uri: Uri): SearchParam =
            SearchParam(freeWord = uri.getQueryParameter("keyword"), sort = uri.getQueryParameter("sort"))
    }
}
