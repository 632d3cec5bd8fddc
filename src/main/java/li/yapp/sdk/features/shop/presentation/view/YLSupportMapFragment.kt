/*
 * Wraps the Google Maps fragment's view in a layout that reports touches on the map to a parent
 * fragment implementing OnDisallowInterceptListener. After the activity is created, the fragment
 * passes itself to that parent through onMap. While the user touches the map, the wrapper calls
 * onDisallow on press, onMove while dragging and onAllow on release. The map itself still receives
 * every event. A parent that does not implement the interface gets no calls.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.google.android.gms.maps.SupportMapFragment

class YLSupportMapFragment : SupportMapFragment() {

    // イベントを検知する親Fragmentかどうかを判断するためのinterface
    interface OnDisallowInterceptListener {
        fun onMap(fragment: YLSupportMapFragment)
        fun onMove()
        fun onDisallow()
        fun onAllow()
    }

    // 地図へのタッチ操作を親Fragmentへ通知するレイアウト
    inner class TouchInterceptLayout(context: Context) : RelativeLayout(context) {
        /**
         * The action is masked with ACTION_MASK so that pointer-index bits do not prevent a match.
         * Only down, up and move are reported; any other masked action triggers no callback.
         */
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            parentFragment?.let {
                if (it is OnDisallowInterceptListener) {
                    when (ev.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_DOWN ->
                            it.onDisallow() // プッシュ
                        MotionEvent.ACTION_UP ->
                            it.onAllow() // リリース
                        MotionEvent.ACTION_MOVE ->
                            it.onMove() // スクロール
                    }
                }
            }
            // Returning the default result leaves interception unchanged, so touches still reach
            // the map view instead of being consumed here.
            return super.onInterceptTouchEvent(ev)
        }
    }

    companion object {

        const val TAG = "li.yapp.sdk.features.shop.presentation.view.YLSupportMapFragment"

        fun newInstance(): YLSupportMapFragment {
            return YLSupportMapFragment()
        }

    }

    /**
     * onMap is called here, after super, so the parent receives this fragment once its view has
     * been created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val parent = parentFragment
        if (parent != null && parent is OnDisallowInterceptListener) {
            parent.onMap(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mapView = super.onCreateView(inflater, container, savedInstanceState)

        // Wrapping the map view from super in TouchInterceptLayout puts the interception into the
        // touch path; requireContext throws if the fragment is not attached.
        return TouchInterceptLayout(requireContext()).apply {
            addView(mapView)
        }
    }

}
