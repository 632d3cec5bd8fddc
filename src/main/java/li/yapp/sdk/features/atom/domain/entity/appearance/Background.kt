package li.yapp.sdk.features.atom.domain.entity.appearance

import android.net.Uri

/**
 * A background: an ARGB color and an optional image (Uri.EMPTY for none).
 */
data class Background(val color: Int, val imageUrl: Uri)
