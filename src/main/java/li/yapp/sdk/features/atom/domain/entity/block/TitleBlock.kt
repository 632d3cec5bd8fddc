package li.yapp.sdk.features.atom.domain.entity.block

import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * A block showing a title.
 */
data class TitleBlock(val id: String, val text: String, val appearance: Text) : Block
