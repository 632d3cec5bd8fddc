/*
 * Pager adapter that creates one YLPhotoFragment per link in urls, loading that link's href. It
 * sets itself as every page's callback and forwards page clicks to its own callBack. Because
 * getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds all pages after urls is
 * replaced.
 */
package li.yapp.sdk.features.shop.presentation.view.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import li.yapp.sdk.model.gson.YLLink

class YLPhotoPagerAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm), YLPhotoFragment.CallBack {

    interface CallBack {
        fun onClick()
    }

    companion object {
    }

    /**
     * Callers fill this list and then call notifyDataSetChanged; getCount reads its size directly.
     */
    val urls: MutableList<YLLink> = ArrayList()
    var callBack: CallBack? = null

    override fun getCount() : Int {
        return urls.size
    }

    override fun getItem(position: Int) : Fragment {
        val fragment = YLPhotoFragment.getInstance(urls[position].href)
        fragment.callBack = this
        return fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun onClick() {
        callBack?.onClick()
    }
}
