/*
 * Draws one equally wide TextView per entry in a horizontal row, coloured from the design's tab
 * bar colours. draw replaces the items and the design and rebuilds every child. select moves
 * selectedIndex, repaints, and tells onTabSelected. paintSelection assumes the children match
 * items one to one, which holds because draw adds exactly one view per entry.
 */
package li.yapp.sdk.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.model.gson.YLEntry

/**
 * The main screen's tab bar: one tab an entry, in the design's colours. Tapping a tab selects it.
 */
class YLTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    @JvmField
    var items: List<YLEntry> = emptyList()

    var selectedIndex: Int = 0
        private set

    /** Told of each selection, with the tab's index. */
    var onTabSelected: ((Int) -> Unit)? = null

    /**
     * The default tab bar colours are used until draw supplies the real ones.
     */
    private var design = ApplicationDesignSettings.default.tabBar

    init {
        orientation = HORIZONTAL
    }

    /** Draws the tabs again; the selection stays where it was while that tab still exists. */
    fun draw(items: List<YLEntry>, design: ApplicationDesignSettings.TabBar) {
        this.items = items
        this.design = design
        // A selection that no longer exists goes back to the first tab: index 4 after the list
        // shrinks to three tabs becomes 0. An empty list also leaves it at 0.
        if (selectedIndex >= items.size) selectedIndex = 0
        removeAllViews()
        setBackgroundColor(design.backgroundColor)
        val selectTab = TabSelectionHandler(false, this)
        items.forEachIndexed { index, entry ->
            addView(TextView(context).apply {
                text = entry.title
                gravity = Gravity.CENTER
                // 12dp in pixels, for example 36 px at density 3.0; toInt truncates any fraction.
                val padding = (12 * resources.displayMetrics.density).toInt()
                setPadding(0, padding, 0, padding)
                setOnClickListener { selectTab.invoke(index) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        paintSelection()
    }

    /** Selects the tab at [position]; [isLast] tells that it is the last tab. */
    fun select(position: Int, isLast: Boolean) {
        // A position out of range is ignored, and the listener is not told.
        if (position !in items.indices) return
        selectedIndex = position
        paintSelection()
        onTabSelected?.invoke(position)
    }

    private fun paintSelection() {
        for (index in 0 until childCount) {
            (getChildAt(index) as TextView).apply {
                isSelected = index == selectedIndex
                setTextColor(if (isSelected) design.selectedTextColor else design.textColor)
            }
        }
    }
}
