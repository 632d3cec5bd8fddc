package li.yapp.sdk.features.ecconnect.domain.entity.components

import java.io.Serializable

/** The choices of a product search: the sale toggles and the sorts. */
data class QueryParamInfo(
    var toggles: List<Toggle>,
    var sorts: List<Sort>,
) : Serializable {
    /** A condition that is on or off, sent as its [key]. */
    data class Toggle(val key: String, val label: String, var value: Boolean) : Serializable

    /** An order of the results; the one with [defaultFlg] is chosen. */
    data class Sort(val value: String, val label: String, val defaultFlg: Boolean) : Serializable
}
