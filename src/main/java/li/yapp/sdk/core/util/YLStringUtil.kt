/*
 * Copies plain text to the system clipboard as a ClipData with no label, replacing the previous
 * primary clip.
 */
package li.yapp.sdk.core.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Text helpers. */
object YLStringUtil {
    /** Puts [text] on the clipboard. */
    fun copyToClipboard(context: Context, text: String) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
