package li.yapp.sdk.features.ecconnect.domain.entity

import java.io.Serializable
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.SearchViewAppearance
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo

/** What the filter screen needs: where to search, the choices, the current conditions. */
data class SearchInfo(
    val contentBaseUrl: String,
    val tabBarId: String,
    val queryParamInfo: QueryParamInfo,
    val searchParam: SearchParam,
    val searchViewAppearance: SearchViewAppearance,
) : Serializable
