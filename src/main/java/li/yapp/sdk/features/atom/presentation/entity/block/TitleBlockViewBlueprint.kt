package li.yapp.sdk.features.atom.presentation.entity.block

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/** A title: its text, ARGB color and size in sp (0 for the default). */
data class TitleBlockViewBlueprint(val text: String, val textColor: Int, val textSize: Float) : ViewBlueprint
