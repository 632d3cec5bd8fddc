package li.yapp.sdk.features.shop.presentation.view.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import li.yapp.sdk.R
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

    val viewModel = YLShopDetailCardViewModel()
    private val title: TextView
    private val address: TextView
    private val photos: ViewPager
    private val buttons: View
    private val routeButton: Button

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(24, 24, 24, 24)
        isClickable = true
        LayoutInflater.from(context).inflate(R.layout.view_shop_detail_card, this, true)
        title = findViewById(R.id.detail_title)
        address = findViewById(R.id.detail_address)
        photos = findViewById(R.id.detail_photos)
        buttons = findViewById(R.id.detail_buttons)
        routeButton = findViewById(R.id.detail_route)
    }

    /** Shows [cell]; taps go to [callBack]. The button colours follow [fragment]'s lifecycle. */
    fun init(fragment: YLShopMapFragment, cell: YLShopDetailData, callBack: CallBack) {
        viewModel.cell = cell
        viewModel.callBack = callBack
        title.text = cell.title
        address.text = cell.address
        photos.visibility = if (cell.photos.isEmpty()) View.GONE else View.VISIBLE
        photos.adapter = PhotoAdapter(cell) { callBack.onPhotoClick(cell, it) }
        routeButton.setOnClickListener { RouteButtonClickFunction(viewModel).invoke() }
        findViewById<View>(R.id.detail_checkin).setOnClickListener { callBack.onCheckinClick(cell) }
        findViewById<View>(R.id.detail_close).setOnClickListener { callBack.onCloseClick() }
        viewModel.buttonContainerVisibility.observe(fragment.viewLifecycleOwner) { buttons.visibility = it }
        viewModel.designConfig.value?.let { config ->
            config.buttonColor.observe(fragment.viewLifecycleOwner) { routeButton.setBackgroundColor(it) }
            config.buttonTextColor.observe(fragment.viewLifecycleOwner) { routeButton.setTextColor(it) }
        }
    }

    /** Shows the photo [index], the one last seen in the photo pager. */
    fun setImagePagerItem(index: Int) {
        photos.currentItem = index
    }

    /** The shop's photos, one a page; a tap on one goes to [onClick] with its index. */
    private class PhotoAdapter(private val cell: YLShopDetailData, private val onClick: (Int) -> Unit) : PagerAdapter() {
        override fun getCount(): Int = cell.photos.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            ImageView(container.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                contentDescription = context.getString(R.string.shop_photo, position + 1)
                setOnClickListener { onClick(position) }
                Glide.with(this).load(cell.photos[position].href).into(this)
                container.addView(this)
            }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
