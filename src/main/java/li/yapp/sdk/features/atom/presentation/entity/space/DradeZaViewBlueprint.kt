package li.yapp.sdk.features.atom.presentation.entity.space

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/** A space: its groups, top to bottom. */
data class DradeZaViewBlueprint(val groups: List<ViewBlueprint>) : ViewBlueprint
