/*
 * Shows the card's cells as a vertical list inside a scroll view, fed from the view model of the
 * parent fragment. The view model's group drives a PointCardCellObserver bound to that list and
 * tied to the view's lifecycle. createTextView and createNumberAnimator build styled text views
 * and counting animations.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.pointcard.view.PointCardCellObserver
import li.yapp.sdk.core.presentation.view.util.binding.setTextStyle
import li.yapp.sdk.features.point2.domain.entity.TextAppearance
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel

/** The cells of the point card of its parent [YLPointCardFragment], one under another. */
class YLPointCardContentFragment : Fragment() {
    /**
     * Scoped to the parent fragment, so this fragment shares the parent's instance;
     * requireParentFragment throws unless this fragment is attached as a child.
     */
    val viewModel: YLPointCardViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScrollView(requireContext()).apply {
            addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The casts rely on the layout from onCreateView: a ScrollView whose only child is the
        // vertical LinearLayout.
        val container = (view as ScrollView).getChildAt(0) as LinearLayout
        viewModel.group.observe(viewLifecycleOwner, PointCardCellObserver(container, this))
    }

    /** A text view of [text] as [appearance] shows it. */
    fun createTextView(text: String, appearance: TextAppearance): TextView = TextView(requireContext()).apply {
        this.text = text
        setTextColor(appearance.color)
        setTextStyle(appearance.style)
        textSize = appearance.size
    }

    companion object {
        /**
         * Counts [textView] up from 0 to the number [text] ("12,345" keeps its separators); a
         * number that an Int can't hold throws NumberFormatException.
         */
        fun createNumberAnimator(textView: TextView, text: String): Animator {
            // Example: "1,200" sets grouped and gives 1200, so the count ends on 1200 formatted
            // with the default locale's grouping separator; "1200" ends as plain 1200, and an
            // empty text throws.
            val grouped = text.contains(',')
            val number = text.replace(",", "").toInt()
            return ValueAnimator.ofInt(0, number).apply {
                duration = 1000
                addUpdateListener {
                    val value = it.animatedValue as Int
                    textView.text = if (grouped) "%,d".format(value) else value.toString()
                }
            }
        }
    }
}
