package li.yapp.sdk.features.atom.domain.entity.page

import li.yapp.sdk.features.atom.domain.entity.space.DradeZa

/**
 * An atom page made of spaces, groups and blocks.
 */
data class BasicPage(val id: String, val spaces: List<DradeZa>)
