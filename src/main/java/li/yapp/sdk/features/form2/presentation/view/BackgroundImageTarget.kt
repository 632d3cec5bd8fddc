/*
 * Loads a bitmap through Glide, crops its center to the shape of the activity's decor view, and
 * shows the crop in the fragment's background image view. A matrix scales the crop back up to the
 * decor view's size. When the decor view has not finished layout, the same work waits for its next
 * layout change. When the load is cleared, the view's bitmap is removed.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.ViewCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 背景画像のターゲットクラス
 * 読み込んだ画像を画面サイズに合わせて中央で切り出し、背景に表示する
 */
class BackgroundImageTarget(
    private val fragment: Form2Fragment
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val decorView: View = fragment.requireActivity().window.decorView

        // The decor view's width and height can only be trusted after a layout pass with no
        // further layout pending.
        if (ViewCompat.isLaidOut(decorView)  && !decorView.isLayoutRequested) {
            // The crop uses the larger of the two ratios, so it covers the window on both axes.
            // For example, a 1080x1920 window and a 2000x2000 bitmap give scale 0.96, a crop of
            // 1125x2000 at x=437, y=0, and 1125*0.96 = 1080 wide on screen.
            val scale = Math.max(decorView.width.toFloat() / resource.width, decorView.height.toFloat() / resource.height)
            val width = (decorView.width / scale).toInt()
            val height = (decorView.height / scale).toInt()
            val x = (resource.width - width) / 2
            val y = (resource.height - height) / 2
            val backgroundImage = Bitmap.createBitmap(resource, x, y, width, height)

            // The binding is null once the fragment's view is destroyed, so a load that finishes
            // late changes nothing.
            fragment.binding?.let {
                it.backgroundImage?.setImageBitmap(backgroundImage)
            }

            fragment.binding?.backgroundImage?.let {
                val backgroundMatrix = Matrix()
                backgroundMatrix.postScale(scale, scale)

                it.imageMatrix = backgroundMatrix
            }
        } else {
            decorView.addOnLayoutChangeListener(object :View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener is removed first, so it handles exactly one layout and later
                    // layout passes do not crop again.
                    v.removeOnLayoutChangeListener(this)

                    val scale = Math.max(v.width.toFloat() / resource.width, v.height.toFloat() / resource.height)
                    val width = (v.width / scale).toInt()
                    val height = (v.height / scale).toInt()
                    val x = (resource.width - width) / 2
                    val y = (resource.height - height) / 2
                    val backgroundImage = Bitmap.createBitmap(resource, x, y, width, height)

                    fragment.binding?.let {
                        it.backgroundImage?.setImageBitmap(backgroundImage)
                    }

                    fragment.binding?.backgroundImage?.let {
                        val backgroundMatrix = Matrix()
                        backgroundMatrix.postScale(scale, scale)

                        it.imageMatrix = backgroundMatrix
                    }
                }
            })
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Glide may reuse or release the bitmap after clearing, so the view must stop drawing it.
        fragment.binding?.backgroundImage?.setImageBitmap(null)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
    }
}
