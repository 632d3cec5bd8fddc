/*
 * Hosts the form's input pages in a ViewPager2 with swiping turned off. The adapter records the
 * selected position and a weak reference to each page it creates. The next button uses these to
 * make the shown page scroll to its first error after a failed check. Screen observers update the
 * page number, the next button's label and the answered dots. The keyboard accessory view is moved
 * into a bar that slides in while one is set.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.map
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.form2.callbacks.Form2ScreenObserver
import app.form2.callbacks.ViewSlideObserver
import java.lang.ref.WeakReference
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * The form's input pages in a pager that only the buttons turn: the page number and indicator
 * (its dots), a close button, the date inputs' keyboard accessory on a bar that slides in, and
 * buttons back and on (the last page's goes on to the confirmation).
 */
class Form2InputPagerFragment : Hilt_Form2InputPagerFragment() {

    /**
     * Exposes the inherited formViewModel publicly under this name.
     */
    val viewModel: Form2ViewModel get() = formViewModel

    /** The pages, made as the pager asks; [selectedPosition] is the shown one (-1: none yet). */
    class PageFragmentAdapter(fragment: Fragment, pageCount: Int) : FragmentStateAdapter(fragment) {
        @JvmField
        var selectedPosition = -1

        /**
         * One slot per page, filled by createFragment. The references are weak, so a page the
         * pager drops can be collected, and then get() gives null.
         */
        @JvmField
        val pageFragments = Array(pageCount) { WeakReference<Form2InputPageFragment>(null) }

        /**
         * Fixed when the adapter is made; the page count never changes afterwards.
         */
        override fun getItemCount() = pageFragments.size

        override fun createFragment(position: Int) =
            Form2InputPageFragment.newInstance(position).also { pageFragments[position] = WeakReference(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentForm2InputPagerBinding.inflate(inflater, container, false)
        // With no layout loaded yet there are 0 pages.
        val count = viewModel.layoutInfo.value?.pages?.size ?: 0
        val adapter = PageFragmentAdapter(this, count)
        // Swiping is off, so only code turns the page.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Kept for the next button, which needs the shown page's fragment.
                adapter.selectedPosition = position
            }
        })
        binding.pageIndicator.setPageCount(count)
        val close = Form2InputPagerCloseAction(this)
        binding.btnClose.setOnClickListener { close.invoke() }
        binding.btnPrev.setOnClickListener { viewModel.moveToPrevScreen(true) }
        binding.btnNext.setOnClickListener {
            viewModel.moveToNextScreen()
            // Read right after moveToNextScreen, so this sees the errors that call left. A map
            // whose message lists are all empty still enters, and scrollToFirstError then finds
            // nothing.
            if (viewModel.errorMessages.value.orEmpty().isNotEmpty()) {
                // No page selected yet (-1), a page never created, or one that was collected gives
                // null, and nothing scrolls.
                adapter.pageFragments.getOrNull(adapter.selectedPosition)?.get()?.scrollToFirstError()
            }
        }
        viewModel.screen.observe(viewLifecycleOwner, Form2ScreenObserver(binding, this))
        // Only input screens update the bar. Going forward from index 1 to 2 marks dot 1 answered;
        // going back from 2 to 1 marks nothing.
        viewModel.screen.observe(viewLifecycleOwner) { screen ->
            if (screen !is Form2ViewModel.Screen.Input) return@observe
            // Index 0 of 3 pages puts the numbers 1 and 3 into form2_page_indicator.
            binding.pageNumber.text = getString(R.string.form2_page_indicator, screen.index + 1, count)
            // The last page (index count - 1) shows the confirm label; earlier pages show the next
            // label.
            binding.btnNext.setText(if (screen.index == count - 1) R.string.form2_button_confirm else R.string.form2_button_next)
            (screen.from as? Form2ViewModel.Screen.Input)?.let { if (it.index < screen.index) binding.pageIndicator.setAnswered(it.index) }
        }
        val bar = binding.keyboardAccessory
        viewModel.keyboardAccessoryView.observe(viewLifecycleOwner) { view ->
            view?.let {
                // A View can have only one parent, and addView throws if it already has one, so
                // the view is first taken off its old parent. A null view leaves the bar as it is.
                bar.removeAllViews()
                (it.parent as? ViewGroup)?.removeView(it)
                bar.addView(it)
            }
        }
        // Moved down by 96 dp, so a density of 3 gives 288 px.
        val hiddenTranslationY = 96 * resources.displayMetrics.density
        bar.translationY = hiddenTranslationY
        // The bar starts hidden and disabled.
        bar.isEnabled = false
        // Only presence matters: ViewSlideObserver gets true while a view is set and false when it
        // is null.
        viewModel.keyboardAccessoryView.map { it != null }.observe(viewLifecycleOwner, ViewSlideObserver(bar, hiddenTranslationY))
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(appearance: FormLayoutInfo.Appearance): Form2InputPagerFragment = Form2InputPagerFragment()
    }
}
