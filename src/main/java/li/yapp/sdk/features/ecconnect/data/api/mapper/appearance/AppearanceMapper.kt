package li.yapp.sdk.features.ecconnect.data.api.mapper.appearance

/**
 * Maps the appearance of EC Connect: list, detail, search and free-word search views.
 */
class AppearanceMapper(
    private val listViewAppearanceMapper: ListViewAppearanceMapper,
    private val detailViewAppearanceMapper: DetailViewAppearanceMapper,
    private val searchViewAppearanceMapper: SearchViewAppearanceMapper,
    private val freeWordSearchViewAppearanceMapper: FreeWordSearchViewAppearanceMapper
)
