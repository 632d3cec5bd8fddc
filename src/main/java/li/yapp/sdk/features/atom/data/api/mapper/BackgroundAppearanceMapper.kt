package li.yapp.sdk.features.atom.data.api.mapper

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.Background

/**
 * Reads a background from an appearance map.
 */
class BackgroundAppearanceMapper {
    /** Reads "backgroundColor" and "backgroundImage" (a url; none gives Uri.EMPTY). */
    fun mapToBackground(appearance: Map<String, String>): Background = Background(
        color = appearance.colorValue("backgroundColor"),
        imageUrl = appearance["backgroundImage"]?.takeIf { it.isNotBlank() }?.let(Uri::parse) ?: Uri.EMPTY,
    )
}
