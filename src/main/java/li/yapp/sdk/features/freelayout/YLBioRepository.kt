/*
 * Fetches page or popup JSON through the remote data source and maps each cell, by its type
 * string, into the matching cell class.
 */
package li.yapp.sdk.features.freelayout

import li.yapp.sdk.features.freelayout.data.YLBioCarouselCell
import li.yapp.sdk.features.freelayout.data.YLBioCell
import li.yapp.sdk.features.freelayout.data.YLBioData
import li.yapp.sdk.features.freelayout.data.YLBioDividedCell
import li.yapp.sdk.features.freelayout.data.YLBioNormalCell
import li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell
import li.yapp.sdk.features.freelayout.data.api.YLBioJSON
import li.yapp.sdk.model.gson.YLLink

/** The free layout pages and popups, as cells; a cell of an unknown type is left out. */
class YLBioRepository(
    private val remoteDataSource: YLBioRemoteDataSource,
) {
    suspend fun getBio(url: String): YLBioData = remoteDataSource.getBio(url).toData()

    suspend fun getPopup(popupId: String): YLBioData = remoteDataSource.getPopup(popupId).toData()

    /**
     * Unknown types become null and mapNotNull drops them, so the list holds no nulls even though
     * its element type allows them.
     */
    private fun YLBioJSON.toData() = YLBioData(id, title, brightness, cells.mapNotNull { it.toCell() })

    private fun YLBioJSON.Cell.toNormal() = YLBioNormalCell(title, image, link)

    /**
     * Divided and carousel rows map each item as a normal cell. A search bar without a link gets
     * an empty YLLink and starts with no history.
     */
    private fun YLBioJSON.Cell.toCell(): YLBioCell? = when (type) {
        "normal" -> toNormal()
        "divided" -> YLBioDividedCell(items.map { it.toNormal() })
        "search_bar" -> YLBioSearchBarCell(placeholder, link ?: YLLink(), emptyList())
        "carousel" -> YLBioCarouselCell(items.map { it.toNormal() })
        else -> null
    }
}
