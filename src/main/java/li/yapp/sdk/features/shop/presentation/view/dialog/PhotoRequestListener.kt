/*
 * Glide listener that sizes a pager page's photo view to the loaded bitmap and then shows it. The
 * image is first scaled to fill the display width. If that height exceeds the
 * shop_map_photo_height dimension, the image is scaled to that height instead, with the width kept
 * in proportion. Both callbacks return false, so Glide's normal target handling still runs after
 * this listener.
 */
package li.yapp.sdk.features.shop.presentation.view.dialog

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.databinding.PagerPhotoBinding

class PhotoRequestListener(private val context: Context,
                           private val binding: PagerPhotoBinding
) : RequestListener<Bitmap>{
    /**
     * 画像をロード完了した時に呼ばれるコールバック
     * 画像サイズ（幅）を基準に高さを算出し、上限の高さを超える場合は高さを基準に縮小して表示する
     *
     * @param resource ロードされた画像のBitmap
     * @param model    読み込まれる際に使用したモデル
     * @param target   ロードされているターゲット
     * @param dataSource 読み込み方法
     * @param isFirstResource 初めてのリソースかどうか
     */
    override fun onResourceReady(resource: Bitmap,
                                 model: Any,
                                 target: Target<Bitmap>?,
                                 dataSource: DataSource,
                                 isFirstResource: Boolean
    ): Boolean {
        // The resource parameter is non-null, so this block runs on every successful load.
        resource?.let { image ->
            val displayWidth = YLWindowUtil.getApplicationDisplayWidth(context)
            // Example: a 1080 px display and a 540×400 image give ratio 2.0 and scaledHeight = 800.
            val ratio = displayWidth / image.width.toFloat()
            val scaledHeight = (image.height * ratio).toInt()
            val heightLimit = context.resources.getDimension(R.dimen.shop_map_photo_height).toInt()
            // A scaled height exactly equal to the limit still takes the full-width branch.
            if (scaledHeight <= heightLimit) {
                with(binding.photo) {
                    layoutParams.width = displayWidth
                    layoutParams.height = scaledHeight
                    // Reassigning layoutParams to itself makes the view request a layout; changing
                    // the fields alone would not resize it.
                    layoutParams = layoutParams
                }
            } else {
                // Example: heightLimit 600 with the 540×400 image gives heightRatio 1.5 and width 810.
                val heightRatio = heightLimit / image.height.toFloat()
                // toInt truncates, so the width can be one pixel short of the exact proportion.
                val scaledWidth = (image.width * heightRatio).toInt()
                with(binding.photo) {
                    layoutParams.width = scaledWidth
                    layoutParams.height = heightLimit
                    layoutParams = layoutParams
                }
            }
            // The bitmap is set on the view directly, after its size has been fixed above.
            binding.photo.setImageBitmap(image)
        }
        // Returning false lets Glide also deliver the resource to the target.
        return false
    }

    override fun onLoadFailed(e: GlideException?,
                              model: Any?,
                              target: Target<Bitmap>,
                              isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide pass the failure on to the target.
        return false
    }
}
