/*
 * Wraps an integer type as a pointer icon whose equality, hash and text all come from that type
 * alone, so equal types compare equal.
 */
package ui.pointer

import androidx.compose.ui.input.pointer.PointerIcon

class AndroidPointerIconType(
    val type: Int,
) : PointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Checking the exact class first rejects null and other classes, so the cast on the next
        // line cannot fail.
        if (javaClass != other?.javaClass) return false
        other as AndroidPointerIconType
        return type == other.type
    }

    override fun hashCode(): Int = type

    override fun toString(): String = "AndroidPointerIcon(type=$type)"
}
