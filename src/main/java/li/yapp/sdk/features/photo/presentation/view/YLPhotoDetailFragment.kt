/*
 * Builds a pager of full-size photos from fragment arguments. onViewCreated decodes the link and
 * the album list with the app's Gson, hands the cells to PageAdapter and jumps to the page whose
 * link href matches. Each page loads the link's href, not the thumbnail, fitted inside its image
 * view.
 */
package li.yapp.sdk.features.photo.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.reflect.TypeToken
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.support.YLGlideSupport

/**
 * A photo shown whole, one page a photo. The photo is the link in the argument "link" (as JSON),
 * or else the screen's own link; the pages are the album's photos in "list_items" (as JSON), or
 * that photo alone. The first page shown is the photo's.
 */
class YLPhotoDetailFragment : YLBaseFragment() {

    /**
     * Argument keys; both values are Gson JSON strings, a YLLink and a list of YLPhotoCell.
     */
    companion object {
        const val ARGS_LINK = "link"
        const val ARGS_LIST_ITEMS = "list_items"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_photo_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        YLCustomView.customFragmentView(this, view)
        val gson = YLGsonUtil.gson()
        // A missing argument, or JSON that decodes to null, uses the screen's tabbarLink instead.
        val link = arguments?.getString(ARGS_LINK)?.let { gson.fromJson(it, YLLink::class.java) } ?: tabbarLink
        // An empty list counts as absent, so the pager always has at least one page: the link
        // itself, with its href as both thumbnail and image.
        val cells: List<YLPhotoCell> = arguments?.getString(ARGS_LIST_ITEMS)
            ?.let { gson.fromJson<List<YLPhotoCell>>(it, object : TypeToken<List<YLPhotoCell>>() {}.type) }
            ?.takeIf { it.isNotEmpty() }
            ?: listOf(YLPhotoCell(title = link.title, thumbnailUrl = link.href, link = link))
        val pager = view.findViewById<ViewPager2>(R.id.pager)
        pager.adapter = PageAdapter(cells)
        // Matching is by href only. Example: for hrefs a, b, c and link b the pager opens on page
        // 1; a link not in the list gives -1, raised to page 0. Passing false jumps there without
        // a scroll animation.
        pager.setCurrentItem(cells.indexOfFirst { it.link.href == link.href }.coerceAtLeast(0), false)
    }

    /**
     * Inner so that image loads can be started with the enclosing fragment.
     */
    private inner class PageAdapter(private val cells: List<YLPhotoCell>) : RecyclerView.Adapter<PageAdapter.Page>() {

        inner class Page(view: View) : RecyclerView.ViewHolder(view) {
            val image: ImageView = view.findViewById(R.id.image)
            val title: TextView = view.findViewById(R.id.title)
        }

        override fun getItemCount(): Int = cells.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Page =
            Page(LayoutInflater.from(parent.context).inflate(R.layout.cell_photo_detail, parent, false))

        override fun onBindViewHolder(holder: Page, position: Int) {
            val cell = cells[position]
            holder.title.text = cell.title
            // GONE rather than INVISIBLE, so an untitled page gives the title's space back to the
            // layout.
            holder.title.visibility = if (cell.title.isEmpty()) View.GONE else View.VISIBLE
            // Uses the full image at link.href, not thumbnailUrl, scaled to fit whole inside the
            // view.
            YLGlideSupport.with(this@YLPhotoDetailFragment).fitCenter(cell.link.href, holder.image)
        }
    }
}
