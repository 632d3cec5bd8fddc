package li.yapp.sdk.features.form2.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.presentation.view.customview.Form2IndicatorView
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * The form's input pages: the page of the shown input screen, the page indicator (its number and
 * dots), the date inputs' keyboard toolbar, and buttons back and on (the last page's goes on to
 * the confirmation).
 */
class Form2InputPagerFragment : Hilt_Form2InputPagerFragment() {

    private var shownIndex = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = formColumn(requireContext())
        val indicator = column.addText("", 14f)
        val pageIndicator = Form2IndicatorView(requireContext()).apply { id = R.id.form2_page_indicator }
        column.addView(pageIndicator)
        pageIndicator.setPageCount(formViewModel.layoutInfo.value?.pages?.size ?: 0)
        val pageContainer = FrameLayout(requireContext()).apply { id = R.id.form2_page_container }
        column.addView(pageContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        val keyboardAccessory = FrameLayout(requireContext())
        column.addView(keyboardAccessory)
        column.addButton(R.string.form2_button_prev) { formViewModel.moveToPrevScreen(true) }
        val next = column.addButton(R.string.form2_button_next) { formViewModel.moveToNextScreen() }
        formViewModel.screen.observe(viewLifecycleOwner) { screen ->
            if (screen !is Form2ViewModel.Screen.Input) return@observe
            showPage(screen.index, indicator, next as TextView)
            pageIndicator.selectIndex = screen.index
            (screen.from as? Form2ViewModel.Screen.Input)?.let { if (it.index < screen.index) pageIndicator.setAnswered(it.index) }
        }
        formViewModel.keyboardAccessoryView.observe(viewLifecycleOwner) { view ->
            keyboardAccessory.removeAllViews()
            view?.let { (it.parent as? ViewGroup)?.removeView(it); keyboardAccessory.addView(it) }
        }
        return column
    }

    private fun showPage(index: Int, indicator: TextView, next: TextView) {
        val count = formViewModel.layoutInfo.value?.pages?.size ?: 0
        indicator.text = getString(R.string.form2_page_indicator, index + 1, count)
        next.setText(if (index == count - 1) R.string.form2_button_confirm else R.string.form2_button_next)
        if (index == shownIndex) return
        shownIndex = index
        childFragmentManager.beginTransaction()
            .replace(R.id.form2_page_container, Form2InputPageFragment.newInstance(index))
            .commit()
    }

    companion object {
        @JvmStatic
        fun newInstance(appearance: FormLayoutInfo.Appearance): Form2InputPagerFragment = Form2InputPagerFragment()
    }
}
