package li.yapp.sdk.core.util.inputfilter

import android.text.InputFilter
import android.text.Spanned

class ZipCodeInputFilter : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // A null destination counts as empty, so input is still accepted.
        val length = dest?.length ?: 0
        // Eight characters is three digits, the hyphen and four digits, so further input is
        // dropped once that is reached.
        if (length >= 8) return ""

        // A typed hyphen is only accepted right after the first three digits
        if (source == "-") return if (dstart == 3) source else ""
        // Insert the hyphen automatically after the first three digits
        return when (dstart) {
            // An empty source at position 3 is a deletion and must stay empty, or deleting would
            // insert a hyphen.
            3 -> if(source.isNullOrEmpty()) source else "-$source"
            else -> source
        }
    }
}
