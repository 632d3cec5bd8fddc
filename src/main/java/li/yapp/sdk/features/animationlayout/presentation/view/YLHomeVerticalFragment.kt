/*
 * Builds a slideshow screen from a feed of entries kept as JSON in the fragment arguments. When
 * the feed is absent, it is fetched through HomeViewModel and the view is rebuilt by detaching and
 * reattaching the fragment. onCreateView turns each entry into an image page in the ViewAnimator.
 * For two or more entries it schedules ReloadTimerTask, which posts showNext to a main-looper
 * Handler every 5 seconds. currentIndex mirrors the displayed child and is kept in step by
 * showNext and showPrevious, which wrap at both ends. Each touch records its entry in
 * selectedEntry before reaching the detectors, so flings page the images and a tap follows that
 * entry's first link.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ViewAnimator

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import java.util.Timer

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.ScrollMenuCustomize
import li.yapp.sdk.model.YLRedirectConfig

/**
 * Shows the feed entries one at a time in a ViewAnimator, auto-advancing every 5 seconds when
 * there are at least two. A fling left or right changes the image, and a tap opens the touched
 * entry's first link.
 * A pinch out enlarges the image, a pinch in brings it back (OnScaleGestureListener).
 */
@AndroidEntryPoint
internal class YLHomeVerticalFragment : Hilt_YLHomeVerticalFragment(), ScrollMenuCustomize {

    /**
     * Assisted factory that HomeViewModel.provideFactory wraps, so the model can be created with
     * this screen's link.
     */
    @Inject
    lateinit var viewModelFactory: HomeViewModel.Factory

    /** Loads the settings at the screen's link. */
    private val viewModel: HomeViewModel by viewModels {
        // The link href becomes the model's id, which fetchLayoutJSON passes to the use case as
        // the settings key.
        HomeViewModel.provideFactory(tabbarLink.href, viewModelFactory)
    }

    /** A swipe changes the image, so it does not switch a scroll menu's pages. */
    override val scrollMenuSwipeEnabled: Flow<Boolean> = flowOf(false)

    /**
     * Kept from onCreateView for inflating each entry's page.
     */
    lateinit var inflater: LayoutInflater
    lateinit var viewAnimator: ViewAnimator

    /**
     * Index of the displayed child; reset to 0 on each view build and wrapped by showNext and
     * showPrevious.
     */
    var currentIndex = 0
    /**
     * Slideshow timer; cancelled before a new one is scheduled, on a fling and when the view is
     * destroyed.
     */
    var timer: Timer? = null
    /**
     * Main-looper handler that ReloadTimerTask posts to; created together with the timer only when
     * there are at least two entries.
     */
    var handler: Handler? = null

    lateinit var gestureDetector: GestureDetector

    /**
     * Entry whose image was touched last, set on every touch event and read by onSingleTapUp.
     */
    var selectedEntry: YLHomeJSON.Entry? = null

