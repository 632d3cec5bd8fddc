/*
 * Pages product images for a ViewPager. Each page is a bare ImageView created on demand and used
 * as its own page key, so adding and removing views is all the adapter tracks. Image loading is
 * left to the caller's load function.
 */
package li.yapp.sdk.features.ecconnect.presentation.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import li.yapp.sdk.R

/** The product's images, one a page: [load] draws an image's url into its view; [onClick] hears a tapped page. */
internal class YLEcConnectImagePagerAdapter(
    private val urls: List<String>,
    private val onClick: ((Int) -> Unit)? = null,
    private val load: (ImageView, String) -> Unit,
) : PagerAdapter() {

    override fun getCount() = urls.size

    /**
     * The page key is the view itself, matching what instantiateItem returns.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        ImageView(container.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            // The description is one-based, so page 0 is described as image 1.
            contentDescription = context.getString(R.string.ec_connect_image, position + 1)
            // Without onClick the pages get no click listener at all.
            onClick?.let { click -> setOnClickListener { click(position) } }
            load(this, urls[position])
            container.addView(this)
        }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removing the view is the whole cleanup, because the adapter keeps no per-page state.
        container.removeView(`object` as View)
    }
}
