/*
 * Loads an image address into an ImageView through Glide, and makes no request at all when the
 * address is null or empty.
 */
package li.yapp.sdk.core.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Image loading into views, through Glide.
 */
object YLImageUtil {

    /** Loads the image at [uri] into [imageView]; an empty or missing address loads nothing. */
    @JvmStatic
    fun setImageWithUri(context: Context, imageView: ImageView, uri: String?) {
        if (uri.isNullOrEmpty()) return
        Glide.with(context).load(uri).into(imageView)
    }
}
