/*
 * Binds one point card cell and renders it from a layout component. Setting component first hides
 * both the text and the code container, then shows the one matching the component's type. A text
 * component gets its text, colour, style, gravity and size; a code component gets a bitmap drawn
 * with ZXing and its raw value under it. Any other component leaves both hidden, and the image and
 * point container are never touched here. inflate always inflates detached and adds the root
 * itself when asked.
 */
package li.yapp.sdk.databinding

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.zxing.MultiFormatWriter
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.util.binding.setTextStyle
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel

/**
 * Data binding of cell_point_card: one cell of a point card. A text cell shows its text, a code
 * cell its code drawn with its value under it; a point cell's views are added by its observer.
 */
class CellPointCardBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    val cellContainer: FrameLayout = rootView
    val image: ImageView = rootView.findViewById(R.id.image)
    val pointContainer: LinearLayout = rootView.findViewById(R.id.point_container)
    val text: TextView = rootView.findViewById(R.id.text)
    val codeContainer: LinearLayout = rootView.findViewById(R.id.code_container)
    val code: ImageView = rootView.findViewById(R.id.code)
    val codeValue: TextView = rootView.findViewById(R.id.code_value)

    var viewModel: YLPointCardViewModel? = null

    var component: PointCardLayout.Component? = null
        set(value) {
            field = value
            // Hiding first means a recycled cell that showed a code never keeps it when it now
            // gets a text component.
            text.visibility = View.GONE
            codeContainer.visibility = View.GONE
            when (value) {
                is PointCardLayout.TextComponent -> text.run {
                    visibility = View.VISIBLE
                    text = value.text
                    setTextColor(value.textAppearance.color)
                    setTextStyle(value.textAppearance.style)
                    gravity = value.textAppearance.align
                    // The textSize setter takes scaled pixels.
                    textSize = value.textAppearance.size
                }
                is PointCardLayout.CodeComponent -> {
                    codeContainer.visibility = View.VISIBLE
                    // A null bitmap from drawCode clears the image while the value text still
                    // shows.
                    code.setImageBitmap(drawCode(value))
                    codeValue.text = value.value
                }
                else -> {}
            }
        }

    override fun getRoot(): FrameLayout = rootView

    /** The code as a black-on-white bitmap; null when its value can't be drawn as its type. */
    private fun drawCode(component: PointCardLayout.CodeComponent): Bitmap? = runCatching {
        // QR codes get a square 400x400 target; every other format gets a wide 600x120 one.
        val width = if (component.codeType.format == com.google.zxing.BarcodeFormat.QR_CODE) 400 else 600
        val height = if (component.codeType.format == com.google.zxing.BarcodeFormat.QR_CODE) 400 else 120
        // encode throws for values the format can't hold, and runCatching turns that into null.
        // The matrix may differ in size from the requested width and height, so the fill below
        // uses its own dimensions.
        val matrix = MultiFormatWriter().encode(component.value, component.codeType.format, width, height)
        // Row-major fill: index i is column i % width and row i / width, e.g. with width 600, i =
        // 1205 is column 5, row 2.
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }.getOrNull()

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CellPointCardBinding((inflater.inflate(R.layout.cell_point_card, parent, false) as FrameLayout).also { if (attachToParent) parent?.addView(it) })
    }
}
