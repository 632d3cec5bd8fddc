/*
 * Shows one shop's detail in a layout inflated from R.layout.view_shop_detail_card, and init
 * refills it each time a shop is chosen. init stores the shop and the callbacks in the card's
 * YLShopDetailCardViewModel, fills the text and the photo pager, and wires the check-in and close
 * taps straight to the callbacks. The route button is Compose content: it reads the view model's
 * design config and button visibility as state, and on a tap it calls RouteButtonClickFunction
 * with the view model.
 */
package li.yapp.sdk.features.shop.presentation.view.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.SmallTextButton
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopDetailCardViewModel
import shop.detail.RouteButtonClickFunction

/**
 * The detail card of one shop: its title, address and photos, with the route and check-in
 * buttons.
 */
class YLShopDetailCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface CallBack : YLShopDetailCardViewModel.CallBack {
        /** The photo [index] of [cell] was tapped. */
        fun onPhotoClick(cell: YLShopDetailData, index: Int)
        fun onCheckinClick(cell: YLShopDetailData)
        fun onCloseClick()
    }

    /**
     * Holds the shop and the callbacks, which the route button's tap reads through
     * RouteButtonClickFunction.
     */
    val viewModel = YLShopDetailCardViewModel()
    private val title: TextView
    private val address: TextView
    private val photos: ViewPager
    private val buttons: View
    private val routeButton: ComposeView

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        // These are raw pixels, not dp.
        setPadding(24, 24, 24, 24)
        // A clickable card consumes its own touches instead of passing them to the views behind
        // it.
        isClickable = true
        // The layout must be inflated into this card before the findViewById calls below, which
        // would otherwise find nothing.
        LayoutInflater.from(context).inflate(R.layout.view_shop_detail_card, this, true)
        title = findViewById(R.id.detail_title)
        address = findViewById(R.id.detail_address)
        photos = findViewById(R.id.detail_photos)
        buttons = findViewById(R.id.detail_buttons)
        routeButton = findViewById(R.id.detail_route)
    }

    /** Shows [cell]; taps go to [callBack]. Whether the buttons show follows [fragment]'s lifecycle. */
    fun init(fragment: YLShopMapFragment, cell: YLShopDetailData, callBack: CallBack) {
        viewModel.cell = cell
        viewModel.callBack = callBack
        title.text = cell.title
        address.text = cell.address
        photos.visibility = if (cell.photos.isEmpty()) View.GONE else View.VISIBLE
        // A new adapter is set on each call, and a ViewPager given a new adapter goes back to its
        // first page.
        photos.adapter = PhotoAdapter(cell) { callBack.onPhotoClick(cell, it) }
        val routeTitle = context.getString(R.string.shop_route)
        // setContent replaces the previous shop's button content.
        routeButton.setContent { RouteButton(routeTitle) }
        findViewById<View>(R.id.detail_checkin).setOnClickListener { callBack.onCheckinClick(cell) }
        findViewById<View>(R.id.detail_close).setOnClickListener { callBack.onCloseClick() }
        // viewLifecycleOwner throws when the fragment has no view, so init must be called between
        // the fragment's onCreateView and onDestroyView.
        viewModel.buttonContainerVisibility.observe(fragment.viewLifecycleOwner) { buttons.visibility = it }
    }

    /**
     * The route button in the design config's colours (a colour not set keeps the button's own),
     * shown while the buttons are; a tap asks for the route to the shop.
     */
    @Composable
    private fun RouteButton(title: String) {
        // Both states are read before the early return, so every composition makes the same calls
        // in the same order and keeps observing both.
        val config = observe(viewModel.designConfig).value
        // While the container is not VISIBLE the button draws nothing, and it reappears when the
        // observed value changes.
        if (observe(viewModel.buttonContainerVisibility).value != View.VISIBLE) return
        SmallTextButton(
            title = title,
            textColor = config?.buttonTextColor?.value?.let { ComposeColor(it) },
            icon = painterResource(R.drawable.ic_walk),
            iconColor = config?.buttonImageColor?.value?.let { ComposeColor(it) },
            buttonColor = config?.buttonColor?.value?.let { ComposeColor(it) },
            onClick = { RouteButtonClickFunction(viewModel).invoke() },
        )
    }

    /** [data]'s value as Compose state, kept while the button shows. */
    @Composable
    private fun <T> observe(data: LiveData<T>): State<T?> = remember(data) { data.asFlow() }.collectAsState(data.value)

    /** Shows the photo [index], the one last seen in the photo pager. */
    fun setImagePagerItem(index: Int) {
        // ViewPager clamps the index to the pages that exist: for example, 7 with five photos
        // shows the fifth.
        photos.currentItem = index
    }

    /** The shop's photos, one a page; a tap on one goes to [onClick] with its index. */
    private class PhotoAdapter(private val cell: YLShopDetailData, private val onClick: (Int) -> Unit) : PagerAdapter() {
        override fun getCount(): Int = cell.photos.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            ImageView(container.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // Photos are numbered from 1 in the description, so position 0 reads as photo 1.
                contentDescription = context.getString(R.string.shop_photo, position + 1)
                setOnClickListener { onClick(position) }
                // Each photo's href is loaded only when its page is built.
                Glide.with(this).load(cell.photos[position].href).into(this)
                container.addView(this)
            }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
