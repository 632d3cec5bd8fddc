/*
 * Runs a free-word search screen that ends its hosting activity. It reads FreeWordSearchInfo from
 * the arguments, gives its current params to the view model, and binds the layout to the
 * appearance and view model. The history list is filled from the view model's LiveData. A Close
 * action finishes the activity with RESULT_CANCELED; a Search action finishes it with RESULT_OK
 * and the search param as an extra. On first creation only, it watches the activity's
 * shared-element enter transition so it can focus the search text once the transition ends. The
 * binding is held from onViewCreated until onDestroyView.
 */
package li.yapp.sdk.features.ecconnect.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.transition.Transition
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.transition.doOnStart
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.OnBackgroundClickListener
import li.yapp.sdk.core.presentation.extension.addOnBackgroundClickListener
import li.yapp.sdk.databinding.FragmentEcConnectFreeWordSearchBinding
import li.yapp.sdk.databinding.ItemEcConnectFreeWordSearchHistoryBinding
import li.yapp.sdk.features.ecconnect.domain.entity.SearchParam
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.FreeWordSearchViewAppearance
import li.yapp.sdk.features.ecconnect.domain.entity.components.FreeWordSearchInfo
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectFreeWordSearchViewModel

@AndroidEntryPoint
class YLEcConnectFreeWordSearchFragment : Hilt_YLEcConnectFreeWordSearchFragment(
    R.layout.fragment_ec_connect_free_word_search,
) {
    /**
     * API 33 and later use the typed getParcelable; older levels cast the untyped result. Missing
     * arguments, a missing key or a wrong type all throw IllegalStateException on first access,
     * which is in onViewCreated.
     */
    private val info: FreeWordSearchInfo by lazy {
        val arguments = arguments
        val info = if (arguments == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable(BUNDLE_KEY_INFO, FreeWordSearchInfo::class.java)
        } else {
            arguments.getParcelable<Parcelable>(BUNDLE_KEY_INFO) as? FreeWordSearchInfo
        }
        info ?: throw IllegalStateException()
    }

    private val viewModel: YLEcConnectFreeWordSearchViewModel by viewModels()

    private var binding: FragmentEcConnectFreeWordSearchBinding? = null

    /**
     * Both listeners are kept in fields so the callbacks can remove themselves by reference.
     */
    private var enterListener: Transition.TransitionListener? = null
    private var returnListener: Transition.TransitionListener? = null

    private fun close() {
        activity?.also { activity ->
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

    /**
     * A null param still gives RESULT_OK, with a null extra under this key.
     */
    private fun closeWithSearchParam(param: SearchParam?) {
        Log.i(TAG, "closeWithSearchParam: $param")
        activity?.also { activity ->
            val intent = Intent().apply {
                putExtra("KEY_MODIFIED_SEARCH_PARAM", param)
            }
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The transition hooks are skipped on recreation, because the enter transition belongs to
        // the first launch.
        if (savedInstanceState == null) {
            activity?.window?.also { window ->
                window.sharedElementEnterTransition?.also { enterTransition ->
                    object : Transition.TransitionListener {
                        override fun onTransitionStart(transition: Transition) = Unit

                        override fun onTransitionEnd(transition: Transition) {
                            // Posted so focus is requested after the view settles; the binding may
                            // be null by then if the view was destroyed.
                            view?.post { binding?.searchText?.requestFocus() }

                            // Removing the listener here makes this end handler run only once.
                            enterTransition.removeListener(enterListener)
                            enterListener = null

                            activity?.window?.also { window ->
                                window.sharedElementReturnTransition?.also { returnTransition ->
                                    returnListener = returnTransition.doOnStart {
                                        returnTransition.removeListener(returnListener)
                                        returnListener = null
                                    }
                                }
                            }
                        }

                        override fun onTransitionCancel(transition: Transition) = Unit

                        override fun onTransitionPause(transition: Transition) = Unit

                        override fun onTransitionResume(transition: Transition) = Unit
                    }.also { listener ->
                        enterTransition.addListener(listener)
                        enterListener = listener
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.i(TAG, "onViewCreated: $view, $savedInstanceState")

        // Runs before the binding is created, on every view creation, recreation included.
        viewModel.setup(info.currentParams)

        FragmentEcConnectFreeWordSearchBinding.bind(view).apply {
            this.appearance = info.appearance
            this.viewModel = this@YLEcConnectFreeWordSearchFragment.viewModel
            this.lifecycleOwner = viewLifecycleOwner
            // getColor receives white as its second argument.
            root.setBackgroundColor(
                getColor(
                    info.appearance.background.color,
                    android.graphics.Color.WHITE
                )
            )

            // The shared-element transition matches on this name, which is public so the launching
            // screen can use the same one.
            ViewCompat.setTransitionName(searchText, VIEW_NAME_FREE_WORD_EDIT)
            if (savedInstanceState == null) {
                // Flushing the bindings now puts the bound text into searchText before the cursor
                // is placed. Without arguments the cursor goes to 0; recreations keep the restored
                // selection.
                executePendingBindings()
                searchText.setSelection(arguments?.getInt(BUNDLE_KEY_SELECTED_POSITION) ?: 0)
            }

            historyList.adapter = HistoryAdapter(
                viewModel = this@YLEcConnectFreeWordSearchFragment.viewModel,
                appearance = info.appearance.history,
            )

            historyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    this@YLEcConnectFreeWordSearchFragment.viewModel.onHistoryListScrollStateChanged(newState)
                }
            })

            historyList.addOnBackgroundClickListener(object : OnBackgroundClickListener {
                override fun onClick(recyclerView: RecyclerView) {
                    this@YLEcConnectFreeWordSearchFragment.viewModel.onBackgroundClick()
                }
            })

            // Saved last, so the observers below see a fully set-up binding.
            this@YLEcConnectFreeWordSearchFragment.binding = this
        }

        viewModel.action.observe(viewLifecycleOwner) { action ->
            when (action) {
                is YLEcConnectFreeWordSearchViewModel.Action.Close -> close()

                is YLEcConnectFreeWordSearchViewModel.Action.Search ->
                    closeWithSearchParam(action.searchParam)
            }
        }

        // Each emission replaces the whole list and redraws every row, which also rebinds the
        // position each click listener holds.
        viewModel.histories.observe(viewLifecycleOwner) { histories ->
            (binding?.historyList?.adapter as? HistoryAdapter)?.apply {
                items.clear()
                items.addAll(histories)
                notifyDataSetChanged()
            }
        }
    }

    private class HistoryAdapter(
        private val viewModel: YLEcConnectFreeWordSearchViewModel,
        private val appearance: FreeWordSearchViewAppearance.History,
    ) : RecyclerView.Adapter<HistoryViewHolder>() {
        /**
         * Filled only by the histories observer in the fragment.
         */
        val items = ArrayList<String>()

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
            Log.i(TAG, "onBindViewHolder: $holder")
            holder.binding.apply {
                history.text = items[position]
                // The position is captured at bind time; it stays correct because every change
                // calls notifyDataSetChanged.
                root.setOnClickListener { viewModel.onHistoryItemClick(position) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
            Log.i(TAG, "onCreateViewHolder: $parent")
            return ItemEcConnectFreeWordSearchHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
                .apply {
                    // The appearance is set once, when each holder is created, and is not changed
                    // when the holder is rebound.
                    this.appearance = this@HistoryAdapter.appearance
                }
                .let(::HistoryViewHolder)
        }
    }

    private class HistoryViewHolder(val binding: ItemEcConnectFreeWordSearchHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        val TAG = YLEcConnectFreeWordSearchFragment::class.simpleName
        const val VIEW_NAME_FREE_WORD_EDIT: String = "VIEW_NAME_FREE_WORD_EDIT"

        private const val BUNDLE_KEY_INFO = "BUNDLE_KEY_INFO"
        private const val BUNDLE_KEY_SELECTED_POSITION = "BUNDLE_KEY_SELECTED_POSITION"

        /**
         * selectedPosition is applied to the search text only on first view creation.
         */
        fun newInstance(
            info: FreeWordSearchInfo,
            selectedPosition: Int,
        ): YLEcConnectFreeWordSearchFragment {
            Log.i(TAG, "newInstance: $info")
            return YLEcConnectFreeWordSearchFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_INFO, info)
                    putInt(BUNDLE_KEY_SELECTED_POSITION, selectedPosition)
                }
            }
        }
    }
}
