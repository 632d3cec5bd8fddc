/*
 * Runs an ARCore session with default settings inside the augmented image layout. newInstance
 * stores requestUrl in the arguments under BUNDLE_REQUEST_URL. Resuming shows the fit_to_scan hint
 * and pausing pauses the session; both do nothing while arSession is null.
 */
package li.yapp.sdk.features.ar.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.ar.core.Config
import com.google.ar.core.Session
import li.yapp.sdk.R

/**
 * AR on images: once its session runs, the camera view asks the member to point it at an image.
 */
class YLARCoreAugmentedImageFragment : YLARCoreBaseFragment() {

    companion object {
        fun newInstance(requestUrl: String): YLARCoreAugmentedImageFragment =
            YLARCoreAugmentedImageFragment().apply {
                arguments = Bundle().apply { putString(BUNDLE_REQUEST_URL, requestUrl) }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_arcore_augmented_image, container, false)

    /**
     * Config(session) gives ARCore's default configuration for this session, with no setting
     * changed.
     */
    override fun getSessionConfiguration(session: Session): Config = Config(session)

    override fun resumeSession() {
        val session = arSession ?: return
        session.resume()
        // This line is reached only after resume returns; if resume throws, the hint keeps its
        // earlier visibility.
        view?.findViewById<View>(R.id.fit_to_scan)?.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Pauses after the fragment's own pause; a null session is skipped.
        arSession?.pause()
    }
}
