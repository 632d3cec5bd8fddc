/*
 * Wraps a Glide RequestManager chosen by the with overload. The Fragment overload ties loads to
 * that fragment; the Context overload ties them to the activity when the context is one, and to
 * the application otherwise. fitCenter and load then start their requests on that manager.
 */
package li.yapp.sdk.support

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target

/**
 * Image loading through Glide, bound to the lifecycle of the screen it is made for: loads stop
 * when the screen is destroyed.
 */
class YLGlideSupport private constructor(private val requestManager: RequestManager) {

    companion object {
        fun with(fragment: Fragment): YLGlideSupport = YLGlideSupport(Glide.with(fragment))

        fun with(context: Context): YLGlideSupport = YLGlideSupport(Glide.with(context))
    }

    /** Loads the image at [uri] into [imageView], scaled to fit inside it. */
    fun fitCenter(uri: String, imageView: ImageView) {
        // Glide cancels an earlier load into the same view, so a reused view ends up with only its
        // latest image.
        requestManager.load(uri).fitCenter().into(imageView)
    }

    /** Loads the image at [uri] as a bitmap into [target]. */
    fun load(uri: String, target: Target<Bitmap>) {
        requestManager.asBitmap().load(uri).into(target)
    }
}
