/*
 * Changes a text view's style while keeping its present typeface family.
 */
package li.yapp.sdk.core.presentation.view.util.binding

import android.widget.TextView

/** Sets the typeface [style] (Typeface.BOLD and the like) of the text's present typeface. */
fun TextView.setTextStyle(style: Int) {
    setTypeface(typeface, style)
}
