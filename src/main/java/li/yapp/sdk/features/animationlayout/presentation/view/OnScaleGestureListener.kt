/*
 * Maps pinch gestures to callbacks: the detector calls onScale, which checks the scale factor
 * against fixed thresholds and notifies whichever listener is set.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.view.ScaleGestureDetector

class OnScaleGestureListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    interface OnPinchOutListener {
        fun onPinchOut()
    }

    interface OnPinchInListener {
        fun onPinchIn()
    }

    private var pinchOutListener: OnPinchOutListener? = null

    private var pinchInListener: OnPinchInListener? = null

    fun setOnPinchOutListener(listener: OnPinchOutListener?) {
        pinchOutListener = listener
    }

    fun setOnPinchInListener(listener: OnPinchInListener?) {
        pinchInListener = listener
    }

    /**
     * A factor of 1.2 fires onPinchOut, 0.85 fires onPinchIn, and 1.0 fires neither.
     */
    override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
        val scale = scaleGestureDetector.scaleFactor

        if (scale > 1.1) {
            if (pinchOutListener != null) {
                pinchOutListener!!.onPinchOut()
            }
        }

        if (scale < 0.9) {
            if (pinchInListener != null) {
                pinchInListener!!.onPinchIn()
            }
        }

        // The base returns false, so the detector keeps scaleFactor relative to the gesture start,
        // and once a threshold is passed, later events keep firing.
        return super.onScale(scaleGestureDetector)
    }

    override fun onScaleBegin(scaleGestureDetector: ScaleGestureDetector): Boolean {
        return super.onScaleBegin(scaleGestureDetector)
    }

    override fun onScaleEnd(scaleGestureDetector: ScaleGestureDetector) {
        super.onScaleEnd(scaleGestureDetector)
    }
}
