package li.yapp.sdk.config

import android.app.Activity
import androidx.fragment.app.Fragment
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.features.atom.presentation.view.AtomFragment
import li.yapp.sdk.features.legal.presentation.YLLegalFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * Which screen a link of the app opens, by the link's type.
 */
class YLRouter {
    companion object {
        /** The screens that a link type opens. */
        private val screens: Map<String, Class<out YLBaseFragment>> = mapOf(
            "application/vnd.app.legal+json" to YLLegalFragment::class.java,
            "application/vnd.app.photo+json" to YLPhotoFragment::class.java,
            "application/vnd.app.atom+json" to AtomFragment::class.java,
            // A photo of an album: its link is the image itself.
            "image/jpeg" to YLPhotoDetailFragment::class.java,
            "image/png" to YLPhotoDetailFragment::class.java,
        )

        /** Whether the app has a screen for links of this type. */
        fun canOpen(link: YLLink): Boolean = screens.containsKey(link.type)

        /** The screen for the entry's first link, opened on the entry; null for an unknown type. */
        fun fragmentFor(entry: YLEntry): Fragment? {
            val link = entry.link.firstOrNull() ?: return null
            val screen = screens[link.type] ?: return null
            return screen.getDeclaredConstructor().newInstance().apply {
                arguments = YLBaseFragment.argumentsFor(entry)
            }
        }

        /** Opens the link on the main screen's current tab, as if an entry of it had been tapped. */
        fun redirectToFakeEntry(activity: Activity, url: String): Router.RedirectResult {
            val host = activity as? RedirectHost ?: return Router.RedirectResult.Error("This screen cannot open links")
            return host.openEntry(YLEntry().apply { link = listOf(YLLink().apply { href = url; type = host.typeOf(url) }) })
        }
    }

    /** A screen that opens entries in itself, as the main screen does on its current tab. */
    interface RedirectHost {
        fun typeOf(url: String): String
        fun openEntry(entry: YLEntry): Router.RedirectResult
    }
}
