/*
 * Hosts the main screen's fragments: each tab root is added under the tag "tab_<index>" the first
 * time its tab is selected, and after that it is only hidden or shown. onCreate wires the bar's
 * tap callback to showTab, registers fragment and back-stack listeners, and starts coroutines that
 * feed the tab bar, design settings and navigation bar from the view model. On a fresh start it
 * waits for the first non-empty tab list, shows tab 0, and then routes any notification named in
 * the launch intent. Router calls arrive through typeOf and openEntry: barcode and AR links go to
 * activity-result launchers, and every other entry goes to the visible tab root.
 */
package li.yapp.sdk.core.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.core.presentation.viewmodel.MainActivityViewModel
import li.yapp.sdk.databinding.ActivityMainBinding
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.features.ar.presentation.view.YLARCoreActivity
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.auth.data.YLAuthRepository
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity
import li.yapp.sdk.model.gson.YLEntry

/**
 * The main screen: the tab bar that the backend's settings give, and the screen of the selected
 * tab above it. Each tab keeps its own screens while another tab is shown.
 */
@AndroidEntryPoint
class YLMainActivity : Hilt_YLMainActivity(), YLRouter.RedirectHost {

    companion object {
        private const val EXTRA_OPENED_ON_TASK = "openedOnTask"

        /**
         * The intent that opens the main screen with the launching intent's data and extras;
         * [openedOnTask] tells that it opens on top of an existing task.
         */
        fun createLaunchIntent(context: Context, intent: Intent, openedOnTask: Boolean): Intent =
            Intent(context, YLMainActivity::class.java).apply {
                data = intent.data
                intent.extras?.let { putExtras(it) }
                // Set after the copied extras, so a launching intent that already carries this key
                // has its value overwritten by openedOnTask.
                putExtra(EXTRA_OPENED_ON_TASK, openedOnTask)
            }
    }

    val viewModel: MainActivityViewModel by viewModels()

    /**
     * Assigned in onCreate; until then it is null and showTab's default items fall back to an
     * empty list through orEmpty.
     */
    var tabBar: YLTabBar? = null
        private set

    /**
     * Holds the latest snackbar from showTabBarInfoFailureSnackBar; each call overwrites it with a
     * new one.
     */
    var tabBarInfoFailureSnackBar: Snackbar? = null
        private set

    /**
     * Assigned first thing in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ActivityMainBinding
        private set

    lateinit var navigationBar: YLNavigationBar
        private set

    @Inject
    lateinit var authenticationManager: AuthenticationManager

    @Inject
    lateinit var authRepository: YLAuthRepository

    /** Follows the content screen's action bar wishes; replaced whenever the content changes. */
    @JvmField
    var actionBarCustomizeJob: Job? = null

    /**
     * The content screen's bar now inside navigationBarContainer, remembered so that it alone is
     * removed on the next replace or reset.
     */
    private var customNavigationBar: View? = null

