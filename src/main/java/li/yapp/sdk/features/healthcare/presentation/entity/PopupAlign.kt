/*
 * Chooses where a value popup sits over a graph bar: centered on the bar if it fits between the
 * allowed x bounds, otherwise pinned left or right.
 */
package li.yapp.sdk.features.healthcare.presentation.entity

import androidx.compose.ui.geometry.Rect

internal sealed class PopupAlign{
    data object Left: PopupAlign()
    data object Right: PopupAlign()
    data class Bar(val index: Int): PopupAlign()

    companion object{
        fun getAlign(
            index: Int?, item: Rect?, popupWidth: Int?, minPossibleX: Int?, maxPossibleX: Int?, isLoading: Boolean): PopupAlign?{
            // Any missing measurement, or a load in progress, yields null, meaning no popup
            // alignment.
            if (index == null || item == null || popupWidth == null || minPossibleX == null || maxPossibleX == null || isLoading){
                return null
            } else {
                val targetCenter = item.center.x.toInt()
                val popupMinX = targetCenter - (popupWidth / 2)
                val popupMaxX = targetCenter + (popupWidth / 2)
                // The left bound is checked first, so a popup too wide for both sides aligns Left;
                // for example, center 50 and width 120 give a min of -10, which is Left when
                // minPossibleX is 0.
                return when {
                    popupMinX < minPossibleX -> Left
                    popupMaxX > maxPossibleX -> Right
                    else -> Bar(index)
                }
            }
        }
    }
}
