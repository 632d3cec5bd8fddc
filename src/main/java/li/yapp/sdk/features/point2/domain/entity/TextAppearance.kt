package li.yapp.sdk.features.point2.domain.entity

import android.graphics.Typeface
import android.view.Gravity

/** How a cell's text looks: colour, typeface style, gravity and size (sp). */
data class TextAppearance(
    val color: Int,
    val style: Int = Typeface.NORMAL,
    val align: Int = Gravity.CENTER,
    val size: Float = 14f,
)
