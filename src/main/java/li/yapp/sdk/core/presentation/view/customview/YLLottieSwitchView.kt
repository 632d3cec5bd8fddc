/*
 * Shows an on or off state as a loaded Lottie composition, or as a fallback circle, chosen in
 * showState from isSwitchOn. setLottieAnimationAssets starts two asynchronous loads. Their
 * listeners call the companion functions, which run showState again, so a composition that loads
 * late replaces the fallback. changeSwitchStatus updates the state and plays an animation only
 * when that state's composition has loaded.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import app.ui.animation.LottieSwitchEndListener
import app.ui.animation.LottieSwitchStartListener
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import li.yapp.sdk.R

/**
 * A two-state switch drawn by two Lottie animations, one played on switching on and one on
 * switching off. Until an animation is loaded it shows a plain circle, filled when on.
 */
class YLLottieSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LottieAnimationView(context, attrs) {

    /** Whether the switch is on. */
    var isSwitchOn: Boolean = false
        private set

    /**
     * Null until setLottieAnimationAssets runs; the composition getters read the task's result,
     * which stays null while loading or after a failed load.
     */
    private var onTask: LottieTask<LottieComposition>? = null
    private var offTask: LottieTask<LottieComposition>? = null
    private val onComposition get() = onTask?.result?.value
    private val offComposition get() = offTask?.result?.value

    init {
        // Draws the off-state fallback at construction, because no assets are set yet.
        showState()
    }

    /** Loads the animations of switching on ([onAsset]) and off ([offAsset]) from the assets. */
    fun setLottieAnimationAssets(onAsset: String, offAsset: String) {
        // The loads finish asynchronously; each composition becomes usable once its listener
        // fires.
        onTask = LottieCompositionFactory.fromAsset(context, onAsset)
        offTask = LottieCompositionFactory.fromAsset(context, offAsset)
        onTask?.addListener(LottieSwitchStartListener(this))
        offTask?.addListener(LottieSwitchEndListener(this))
    }

    /** Switches on or off, playing that state's animation. */
    fun changeSwitchStatus(isOn: Boolean) {
        isSwitchOn = isOn
        showState()
        // Without a loaded composition, only the fallback circle's fill changes and nothing
        // animates.
        if ((if (isOn) onComposition else offComposition) != null) playAnimation()
    }

    private fun showState() {
        // Reset on every state change, so accessibility services read a description that matches
        // the current state.
        contentDescription = context.getString(if (isSwitchOn) R.string.shop_unfavorite else R.string.shop_favorite)
        val composition = if (isSwitchOn) onComposition else offComposition
        if (composition != null) {
            setComposition(composition)
        } else {
            setImageDrawable(GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // When on, the circle is filled with its stroke colour; when off it is hollow. The
                // stroke is 4 px wide.
                setColor(if (isSwitchOn) Color.rgb(0xE9, 0x1E, 0x63) else Color.TRANSPARENT)
                setStroke(4, Color.rgb(0xE9, 0x1E, 0x63))
            })
        }
    }

    companion object {
        /** The animation of switching on has loaded: shown now if the switch is on. */
        @JvmStatic
        fun onStartCompositionLoaded(view: YLLottieSwitchView) = view.showState()

        /** The animation of switching off has loaded: shown now if the switch is off. */
        @JvmStatic
        fun onEndCompositionLoaded(view: YLLottieSwitchView) = view.showState()
    }
}