    /**
     * Registered while the activity is being constructed, because result launchers must be
     * registered before the activity reaches STARTED.
     */
    private val barcodeReaderLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        YLBarcodeReaderActivity.onResult(this, it.resultCode, it.data)
    }

    /**
     * Only a result that carries EX_TRANSITION_URL does anything; a cancelled or empty result is
     * ignored.
     */
    private val arLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.getStringExtra(YLARCoreActivity.EX_TRANSITION_URL)?.let { url -> YLRouter.redirectToFakeEntry(this, url) }
    }

    /** Opens the barcode reader or the AR screen when [entry] is a link of theirs; false for any other entry. */
    private fun openActivityLink(entry: YLEntry): Boolean {
        // Only the first link is checked, so an entry with no links always gives false here.
        val link = entry.link.firstOrNull() ?: return false
        when (link.type) {
            YLRouter.TYPE_BARCODE_READER -> barcodeReaderLauncher.launch(YLBarcodeReaderActivity.intentFor(this, link))
            YLRouter.TYPE_AR -> arLauncher.launch(
                Intent(this, YLARCoreActivity::class.java)
                    .putExtra(YLARCoreActivity.EX_REQUEST_URL, link.href)
                    .putExtra(YLARCoreActivity.EX_CONTROLLER, "augmentedimage"),
            )
            else -> return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navigationBar = YLNavigationBar(this)
        // A tap passes only its index, so showTab reads the bar's current items through its
        // default argument.
        tabBar = binding.tabBar.also { bar ->
            bar.onTabSelected = { index -> showTab(index) }
        }
        // Registered before anything below can add a fragment, so even the first tab root passes
        // through these listeners.
        supportFragmentManager.addFragmentOnAttachListener(MainFragmentLifecycleCallbacks(this))
        supportFragmentManager.addOnBackStackChangedListener(MainBackStackChangedListener(this))
        // Each collector runs in its own coroutine, so one long collection does not hold up the
        // others; all are cancelled with the lifecycle scope.
        lifecycleScope.launch { TabBarFlowCollector(this@YLMainActivity)() }
        lifecycleScope.launch { ViewModelDesignSettingsCollector(this@YLMainActivity)() }
        lifecycleScope.launch { NavigationBarFlowCollector(this@YLMainActivity)() }
        lifecycleScope.launch { MainActivityViewModelFlowCollector() }
        // runCatching swallows any exception from sending the account, so a failure there cannot
        // crash the activity.
        lifecycleScope.launch { runCatching { AuthAccountSender(this@YLMainActivity)() } }
        // Only on a fresh start: after recreation the fragment manager restores the tab roots, so
        // the review prompt, first tab and notification do not run again.
        if (savedInstanceState == null) {
            lifecycleScope.launch { (application as BaseApplication).reviewDialogManager.showIfNeeded(this@YLMainActivity) }
            lifecycleScope.launch {
                // The tab bar may not be drawn yet (it draws from STARTED on): the first tab comes
                // from the items themselves.
                showTab(0, viewModel.tabBarItems.first { it.isNotEmpty() })
                // Runs after showTab has committed tab 0 with commitNow, so the root (when that
                // tab has one) already exists when the notification is routed.
                intent.getStringExtra(YLSplashActivity.EXTRA_NOTIFICATION_IDENTIFIER)?.let { openNotification(it) }
            }
        }
    }

    /** Opens the link of the notification that the app was started from. */
    private suspend fun openNotification(id: String) {
        // An id that the notifier cannot resolve gives null and opens nothing.
        val link = EntryPointAccessors.fromApplication(this, ApplicationEntryPoint::class.java).notifier()
            .openNotification(id) ?: return
        YLRouter.redirectToFakeEntry(this, link.href, link.type)
    }

    /** Shows the tab's root, made on its first showing; the other tabs' roots are hidden. */
    private fun showTab(index: Int, items: List<YLEntry> = tabBar?.items.orEmpty()) {
        // An index past the end, for example 3 with three tabs, shows nothing. onCreate passes the
        // view model's list because the bar may not hold items yet.
        val entry = items.getOrNull(index) ?: return
        // Barcode and AR tabs launch their activity and leave the current tab's fragments
        // untouched.
        if (openActivityLink(entry)) return
        setNavigationTitle(entry.title.orEmpty())
        // The tag ties a tab index to a single root: tab 2 is always "tab_2", so selecting it
        // again finds the same fragment.
        val tag = "tab_$index"
        val transaction = supportFragmentManager.beginTransaction()
        // Other tab roots are hidden, not removed, so their child screens and state live on;
        // fragments without the "tab_" prefix are left alone.
        supportFragmentManager.fragments.filter { it.tag?.startsWith("tab_") == true && it.tag != tag }
            .forEach { transaction.hide(it) }
        val root = supportFragmentManager.findFragmentByTag(tag)
        if (root == null) {
            transaction.add(R.id.content, YLRootFragment.newInstance(entry), tag)
        } else {
            transaction.show(root)
        }
        // commitNow applies the change at once, so currentRoot already points at the new tab when
        // showTab returns; tab switches never go on the back stack.
        transaction.commitNow()
    }

    /** The shown tab's root (a tab that opens a screen of its own, like the barcode reader, shows none). */
    private val currentRoot: YLRootFragment?
        get() = supportFragmentManager.fragments.filterIsInstance<YLRootFragment>().firstOrNull { !it.isHidden }

    /** The title that the navigation bar shows. */
    fun setNavigationTitle(title: String) {
        findViewById<TextView>(R.id.navigation_title).text = title
    }

    /**
     * Whether the content screen lies under the navigation bar (true) or below it (false, the
     * default).
     */
    fun updateActionBarVisibility(overlap: Boolean) {
        // A top padding equal to the bar's height keeps the content below the bar; with overlap
        // true the padding is 0 and the content runs underneath.
        val top = if (overlap) 0 else resources.getDimensionPixelSize(R.dimen.navigation_bar_height)
        binding.content.setPadding(0, top, 0, 0)
    }

    /** Shows the content screen's own navigation bar in place of the app's. */
    fun replaceNavigationBar(view: View) {
        // The previous replacement is removed first, so the container never holds two.
        customNavigationBar?.let { binding.navigationBarContainer.removeView(it) }
        customNavigationBar = view
        (view.parent as? ViewGroup)?.removeView(view)
        binding.navigationBarContainer.addView(view)
        // The app's bar is hidden rather than removed, so resetNavigationBar only has to make it
        // visible again.
        binding.mainNavigationBarLayout.visibility = View.GONE
    }

    /** Shows the app's navigation bar again. */
    fun resetNavigationBar() {
        customNavigationBar?.let { binding.navigationBarContainer.removeView(it) }
        customNavigationBar = null
        binding.mainNavigationBarLayout.visibility = View.VISIBLE
    }

    /** Colours the tab bar area as the design settings say. */
    fun applyDesignSettings(designSettings: ApplicationDesignSettings) {
        binding.tabBar.setBackgroundColor(designSettings.tabBar.backgroundColor)
    }

    /** Tells that the tabs could not be loaded, with a button that tries again. */
    fun showTabBarInfoFailureSnackBar() {
        // LENGTH_INDEFINITE keeps the message on screen until it is dismissed or its reload action
        // is tapped.
        tabBarInfoFailureSnackBar = Snackbar.make(findViewById(R.id.content), R.string.tab_bar_info_failure_message, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.reload) { viewModel.reloadTabBar() }
            .also { it.show() }
    }

    /** A link's type: that of the tab with the same link; any other link is a web page. */
    override fun typeOf(url: String): String =
        tabBar?.items?.firstNotNullOfOrNull { tab -> tab.link.firstOrNull()?.takeIf { it.href == url }?.type }
            ?: "text/html"

    /**
     * Activity links are tried first, then the visible root. With no visible root, for example
     * while a barcode tab is selected, the result is an Error carrying the unsupported-link
     * message.
     */
    override fun openEntry(entry: YLEntry): Router.RedirectResult =
        if (openActivityLink(entry)) Router.RedirectResult.Success else currentRoot?.open(entry) ?: Router.RedirectResult.Error(getString(R.string.unsupported_link_message))
}
