package ui.pointer

import androidx.compose.ui.input.pointer.PointerIcon

class AndroidPointerIcon : PointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances carry no state, so any two of this class compare equal.
        return javaClass == other?.javaClass
    }

    // The wrapped icon reference is always null, so all instances share one hash.
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "AndroidPointerIcon(pointerIcon=null)"
}
