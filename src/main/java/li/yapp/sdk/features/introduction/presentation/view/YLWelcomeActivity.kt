package li.yapp.sdk.features.introduction.presentation.view

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The introduction shown before the main screen. Its pages come with the introduction feature.
 */
class YLWelcomeActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_LINKS = "links"
        private const val EXTRA_DO_SKIP_LOADED_LINKS_ON_STARTUP = "doSkipLoadedLinksOnStartup"
        private const val EXTRA_IS_PREVIEW = "isPreview"

        fun createStartIntent(
            context: Context,
            links: List<String>,
            doSkipLoadedLinksOnStartup: Boolean,
            isPreview: Boolean,
        ): Intent = Intent(context, YLWelcomeActivity::class.java)
            .putStringArrayListExtra(EXTRA_LINKS, ArrayList(links))
            .putExtra(EXTRA_DO_SKIP_LOADED_LINKS_ON_STARTUP, doSkipLoadedLinksOnStartup)
            .putExtra(EXTRA_IS_PREVIEW, isPreview)
    }
}
