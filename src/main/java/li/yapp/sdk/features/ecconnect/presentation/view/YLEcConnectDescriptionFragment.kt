/*
 * Inflates a view binding, fills the title and body from the arguments, and sends three close
 * triggers to closeDescription: a back-key press, the close button, and a bottom overscroll past a
 * dimension threshold. closeDescription sets the closed flag, tells the callback, then pops the
 * back stack. Only the overscroll path checks the flag, because the bounce keeps reporting offsets
 * after the first close. The binding is held only from onCreateView until onDestroyView.
 */
package li.yapp.sdk.features.ecconnect.presentation.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.databinding.FragmentEcConnectDescriptionBinding
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter

/**
 * Shows a title and body that close on back key, close button, or pulling past the bottom
 * threshold. Create it through newInstance: the title and body are kept in its arguments; the
 * callback is not, so a fragment that the system recreates closes without telling it.
 */
class YLEcConnectDescriptionFragment : YLBaseFragment() {
    /**
     * Read lazily on first use; a missing key gives an empty string, while missing arguments make
     * requireArguments throw.
     */
    private val title: String by lazy { requireArguments().getString(ARG_TITLE).orEmpty() }
    private val description: String by lazy { requireArguments().getString(ARG_DESCRIPTION).orEmpty() }
    private var callback: Callback? = null

    private var binding: FragmentEcConnectDescriptionBinding? = null

    private var closed = false
        private set

    /**
     * Lazy because resources need an attached context; the value is in pixels.
     */
    private val bottomThreshold by lazy {
        resources.getDimensionPixelSize(R.dimen.ec_connect_detail_pop_back_threshold)
    }

    // オーバースクロール量がしきい値を超えたら説明を閉じる
    private val overScrollListener = IOverScrollUpdateListener { _, _, offset ->
        if (!closed && offset < -bottomThreshold) {
            // Pulling past the bottom gives negative offsets: with a threshold of 100 px, -120
            // closes and -80 does not.
            closeDescription()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = FragmentEcConnectDescriptionBinding.inflate(inflater, container, false)
        .also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding was set in onCreateView, so this return only runs if it is absent.
        val binding = binding ?: return
        // スクロールビューの関連処理
        val scrollView = binding.scrollView
        val decorator = object : IOverScrollDecoratorAdapter {
            override fun getView(): View = scrollView

            // The bounce starts only when the scroll view is at its top or bottom edge, so normal
            // scrolling is left alone.
            override fun isInAbsoluteStart(): Boolean = !scrollView.canScrollVertically(-1)

            override fun isInAbsoluteEnd(): Boolean = !scrollView.canScrollVertically(1)
        }
        VerticalOverScrollBounceEffectDecorator(decorator, 1f)
            .setOverScrollUpdateListener(overScrollListener)

        // 全体に対する操作系
        binding.root.apply {
            isFocusableInTouchMode = true
            // The root must be focusable and hold focus, or its key listener gets no events.
            requestFocus()
            setOnKeyListener b@{ v, keyCode, event ->
                when {
                    // Only the down event closes, so one press closes once; other keys and up
                    // events return false and pass on.
                    event.action != KeyEvent.ACTION_DOWN -> return@b false
                    keyCode != KeyEvent.KEYCODE_BACK -> return@b false
                    else -> closeDescription()
                }
                return@b true
            }
        }

        // UIに対する設定
        binding.apply {
            descriptionTitle.text = title
            descriptionBody.text = description

            closeButton.setOnClickListener { closeDescription() }
        }
    }

    interface Callback {
        fun closeDescription()
    }

    /**
     * If the fragment is detached, fragmentManager is null and no pop happens, though the callback
     * is still told.
     */
    fun closeDescription() {
        closed = true
        callback?.closeDescription()
        fragmentManager?.popBackStack()
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_DESCRIPTION = "ARG_DESCRIPTION"

        /**
         * The callback is stored only in a field, so it must be passed again on each new instance.
         */
        fun newInstance(title: String, description: String, callback: Callback) =
            YLEcConnectDescriptionFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_DESCRIPTION, description)
                }
                fragment.callback = callback
            }
    }
}
