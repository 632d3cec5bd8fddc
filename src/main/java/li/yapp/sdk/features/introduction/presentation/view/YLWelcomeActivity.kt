/*
 * Runs the introduction on one screen that steps through its pages. onCreate asks WelcomeUseCase
 * for the pages using the start intent's links and skip flag, and showPage fills the views for the
 * page at index. The next button advances index and calls showPage again, and each shown page
 * launches its permission request and is recorded. Once index passes the end, finishIntroduction
 * either just closes the preview or starts the main screen.
 */
package li.yapp.sdk.features.introduction.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

/**
 * The introduction shown before the main screen: its pages one after another, each with the
 * permissions it asks for; the last one leads to the main screen.
 */
@AndroidEntryPoint
class YLWelcomeActivity : Hilt_YLWelcomeActivity() {
    companion object {
        /**
         * These keys are shared by createStartIntent and the reads in onCreate and
         * finishIntroduction; a missing extra reads as empty or false.
         */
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

    @Inject
    lateinit var welcomeUseCase: WelcomeUseCase

    private var pages: List<YLTabbarJSON.Welcome.Page> = emptyList()
    /**
     * Index into pages; it only increases, and reaching pages.size ends the introduction.
     */
    private var index = 0

    /**
     * Registered while the activity is being constructed, before it starts, as the activity result
     * API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        pages = welcomeUseCase.getPages(
            intent.getStringArrayListExtra(EXTRA_LINKS).orEmpty(),
            intent.getBooleanExtra(EXTRA_DO_SKIP_LOADED_LINKS_ON_STARTUP, false),
        )
        findViewById<Button>(R.id.welcome_next).setOnClickListener {
            index++
            showPage()
        }
        showPage()
    }

    /** Shows the current page and records it; past the last page, the introduction ends. */
    private fun showPage() {
        // With no pages at all, the first call already finishes, so the screen closes straight
        // away.
        val page = pages.getOrNull(index) ?: return finishIntroduction()
        findViewById<TextView>(R.id.welcome_title).text = page.title.orEmpty()
        findViewById<TextView>(R.id.welcome_text).text = page.text.orEmpty()
        Glide.with(this).load(page.link).fitCenter().into(findViewById<ImageView>(R.id.welcome_image))
        // With 3 pages, index 2 labels the button welcome_start, and the next tap, at index 3,
        // finishes.
        findViewById<Button>(R.id.welcome_next)
            .setText(if (index == pages.lastIndex) R.string.welcome_start else R.string.welcome_next)
        if (page.permissions.isNotEmpty()) {
            permissionLauncher.launch(page.permissions.toTypedArray())
        }
        // onPageShown suspends, so the recording runs in the activity's lifecycle scope.
        lifecycleScope.launch { welcomeUseCase.onPageShown(page) }
    }

    /** The preview only closes; otherwise the main screen follows, with this start's links. */
    private fun finishIntroduction() {
        if (!intent.getBooleanExtra(EXTRA_IS_PREVIEW, false)) {
            // This activity's own start intent is passed on to the main screen's launch intent.
            startActivity(YLMainActivity.createLaunchIntent(this, intent, false))
        }
        finish()
    }
}
