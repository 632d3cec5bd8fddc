package li.yapp.sdk.features.legal.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLGsonFeedAdapter
import li.yapp.sdk.features.legal.data.api.YLLegalJSON
import li.yapp.sdk.support.YLGlideSupport

@AndroidEntryPoint
class YLLegalFragment : Hilt_YLLegalFragment() {

    companion object {
        private val TAG = "YLLegalFragment"
    }

    val viewModel: LegalViewModel by viewModels()
    private var copyrightText: TextView? = null
    private var badgeButton: ImageButton? = null
    private var listAdapter: LegalListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupCollector only launches a coroutine, so reload results reach the screen through
        // status, not through reloadData's return value.
        setupCollector()
        reloadData()
    }

    private fun sendScreenTrackingForLegalMaster(title: String?, feedId: String?) {
        activity?.let {
            AnalyticsManager.sendScreenTrackingForLegalMaster(it, title, feedId)
        }
    }

    /**
     * 画面描画に必要なdataを購読
     */
    fun setupCollector() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle stops collecting when the view drops below STARTED and starts
                // again when it returns; collectLatest cancels handling of an older status once a
                // newer one arrives.
                viewModel.status.collectLatest { status ->
                    when(status) {
                        is LegalViewModel.Status.Initial -> {}
                        is LegalViewModel.Status.Loading -> {}
                        is LegalViewModel.Status.Success -> {
                            // Screen tracking is sent on every Success, but only while tabbarEntry
                            // is non-null.
                            tabbarEntry?.let { entry ->
                                sendScreenTrackingForLegalMaster(entry.title, status.data.feedId)
                            }
                            listAdapter?.let {
                                it.listItems = status.data.feedItems
                                it.notifyDataSetChanged()
                            }

                            // An empty logo URL leaves the badge with its layout visibility; only
                            // a non-empty URL loads the image and makes the badge visible.
                            status.data.logoUrl.takeIf { it.isNotEmpty() }?.let { uri ->
                                badgeButton?.let {
                                    YLGlideSupport.with(this@YLLegalFragment).fitCenter(uri, it)
                                    it.visibility = View.VISIBLE
                                    Log.d(TAG, "badge.drawable = " + it.drawable)
                                }
                            }

                            copyrightText?.run {
                                text = status.data.rights
                            }
                        }
                        is LegalViewModel.Status.Error -> {
                            showReloadDataErrorSnackbar()
                        }
                    }
                }
            }
        }
    }
    /**
     * Delegates to the view model with the tab link's href; the outcome arrives later as a status
     * emission.
     */
    override fun reloadData() = viewModel.reloadData(tabbarLink.href)

    /**
     * Viewを生成して返す
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_legal, container, false)

        listAdapter = LegalListAdapter(activity as Activity)
        val listView = rootView.findViewById<View>(R.id.list) as ListView
        listView.adapter = listAdapter
        listView.setOnItemClickListener { _, cell, position, _ ->
            // アコーディオンリストをタップ
            val adapter = listAdapter
            if (adapter != null) {
                // The last position is the license row that getCount appends, so with 3 entries
                // the count is 4 and tapping position 3 opens the license screen.
                if (position == adapter.count - 1) {
                    // Show Activity for License
                    if (activity != null) {
                        val intent = Intent(activity, YLLicenseActivity::class.java)
                        startActivity(intent)
                    }
                } else {
                    // Other rows toggle their own detail text between GONE and VISIBLE; the
                    // adapter refresh that follows redraws the list.
                    val detailText = cell.findViewById<View>(R.id.detail) as TextView?
                    if (detailText != null && detailText.visibility == View.GONE) {
                        detailText.visibility = View.VISIBLE
                    } else {
                        detailText!!.visibility = View.GONE
                    }
                }
                listAdapter?.notifyDataSetChanged()
            }
        }
        copyrightText = rootView.findViewById(R.id.app_copyright)

        // バッジをタップされたときの挙動を設定
        badgeButton = (rootView.findViewById<View>(R.id.yappli_badge) as ImageButton).also {
            it.setOnClickListener {
                // The badge tap records a link click built from yappliLink, passing the current
                // activity.
                UserActivityList.trackLinkClick(YappliLink(yappliLink), activity)
            }
        }

        // セルの詳細テキストのスタイルを登録
        if (copyrightText != null) {
            YLCustomView.customListViewCellDetailText(requireActivity(), copyrightText!!)
        }
        return rootView
    }

    /**
     * リストを生成するアダプタ
     */
    inner class LegalListAdapter(activity: Activity) : YLGsonFeedAdapter<YLLegalJSON.Entry>(activity) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            // セルの初期化
            var cell = convertView
            if (cell == null) {
                // A view is inflated only when no recycled convertView is passed in.
                cell = inflater.inflate(R.layout.cell_legal, parent, false)
                // それでもnullな場合は、異常状態なのでnullを返す
                if (cell == null) {
                    return null
                }
            }
            // タイトルを設定
            val titleText = cell.findViewById<View>(R.id.title) as TextView

            // ライセンス行であることの判別
            // リストの末尾にライセンス行を追加しているため、positionでの分岐処理
            // ライセンス行の場合以外はFeedを取得
            if (position == listItems!!.size) {
                // A position equal to the size of listItems lies past the last entry, so this row
                // gets the fixed license title and no detail text.
                titleText.setText(R.string.license)
            } else {
                // Entry rows set both the title and the summary detail that the click listener
                // shows and hides.
                val entry = getItem(position)
                titleText.text = entry!!.title
                (cell.findViewById<View>(R.id.detail) as TextView).text = entry.summary
            }
            return cell
        }

        override fun getCount(): Int {
            // Reserves one extra row after the entries for the license link.
            return super.getCount() + 1
        }
    }
}
