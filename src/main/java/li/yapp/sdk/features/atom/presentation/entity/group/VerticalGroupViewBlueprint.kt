package li.yapp.sdk.features.atom.presentation.entity.group

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/** A group whose blocks stand one below the other. */
data class VerticalGroupViewBlueprint(override val blocks: List<ViewBlueprint>) : GroupViewBlueprint
