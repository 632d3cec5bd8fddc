/*
 * Holds the process-wide application instance, the injected services and the activity that is
 * currently resumed. onCreate records the instance for getApplication, then registers lifecycle
 * callbacks that keep resumedActivity up to date. currentActivity and runOnMainActivity read that
 * field, and runOnMainActivity registers a one-shot listener when the main screen is not in front.
 * WorkManager takes its configuration from the injected worker factory, so it must not be asked
 * for before injection has run.
 */
package li.yapp.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import coil.ImageLoader
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.ReviewDialogManager
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.notification.YLNotifier
import li.yapp.sdk.misc.YLBoomerangAppSettings
import li.yapp.sdk.support.NewRelicSupport
import li.yapp.sdk.support.YLAppsFlyer

/**
 * The app's Application: holds what the dependency graph injects into it, and hands the worker
 * factory to WorkManager.
 */
open class BaseApplication : Application(), Configuration.Provider {

    companion object {
        /**
         * Set in onCreate and never cleared, so a static read before onCreate sees null.
         */
        private var application: BaseApplication? = null

        /** The running application, or null before it is created. */
        @JvmStatic
        fun getApplication(): BaseApplication? = application
    }

    /** True only in the preview build, which lets editors try unpublished settings. */
    open val isPreview: Boolean = false

    /** The app's settings by name, which screens read; this build sets none. */
    open val config: Map<String, String> = emptyMap()

    /**
     * Every lateinit field below is written by BaseApplication_MembersInjector; reading one before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    @ApplicationCoroutineScope
    lateinit var applicationCoroutineScope: CoroutineScope

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var notifier: YLNotifier

    @Inject
    lateinit var applicationDesignSettingsRepository: ApplicationDesignSettingsRepository

    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    @Inject
    lateinit var firebaseCloudMessagingUseCase: FirebaseCloudMessagingUseCase

    @Inject
    lateinit var activationManager: ActivationManager

    @Inject
    lateinit var reviewDialogManager: ReviewDialogManager

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var boomerangAppSettings: YLBoomerangAppSettings

    @Inject
    lateinit var anywhereActivityResultLauncher: AnywhereActivityResultLauncher

    @Inject
    lateinit var newRelicSupport: NewRelicSupport

    /** The activity that was last resumed and is not yet paused. */
    private var resumedActivity: Activity? = null

    /** The activity in front, or null when none is. */
    fun currentActivity(): Activity? = resumedActivity

    override fun onCreate() {
        // Set first, so anything reached during the rest of onCreate can already call
        // getApplication.
        application = this
        super.onCreate()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { resumedActivity = activity }
            override fun onActivityPaused(activity: Activity) {
                // The field is cleared only when the paused activity is the one recorded, so a
                // late pause of an older activity cannot wipe out a newer resumed one.
                if (resumedActivity === activity) resumedActivity = null
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        YLAppsFlyer.instance?.setup(this)
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    /** The design colour named [key], such as "tableviewcell-text-color"; null when none is set. */
    fun getColor(key: String): Int? = null

    /** Runs [action] on the main screen once it is the resumed activity (at once if it is). */
    fun runOnMainActivity(action: (YLMainActivity) -> Unit) {
        // When the main activity is already resumed, the action runs at once on the caller's
        // thread; otherwise a listener waits for the next YLMainActivity to resume.
        val current = resumedActivity
        if (current is YLMainActivity) {
            action(current)
            return
        }
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks by MainActivityWaiter {
            override fun onActivityResumed(activity: Activity) {
                // Other activities resuming are ignored and the listener stays registered until a
                // main activity resumes. It then removes itself before running the action, so each
                // action runs once.
                if (activity !is YLMainActivity) return
                unregisterActivityLifecycleCallbacks(this)
                action(activity)
            }
        })
    }

    /**
     * Gives every callback an empty body, so the waiter above overrides only onActivityResumed and
     * delegates the rest.
     */
    private object MainActivityWaiter : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
