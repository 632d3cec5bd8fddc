/*
 * Merges a vertical and a horizontal alignment into one two-dimensional alignment. Both extension
 * functions pass their arguments to toBiasAlignment in the same order, so the result does not
 * depend on which alignment is the receiver.
 */
package li.yapp.sdk.core.presentation.view.composable.extension

import y1.a_2
import y1.b_2

/**
 * バーティカルアライメントとホリゾンタルアライメントを合成して新しいアライメントを生成する
 */
internal fun a_2.c_2.combineWith(horizontalAlignment: a_2.b_2): a_2 {
    return toBiasAlignment(
        verticalAlignment = this,
        horizontalAlignment = horizontalAlignment
    )
}

/**
 * ホリゾンタルアライメントとバーティカルアライメントを合成して新しいアライメントを生成する
 */
internal fun a_2.b_2.combineWith(verticalAlignment: a_2.c_2): a_2 {
    return toBiasAlignment(
        verticalAlignment = verticalAlignment,
        horizontalAlignment = this
    )
}

/**
 * Maps each of three vertical values and each of three horizontal values to one of nine results,
 * a_2.a_3.a through a_2.a_3.i. Any other value on either axis throws IllegalArgumentException
 * without a message.
 */
internal fun toBiasAlignment(
    verticalAlignment: a_2.c_2,
    horizontalAlignment: a_2.b_2
): b_2 =
    when (verticalAlignment) {
        a_2.a_3.j -> when (horizontalAlignment) {
            a_2.a_3.m -> a_2.a_3.a
            a_2.a_3.n -> a_2.a_3.b
            a_2.a_3.o -> a_2.a_3.c
            else -> throw IllegalArgumentException()
        }

        a_2.a_3.k -> when (horizontalAlignment) {
            a_2.a_3.m -> a_2.a_3.d
            a_2.a_3.n -> a_2.a_3.e
            a_2.a_3.o -> a_2.a_3.f
            else -> throw IllegalArgumentException()
        }

        a_2.a_3.l -> when (horizontalAlignment) {
            a_2.a_3.m -> a_2.a_3.g
            a_2.a_3.n -> a_2.a_3.h
            a_2.a_3.o -> a_2.a_3.i
            else -> throw IllegalArgumentException()
        }

        else -> throw IllegalArgumentException()
    }
