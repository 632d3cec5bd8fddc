/*
 * Turns the appearance response into an Appearance by handing each view section to its own mapper.
 */
package li.yapp.sdk.features.ecconnect.data.api.mapper.appearance

import li.yapp.sdk.features.ecconnect.data.api.YLEcConnectAppearanceJSON
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.Appearance
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.DetailViewAppearance
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.FreeWordSearchViewAppearance
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.ListAppearance
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.SearchViewAppearance

/**
 * Maps the appearance of EC Connect: list, detail, search and free-word search views.
 */
class AppearanceMapper(
    private val listViewAppearanceMapper: ListViewAppearanceMapper,
    private val detailViewAppearanceMapper: DetailViewAppearanceMapper,
    private val searchViewAppearanceMapper: SearchViewAppearanceMapper,
    private val freeWordSearchViewAppearanceMapper: FreeWordSearchViewAppearanceMapper
) {
    /**
     * The list and free-word sections always map, because the JSON defaults them to an empty View.
     * The detail and search sections map only when present; otherwise the Appearance holds null
     * for them.
     */
    fun map(json: YLEcConnectAppearanceJSON): Appearance = Appearance(
        listView = listViewAppearanceMapper.map(json.listView),
        detailView = json.detailView?.let(detailViewAppearanceMapper::map),
        searchView = json.searchView?.let(searchViewAppearanceMapper::map),
        freeWordSearchView = freeWordSearchViewAppearanceMapper.map(json.freeWordSearchView),
    )
}
