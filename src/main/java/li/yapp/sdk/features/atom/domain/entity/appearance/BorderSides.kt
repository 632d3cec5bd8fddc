package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.RectDp

/** A border of [color] whose width, one for all sides, is the widest of [width]'s sides. */
fun Border(color: Int, width: RectDp): Border =
    Border(maxOf(width.left.value, width.top.value, width.right.value, width.bottom.value).toInt(), color)
