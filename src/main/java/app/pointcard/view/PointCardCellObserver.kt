/*
 * Rebuilds the point card cell list inside a LinearLayout whenever the observed group changes.
 * Each component is inflated into its own cell binding, which gets the fragment's view model, an
 * optional click action and an image styled by whether the cell also has text. Point components
 * also fill the cell's point container. Animated points are split into text and number views, and
 * the number views' animators run together. Other points get a single TextView with a smaller unit
 * span.
 */
package app.pointcard.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.newrelic.agent.android.NewRelic
import java.util.regex.Pattern
import li.yapp.sdk.core.presentation.view.util.binding.loadImage
import li.yapp.sdk.core.presentation.view.util.binding.setTextStyle
import li.yapp.sdk.databinding.CellPointCardBinding
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.entity.TextAppearance
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment
import li.yapp.sdk.features.point2.presentation.view.`YLPointCardContentFragment$setCellImage$2`
import app.ui.transition.ActionClickListener

/**
 * The container is owned by this observer: every change wipes and refills it, so views added
 * elsewhere do not survive an update.
 */
internal class PointCardCellObserver(
    private val container: LinearLayout,
    private val fragment: YLPointCardContentFragment,
) : Observer<PointCardLayout.Group?> {

    override fun onChanged(group: PointCardLayout.Group?) {
        // Clearing runs before the null check, so a null group leaves the container empty instead
        // of keeping stale cells.
        container.removeAllViews()
        group ?: return

        // A null component list produces no cells, and list order is the on-screen order.
        group.components?.forEach { component ->
            val binding = CellPointCardBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            ).apply {
                viewModel = fragment.viewModel
                this.component = component

                // Cells whose link URL is empty get no click listener, so tapping them does
                // nothing.
                if(component.link.url.isNotEmpty()) {
                    cellContainer.setOnClickListener(ActionClickListener(3, fragment, component))
                }
            }

            // Only point components get the extra number rendering below; for other components
            // this stays null.
            val pointComponent = component as? PointCardLayout.PointComponent

            // With no image URL, the drawable is cleared so the cell does not keep an image set in
            // its layout.
            if(component.componentAppearance.imageUrl.isEmpty()) {
                binding.image.setImageDrawable(null)
            } else if (component.hasText) {
                // When the cell also has text, the image fills the cell height and is aligned to
                // the start without resizing its bounds, so the text keeps its space.
                binding.image.layoutParams = binding.image.layoutParams.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                binding.image.scaleType = ImageView.ScaleType.FIT_START
                binding.image.adjustViewBounds = false
                // The bitmap goes to the binding-bound target instead of straight into the
                // ImageView, so that target decides how it is applied.
                Glide
                    .with(fragment)
                    .asBitmap()
                    .load(component.componentAppearance.imageUrl)
                    .into(`YLPointCardContentFragment$setCellImage$2`(binding))
            } else {
                // An image-only cell wraps its content and lets adjustViewBounds size the view
                // from the image's aspect ratio.
                binding.image.layoutParams = binding.image.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                binding.image.scaleType = ImageView.ScaleType.FIT_XY
                binding.image.adjustViewBounds = true
                binding.image.loadImage(component.componentAppearance.imageUrl)
            }

            // run makes addView and context refer to the point container, while it refers to the
            // point component.
            pointComponent?.let {
                binding.pointContainer.run {
                    // Animated points are split into number and non-number pieces, each with its
                    // own TextView.
                    if (it.hasAnimation) {
                        val point = it.text
                        val appearance = it.textAppearance
                        val unit = it.unit
                        val unitSize = it.unitFontSize
                        // Matches comma-grouped numbers first, then plain digit runs. For "Total
                        // 1,200 pts", the pieces become "Total ", then the animated "1,200", then
                        // " pts" after the loop.
                        val regex = Pattern.compile("(\\d{1,3}(,\\d{3})+)|(\\d+)")
                        val matcher = regex.matcher(it.text)
                        var start = 0
                        val animators = mutableListOf<Animator>()
                        // start tracks the end of the last piece already added, so text between
                        // matches is never dropped.
                        while (matcher.find()) {
                            val matchStart = matcher.start()
                            val matchEnd = matcher.end()
                            if (start < matchStart) {
                                val text = point.substring(start, matchStart)
                                val textView = fragment.createTextView(text, appearance)
                                addView(textView)
                                start = matchStart
                            }
                            // start equals matchStart here in every case, so this is exactly the
                            // matched digits.
                            val text = point.substring(start, matchEnd)
                            val numberView = fragment.createTextView(text, appearance)
                            numberView.gravity = Gravity.END
                            // The number view gets a fixed size measured from the full matched
                            // text, so its width no longer follows its content. Gravity END keeps
                            // the digits right-aligned.
                            numberView.measure(0, 0)
                            numberView.layoutParams = ViewGroup.LayoutParams(numberView.measuredWidth, numberView.measuredHeight)
                            addView(numberView)
                            // If the matched text cannot be parsed, the number is still shown
                            // without animation, and the failure is reported to New Relic with the
                            // offending text.
                            try {
                                val animator = YLPointCardContentFragment.createNumberAnimator(
                                    numberView,
                                    text,
                                )
                                animators.add(animator)
                            } catch (e: NumberFormatException) {
                                NewRelic.recordHandledException(
                                    e,
                                    mapOf(
                                        "errorNo" to "202311-253",
                                        "data" to text
                                    )
                                )
                            }
                            // Advances past the match so the next gap starts after these digits.
                            start = matchEnd
                        }
                        // Text after the last number, or the whole text when nothing matched, is
                        // added as plain views.
                        if (start < point.length) {
                            val text = point.substring(start, point.length)
                            val textView = fragment.createTextView(text, appearance)
                            addView(textView)
                        }
                        // The unit reuses the point's appearance with only the size changed, and
                        // it is always the last view.
                        val unitAppearance = appearance.copy(size = unitSize)
                        val unitView = fragment.createTextView(unit, unitAppearance)
                        addView(unitView)

                        // All number animators start together. A text with no parsable numbers
                        // gives an empty set.
                        val animatorSet = AnimatorSet()
                        animatorSet.playTogether(animators)
                        animatorSet.start()
                    } else {
                        // Converts the unit font size from sp to pixels, because
                        // AbsoluteSizeSpan(int) takes pixels.
                        val size = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            it.unitFontSize,
                            context.resources.displayMetrics
                        )
                        val ssb = SpannableStringBuilder()
                        ssb.append(it.text)
                        ssb.append(it.unit)
                        // The span covers only the appended unit: for text "120" and unit "pt", it
                        // runs from 3 to 5.
                        ssb.setSpan(
                            AbsoluteSizeSpan(size.toInt()),
                            it.text.length,
                            ssb.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        val tv = TextView(context)
                        tv.text = ssb
                        tv.setTextColor(it.textAppearance.color)
                        tv.setTextStyle(it.textAppearance.style)
                        tv.gravity = it.textAppearance.align
                        // setTextSize(float) is in sp, so the point text uses the appearance size
                        // directly, while the unit uses the converted pixel size.
                        tv.textSize = it.textAppearance.size
                        addView(tv)
                    }
                }
            }

            // The cell is added only after its image and point views are set up.
            container.addView(binding.root)
        }
    }
}
