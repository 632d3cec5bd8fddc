/*
 * Colours a list of error messages for display under an input.
 */
package li.yapp.sdk.features.form2.presentation.extension

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import li.yapp.sdk.features.form2.domain.entity.appearance.MessageAppearance

/** The [messages], one a line, in the appearance's colour. */
fun MessageAppearance.decorateErrorMessages(context: Context, messages: List<String>): CharSequence =
    SpannableString(messages.joinToString("\n")).apply {
        // One span covers the whole joined text, so ["A", "B"] becomes "A\nB" with both lines
        // coloured.
        setSpan(ForegroundColorSpan(color), 0, length, 0)
    }
