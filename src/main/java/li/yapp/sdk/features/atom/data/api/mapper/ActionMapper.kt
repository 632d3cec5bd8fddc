package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.domain.entity.action.Action

/**
 * Reads the tap action of a data row.
 */
class ActionMapper {
    /** Reads "action.type" and "action.url" of a data row; missing keys give empty strings. */
    fun mapToAction(data: Map<String, String>): Action = Action(
        type = data["action.type"].orEmpty(),
        url = data["action.url"].orEmpty(),
    )
}
