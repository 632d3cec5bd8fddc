package li.yapp.sdk.features.atom.presentation.entity.page

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/** An atom page: its spaces, top to bottom. */
data class BasicPageViewBlueprint(val spaces: List<ViewBlueprint>) : ViewBlueprint
