/*
 * Hosts one AR or OCR fragment in R.id.content and picks it from the EX_REQUEST_URL extra. A URL
 * with a query goes to the OCR fragment. Otherwise EX_CONTROLLER picks either an AR snap fragment
 * or YLARCoreAugmentedImageFragment. The OCR and snap fragments are built from class names at
 * runtime, and if that fails the activity shows a not-supported dialog whose OK button finishes
 * it. finishActivity hands a transition URL back to the caller with RESULT_OK.
 */
package li.yapp.sdk.features.ar.presentation.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.AndroidEntryPoint
import java.security.InvalidParameterException
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.hideStatusBar
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog

/**
 * ARコア機能を提供するActivity
 * EX_REQUEST_URL: リクエストURL（クエリがある場合はOCR、ない場合はAR）
 * 以下のExtraは AR の場合のみになります
 * EX_CONTROLLER: ARの表示種別
 */
@AndroidEntryPoint
class YLARCoreActivity : Hilt_YLARCoreActivity() {

    /**
     * Intent and result extra keys, plus the fully qualified class names used for runtime
     * instantiation; a wrong class name string does not fail at build time, it only ends in the
     * not-supported dialog.
     */
    companion object {
        const val EX_CONTROLLER = "EX_CONTROLLER"
        const val EX_REQUEST_URL = "EX_REQUEST_URL"
        const val EX_TRANSITION_URL = "EX_TRANSITION_URL"
        const val CLASS_NAME_OCR = "li.yapp.ocr.view.fragment.YLOCRFragment" // YLOCRFragmentを呼び出すためのクラス名
        const val CLASS_NAME_AR_SNAP_FRAGMENT = "li.yapp.ar.presentation.view.YLARSnapFragment" // YLARSnapFragmentを呼び出すためのクラス名
    }

    /**
     * Runs on every focus gain, so the immersive flags and the keep-screen-on flag are set again
     * each time the window comes back to the front, for example after a dialog closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or // View must be laid out as if there were systemui elements
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or // Hidden bars reappear only temporarily on swipe
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or // Layout as if the navigation bar were hidden
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Navigation bar is hidden, but will reappear on interaction

            // Keep the app awake while in fullscreen experience
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_arcore)

        window.hideStatusBar()

        // Only on first creation; after recreation the fragment manager restores the fragment it
        // already holds, and adding another would stack a second one.
        if (savedInstanceState == null) {
            // A missing URL throws here, so the launch fails instead of showing a dialog.
            val requestUrl: String = intent.getStringExtra(EX_REQUEST_URL)?: throw InvalidParameterException()
            val uri = Uri.parse(requestUrl)
            // For example, a URL ending in "?id=1" has the query "id=1" and goes to OCR, while a
            // URL without "?" has a null query and goes to AR.
            if (uri.query != null) {
                // OCR
                val fragment = getOCRFragment(requestUrl)
                if (fragment == null) {
                    showNotSupportedDialog(false)
                } else {
                    val fragmentTrans = supportFragmentManager.run {
                        beginTransaction()
                    }
                    fragmentTrans.replace(R.id.content, fragment)
                    fragmentTrans.commit()
                }
            }
            else {
                // AR
                val controllerType: String = intent.getStringExtra(EX_CONTROLLER)?: throw InvalidParameterException()
                // Only the exact value "arsnap" selects the snap fragment; any other value falls
                // back to the augmented image fragment, which is built directly and so is never
                // null.
                val fragment = when (controllerType) {
                    "arsnap" -> {
                        getARSnapFragment(requestUrl)
                    }
                    else -> {
                        YLARCoreAugmentedImageFragment.newInstance(requestUrl)
                    }
                }
                // Only the snap branch can give null here, after its reflective load failed.
                if (fragment == null) {
                    showNotSupportedDialog(true)
                } else {
                    val fragmentTrans = supportFragmentManager.run {
                        beginTransaction()
                    }
                    fragmentTrans.add(R.id.content, fragment)
                    fragmentTrans.commit()
                }
            }
        }
    }

    /**
     * Builds the fragment through FragmentFactory and the activity's classLoader, so the OCR class
     * only has to exist at runtime; any failure, such as a missing class or an unusable
     * constructor, is recorded to NewRelic with the request URL and turned into null.
     */
    private fun getOCRFragment(requestUrl: String) : Fragment? {
        return try {
            FragmentFactory().instantiate(classLoader, CLASS_NAME_OCR).apply {
                setArguments(
                    Bundle().apply {
                        putString(YLARCoreBaseFragment.BUNDLE_REQUEST_URL, requestUrl)
                    }
                )
            }
        } catch (e: Exception) {
            NewRelic.recordHandledException(
                e, mapOf(
                    "errorNo" to "202311-115",
                    "data" to requestUrl
                )
            )
            null
        }
    }

    /**
     * Same flow as getOCRFragment for the snap fragment class, with its own error number in the
     * NewRelic record.
     */
    private fun getARSnapFragment(requestUrl: String) : Fragment? {
        return try {
            FragmentFactory().instantiate(classLoader, CLASS_NAME_AR_SNAP_FRAGMENT).apply {
                setArguments(
                    Bundle().apply {
                        putString(YLARCoreBaseFragment.BUNDLE_REQUEST_URL, requestUrl)
                    }
                )
            }
        } catch (e: Exception) {
            NewRelic.recordHandledException(
                e, mapOf(
                    "errorNo" to "202311-116",
                    "data" to requestUrl
                )
            )
            null
        }
    }

    /**
     * Ends the activity with RESULT_OK and puts the given URL under EX_TRANSITION_URL in the
     * result intent, where the caller can read it.
     */
    fun finishActivity(transitionUrl: String) {
        val intent = Intent().apply {
            putExtras(Bundle().apply {
                putString(EX_TRANSITION_URL, transitionUrl)
            })
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * isAr picks the AR or OCR message; OK finishes the activity, so the user is not left with an
     * empty container.
     */
    fun showNotSupportedDialog(isAr: Boolean) {
        val message = if (isAr) {
            getString(R.string.arcore_message_not_support_ar)
        } else {
            getString(R.string.arcore_message_not_support_ocr)
        }
        val dialog = YLMessageDialog.newInstance(
            null,
            message,
            getString(android.R.string.ok),
            "")
        dialog.setPositiveClickListener { _, _ ->
            finish()
        }
        dialog.show(supportFragmentManager, YLARCoreBaseFragment.DIALOG_TAG_MESSAGE)
    }
}
