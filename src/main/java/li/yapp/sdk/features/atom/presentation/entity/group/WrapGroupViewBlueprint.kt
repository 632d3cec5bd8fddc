package li.yapp.sdk.features.atom.presentation.entity.group

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/** A group whose blocks stand side by side, wrapping into rows. */
data class WrapGroupViewBlueprint(override val blocks: List<ViewBlueprint>) : GroupViewBlueprint
