/*
 * Draws a frame made from an outer rounded rectangle and an inner rectangle whose corner radii are
 * shrunk to follow the outer curve. The outer and inner paths are built separately, then merged
 * into a third path by a combine call that must succeed. That merged path is drawn with the
 * caller's color, alpha, style, filter and blend mode. When a size is omitted, each component of
 * its own offset is subtracted from the matching dimension of a().
 */
package li.yapp.sdk.core.presentation.view.composable.extension

import d2.a_2
import d2.c_2

import e2.v_2

import g2.e_2
import g2.f_2
import g2.h_2

import app.codec.tg_2

/**
 * 二重枠を描画する
 */
internal fun e_2.drawDoubleRoundRect(
    color: Long,
    outerOffset: Long = c_2.b,
    outerSize: Long = a().let { size ->
        pg.a_2.i(
            d2.f_2.d(size) - c_2.c(
                outerOffset
            ), d2.f_2.b(size) - c_2.d(
                outerOffset
            )
        )
    },
    outerCornerRadius: Long = a_2.a,
    innerOffset: Long = c_2.b,
    innerSize: Long = a().let { size ->
        pg.a_2.i(
            d2.f_2.d(size) - c_2.c(
                innerOffset
            ), d2.f_2.b(size) - c_2.d(
                innerOffset
            )
        )
    },
    innerCornerRadius: a_2? = null,
    alpha: Float = 1.0f,
    style: f_2 = h_2.a,
    colorFilter: v_2? = null,
    blendMode: Int = 3,
) {
    // The outer rectangle spans outerSize from outerOffset. All four corners get the same radius,
    // built from both components of outerCornerRadius.
    val outerPath = tg_2.g().apply {
        val outerRect = b5.d_2.h(outerOffset, outerSize)
        val outerRadius = a2.e_2.f(a_2.b(outerCornerRadius), a_2.c(outerCornerRadius))
        l(
            d2.e_2(
                outerRect.a,
                outerRect.b,
                outerRect.c,
                outerRect.d,
                outerRadius,
                outerRadius,
                outerRadius,
                outerRadius
            )
        )
    }
    // right and bottom are the gaps between the outer and inner far edges. For example, an outer
    // extent of 100 starting at 0 and an inner extent of 92 starting at 4 give 100 - 96 = 4.
    val innerPath = tg_2.g().apply {
        // 外枠と内枠の右端・下端の差
        val right = d2.f_2.d(outerSize) + c_2.c(outerOffset) - (d2.f_2.d(
            innerSize
        ) + c_2.c(innerOffset))
        val bottom =
            d2.f_2.b(outerSize) + c_2.d(outerOffset) - (d2.f_2.b(
                innerSize
            ) + c_2.d(innerOffset))
        // Each corner radius is the outer radius minus half the two insets that meet at that
        // corner, clamped to at least 0. With an outer radius of 16 and both inner offset
        // components at 4, the first corner gets max(16 - (4 + 4) / 2, 0) = 12. Insets larger than
        // the radius give 0, never a negative radius.
        l(
            ad.f_2.g(
                b5.d_2.h(innerOffset, innerSize),
                a2.e_2.f(
                    Math.max(a_2.b(outerCornerRadius) - (c_2.c(
                        innerOffset
                    ) + c_2.d(
                        innerOffset
                    )) / 2f, 0f),
                    Math.max(a_2.c(outerCornerRadius) - (c_2.c(
                        innerOffset
                    ) + c_2.d(
                        innerOffset
                    )) / 2f, 0f)
                ),
                a2.e_2.f(
                    Math.max(a_2.b(outerCornerRadius) - (c_2.d(
                        innerOffset
                    ) + right) / 2f, 0f),
                    Math.max(a_2.c(outerCornerRadius) - (c_2.d(
                        innerOffset
                    ) + right) / 2f, 0f)
                ),
                a2.e_2.f(
                    Math.max(a_2.b(outerCornerRadius) - (right + bottom) / 2f, 0f),
                    Math.max(a_2.c(outerCornerRadius) - (right + bottom) / 2f, 0f)
                ),
                a2.e_2.f(
                    Math.max(a_2.b(outerCornerRadius) - (c_2.c(
                        innerOffset
                    ) + bottom) / 2f, 0f),
                    Math.max(a_2.c(outerCornerRadius) - (c_2.c(
                        innerOffset
                    ) + bottom) / 2f, 0f)
                )
            )
        )
    }
    val combinedPath = tg_2.g()
    // If combine returns false, the function throws before anything is drawn.
    if (!combinedPath.b(0, outerPath, innerPath)) {
        throw IllegalArgumentException("Path.combine() failed.  This may be due an invalid path; in particular, check for NaN values.")
    }
    // Only combinedPath is drawn, once, with all the style arguments; the separate outer and inner
    // paths are never painted.
    U(combinedPath, color, alpha, style, colorFilter, blendMode)
}
