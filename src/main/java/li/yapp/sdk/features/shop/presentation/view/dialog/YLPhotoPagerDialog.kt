package li.yapp.sdk.features.shop.presentation.view.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult
import androidx.viewpager.widget.ViewPager

import li.yapp.sdk.core.presentation.view.customview.setOnAnimationClick
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog
import li.yapp.sdk.core.util.YLMoshiUtil
import li.yapp.sdk.databinding.DialogImagePagerBinding
import li.yapp.sdk.model.gson.YLLink

/**
 * Full-screen dialog that pages through photo links, starting at a given index. newInstance
 * serializes the links to JSON in the arguments, and onCreateView parses them back, fills the
 * adapter, selects the start page and sets the indicator text and visibility. Each page selection
 * publishes its position as a fragment result under DIALOG_DISMISS_REQUEST_KEY with
 * RESULT_INDEX_KEY, so a listener learns the last page shown. Tapping the root, the close button
 * or any photo dismisses the dialog. The window background comes from the view model's design
 * config.
 */
internal class YLPhotoPagerDialog: FullScreenDialog(), YLPhotoPagerAdapter.CallBack {

    companion object {

        const val RESULT_INDEX_KEY = "RESULT_INDEX_KEY"
        const val DIALOG_DISMISS_REQUEST_KEY = "DIALOG_DISMISS_REQUEST_KEY"

        /**
         * Links are stored as a Moshi JSON string and the index as an int; the index is not
         * checked against the list size here.
         */
        fun newInstance(links: List<YLLink>, index: Int): YLPhotoPagerDialog {
            val dialog = YLPhotoPagerDialog()
            val args = Bundle()
            val adapter = YLMoshiUtil.getListJsonAdapter(YLLink::class.java)
            args.putString("ARGS_LINKS", adapter.toJson(links))
            args.putInt("ARGS_INDEX", index)
            dialog.arguments = args
            return dialog
        }
    }

    private lateinit var binding: DialogImagePagerBinding
    private val viewModel = YLPhotoPagerDialogViewModel()
    /**
     * Lazy creation on childFragmentManager makes the pages children of this dialog; the adapter
     * is first built in onCreateView.
     */
    private val adapter by lazy { YLPhotoPagerAdapter(childFragmentManager) }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        binding = DialogImagePagerBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.root.apply {
            setOnClickListener {
                dismiss()
            }
        }

        val linksAdapter = YLMoshiUtil.getListJsonAdapter(YLLink::class.java)
        // A null parse result falls back to an empty list, which leaves the pager with no pages.
        val urls = linksAdapter.fromJson(arguments?.getString("ARGS_LINKS", "")?: "")?: emptyList()
        val index = arguments?.getInt("ARGS_INDEX", 0)?: 0

        binding.photoPager.apply {

            // The callback and list are replaced before notifyDataSetChanged, so the pager sees
            // the new count when the adapter is attached.
            adapter = this@YLPhotoPagerDialog.adapter.apply {
                callBack = this@YLPhotoPagerDialog
                this.urls.apply {
                    clear()
                    addAll(urls)
                }
                notifyDataSetChanged()
            }
            // The listener is added before currentItem is set, so jumping to a start index other
            // than the current page also updates the text and result.
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) { }
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    updateIndicatorText(position)
                    val bundle = Bundle().apply {
                        putInt(RESULT_INDEX_KEY, position)
                    }
                    // Each selection overwrites the pending result, so only the latest position
                    // reaches a listener that reads it later.
                    setFragmentResult(DIALOG_DISMISS_REQUEST_KEY, bundle)
                }
            })
            currentItem = index
        }
        // The text is set directly because the listener fires only when the page changes, and a
        // start index of 0 does not change it.
        updateIndicatorText(index)

        binding.close.setOnAnimationClick {
            dismiss()
        }

        // The indicator is shown only when there is more than one photo.
        viewModel.indicatorVisibility.value = if(urls.size > 1) View.VISIBLE else View.GONE

        return binding.root
    }

    /**
     * The viewModel field is created with the dialog, so its design config is available here even
     * though this runs before onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            viewModel.designConfig.backGroundColor.value?.let {
                window.setBackgroundDrawable(ColorDrawable(it))
            }
        }
        return dialog
    }

    /**
     * For example, position 0 with 3 links gives "1/3", since the position is shifted to one-based
     * and adapter.count is the link count.
     */
    private fun updateIndicatorText(position: Int) {
        viewModel.indicatorText.value = StringBuffer().apply {
            append(position + 1)
            append("/")
            append(adapter.count)
        }.toString()
    }

    /**
     * Called through the adapter when a photo page is tapped.
     */
    override fun onClick() {
        dismiss()
    }
}