    /**
     * Entries decoded from ARG_FEED; stays null until a feed is in the arguments.
     */
    var entries: List<YLHomeJSON.Entry>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a feed in its arguments, the screen loads its link's settings, keeps their feed
        // under ARG_FEED and builds its view again.
        if (arguments?.containsKey(ARG_FEED) != true) reloadData()
    }

    /**
     * Runs once the lifecycle reaches STARTED. On success the feed is written to the arguments and
     * the fragment is detached and attached with commitNow, so the view is torn down and rebuilt
     * synchronously from the new feed.
     */
    override fun reloadData() {
        lifecycleScope.launchWhenStarted {
            viewModel.fetchLayoutJSON().onSuccess { json ->
                requireArguments().putString(ARG_FEED, YLGsonUtil.gson().toJson(json.feed))
                val self = this@YLHomeVerticalFragment
                // Detach destroys the view but keeps the fragment, so onCreate and this fetch do
                // not run again on the rebuild.
                parentFragmentManager.beginTransaction().detach(self).commitNow()
                parentFragmentManager.beginTransaction().attach(self).commitNow()
            }.onFailure { showReloadDataErrorSnackbar() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The feed is decoded on every view build, so the rebuild after reloadData picks up the
        // fetched entries.
        arguments?.let {
            if (it.containsKey(ARG_FEED)) {
                val gson = YLGsonUtil.gson()
                val feed = gson.fromJson(it.getString(ARG_FEED), YLHomeJSON.Feed::class.java)
                entries = feed.entry
            }
        }
        val view = inflater.inflate(R.layout.fragment_home_vertical, container, false)
        YLCustomView.customFragmentView(this, view)

        // 現在の画像のインデックスを保存する
        currentIndex = 0
        this.inflater = inflater
        viewAnimator = view.findViewById(R.id.view_animator)
        // The first child also plays the in-animation when the animator is first shown.
        viewAnimator.setAnimateFirstView(true)
        gestureDetector = GestureDetector(activity, FlingGestureListener())

        entries?.let { entries ->
            entries.forEach { feedEntry ->
                val imagePagerLayout =
                    this.inflater.inflate(R.layout.pager_home, viewAnimator, false) as LinearLayout
                val imageView = imagePagerLayout.findViewById<ImageView>(R.id.image_view)
                // Entries without content still get a page, left without an image, so child
                // indices keep matching entry indices.
                feedEntry.content?.let { content ->
                    YLImageUtil.setImageWithUri(
                        requireContext(),
                        imageView,
                        content.src
                    )
                }
                // Each page gets its own scale detector bound to its ImageView, so a pinch resizes
                // only that image.
                val scaleDetector = ScaleGestureDetector(requireContext(), pinchScaler(imageView))
                // Remember the touched entry and hand the touch to the gesture detector
                imageView.setOnTouchListener { _, motionEvent ->
                    selectedEntry = feedEntry
                    scaleDetector.onTouchEvent(motionEvent)
                    gestureDetector.onTouchEvent(motionEvent)
                    // Returning true consumes the event, so the detectors keep receiving the later
                    // move and up events of the gesture.
                    true
                }
                viewAnimator.addView(imagePagerLayout)
            }
        }
        // Cancels any timer left from an earlier view build before a new one may be scheduled.
        timer?.cancel()
        // 画像が2枚以上ある場合のみスライドショー処理を開始する
        entries?.size?.let { entryCount ->
            if (entryCount > 1) {
                timer = Timer()
                handler = Handler(Looper.getMainLooper())
                // First tick after 5000 ms, then every 5000 ms; with 3 entries the images cycle 0,
                // 1, 2, 0 every 5 seconds.
                timer?.scheduleAtFixedRate(
                    ReloadTimerTask(this), 5000, 5000
                )
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticks so no further showNext runs against the destroyed view.
        timer?.cancel()
    }

    // Moves to the next image, wrapping around to the first one after the last
    fun showNext() {
        currentIndex++
        activity?.let { context ->
            viewAnimator.setInAnimation(context, R.anim.home_fade_in_forward)
            viewAnimator.setOutAnimation(context, R.anim.home_fade_out_forward)
            entries?.let {
                // Example with 3 entries: at index 2 the increment gives 3, equal to the size, so
                // the index returns to 0 and the first child is set directly; otherwise the
                // animator steps forward.
                if (currentIndex == it.size) {
                    currentIndex = defaultIndex
                    viewAnimator.displayedChild = currentIndex
                } else {
                    viewAnimator.showNext()
                }
            }
        }
    }

    // Moves to the previous image, wrapping around to the last one before the first
    fun showPrevious() {
        currentIndex--
        activity?.let { context ->
            viewAnimator.setInAnimation(context, R.anim.home_fade_in_back)
            viewAnimator.setOutAnimation(context, R.anim.home_fade_out_back)
            when {
                // Example with 3 entries: from index 0 the decrement gives -1, below defaultIndex,
                // so the index becomes 2 and the last child is shown.
                currentIndex < defaultIndex -> entries?.let {
                    currentIndex = it.size - 1
                    viewAnimator.displayedChild = currentIndex
                }
                else -> viewAnimator.showPrevious()
            }
        }
    }

    /** A pinch out enlarges [imageView] to twice its size; a pinch in brings it back. */
    private fun pinchScaler(imageView: ImageView) = OnScaleGestureListener().apply {
        // Scale is set absolutely rather than multiplied, so repeated pinches out keep the image
        // at PINCH_SCALE.
        setOnPinchOutListener(object : OnScaleGestureListener.OnPinchOutListener {
            override fun onPinchOut() = imageView.run { scaleX = PINCH_SCALE; scaleY = PINCH_SCALE }
        })
        setOnPinchInListener(object : OnScaleGestureListener.OnPinchInListener {
            override fun onPinchIn() = imageView.run { scaleX = 1f; scaleY = 1f }
        })
    }

    private inner class FlingGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Minimum horizontal travel in pixels and speed in pixels per second for a fling to change
         * the image.
         */
        private val MIN_DISTANCE = 120
        private val MIN_VELOCITY = 200

        override fun onFling(event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            when {
                // With fewer than two entries the fling is consumed without paging.
                entries != null && entries!!.size < 2 -> {
                    return true
                }
                // A null first event leaves the gesture's start unknown, so no direction is
                // measured and nothing happens.
                event1 != null -> when {
                    (event1.x - event2.x) > MIN_DISTANCE && abs(velocityX) > MIN_VELOCITY -> {
                        timer?.cancel()
                        showNext()
                    }
                    (event2.x - event1.x) > MIN_DISTANCE && abs(velocityX) > MIN_VELOCITY -> {
                        timer?.cancel()
                        showPrevious()
                    }
                }
            }
            return false
        }

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            val context: FragmentActivity? = activity
            // Only the first link counts, and only when its href is not empty.
            selectedEntry?.link?.let { links ->
                context?.let { context ->
                    if (links.isNotEmpty() && links[0].href.isNotEmpty()) {
                        val linkUri = Uri.parse(links[0].href)
                        val (_, _, domain) = YLAPIUtil.endpoint(context)
                        // Links with no host, or a host other than the endpoint's third component,
                        // open through ACTION_VIEW; if no activity handles the intent, the tap
                        // does nothing.
                        if (linkUri.host == null || linkUri.host != domain) {
                            val intent = Intent(Intent.ACTION_VIEW, linkUri)
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        } else {
                            // Links on that host are routed inside the app with the touched entry,
                            // passing all entries as JSON under ARG_LIST_ITEMS.
                            YLRedirectConfig.from(context)
                                .entry(selectedEntry)
                                .putBundle(ARG_LIST_ITEMS, YLGsonUtil.gson().toJson(entries))
                                .redirect()
                        }
                    }
                }
            }
            return super.onSingleTapUp(event)
        }

    }

    companion object {
        private const val defaultIndex = 0
        private const val PINCH_SCALE = 2f
        /**
         * Argument key under which reloadData stores, and onCreateView reads, the feed JSON.
         */
        private const val ARG_FEED = "feed"
        private const val ARG_LIST_ITEMS = "list_items"
    }
}
