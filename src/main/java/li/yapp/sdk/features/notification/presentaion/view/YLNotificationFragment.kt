/*
 * Shows the notification history in a RecyclerView and acts as the view model's callback for
 * analytics, redirects and snackbars. A hand-written factory builds the view model from the
 * injected use cases, so injection must have run before the view model is first used.
 * onViewCreated sets the callback and tab URL before it observes cells, and every onResume reloads
 * through the view model. The ListAdapter diffs incoming cells by id. An empty list shows a
 * message whose color comes from a separate flow.
 */
package li.yapp.sdk.features.notification.presentaion.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase
import li.yapp.sdk.features.notification.presentaion.entity.YLNotificationCell
import li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink

/**
 * The notification history: the notifications of the tab link's tags (all without tags), newest
 * first, or a message when there are none. A tap marks a notification read and opens its link.
 */
@AndroidEntryPoint
class YLNotificationFragment : Hilt_YLNotificationFragment(), YLNotificationViewModel.Callback {

    @Inject
    internal lateinit var useCase: YLNotificationUseCase

    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    /**
     * viewModels creates the view model lazily on first access and keeps it across configuration
     * changes. The factory reads the injected fields at that moment.
     */
    private val viewModel: YLNotificationViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because the factory ignores modelClass and always builds
             * YLNotificationViewModel.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = YLNotificationViewModel(
                useCase, applicationDesignSettingsUseCase, requireActivity().application,
                Dispatchers.Main, Dispatchers.Default,
            ) as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = CellAdapter()
        val list = view.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        val emptyMessage = view.findViewById<TextView>(R.id.empty_message)
        // The callback is assigned on every view creation, so after recreation it points at the
        // current fragment.
        viewModel.callback = this
        viewModel.setTabUrl(tabbarLink.href)
        viewModel.getCells().observe(viewLifecycleOwner) { cells ->
            adapter.submitList(cells)
            emptyMessage.visibility = if (cells.isEmpty()) View.VISIBLE else View.GONE
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope and stops when the view is destroyed.
            viewModel.getEmptyMessageColor().collect { emptyMessage.setTextColor(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from another screen or from
        // the browser.
        reloadData()
    }

    override fun reloadData() {
        viewModel.reloadData()
    }

    // region YLNotificationViewModel.Callback

    override fun sendScreen(id: String?, title: String?) {
        // activity is null once the fragment is detached, so late callbacks are dropped instead of
        // reaching a missing activity.
        activity?.let { AnalyticsManager.sendScreenTracking(it, AnalyticsScreen.NOTIFICATION, title, id.orEmpty()) }
    }

    override fun sendEventForNotificationDetail(summary: String?, date: Date) {
        // Detail and open share one analytics call and differ only by the action string.
        activity?.let { AnalyticsManager.sendEventForNotification(it, "detail", summary, date) }
    }

    override fun sendEventForNotificationOpen(summary: String?, date: Date) {
        activity?.let { AnalyticsManager.sendEventForNotification(it, "open", summary, date) }
    }

    override fun redirect(link: YLLink) {
        // A notification link is redirected as if it were a feed entry, from this fragment's
        // screen.
        YLRedirectConfig.from(this).fakeEntry(link).redirect()
    }

    override fun showNetworkWarning() {
        // A warning that arrives after the view is gone is dropped, since a snackbar needs a view
        // to attach to.
        val view = view ?: return
        Snackbar.make(view, R.string.notification_network_warning, Snackbar.LENGTH_LONG).show()
    }

    override fun showErrorSnackbar() {
        showReloadDataErrorSnackbar()
    }

    // endregion

    /** The cells: date, title, summary and image, each hidden when the cell says so. */
    private class CellAdapter : ListAdapter<YLNotificationCell, CellAdapter.ViewHolder>(DIFF) {

        private companion object {
            val DIFF = object : DiffUtil.ItemCallback<YLNotificationCell>() {
                // Identity is the notification id, so a changed notification updates in place
                // instead of being removed and inserted.
                override fun areItemsTheSame(oldItem: YLNotificationCell, newItem: YLNotificationCell) =
                    oldItem.id == newItem.id

                // Data-class equality compares every field, the callback included, so any field
                // change rebinds the row.
                override fun areContentsTheSame(oldItem: YLNotificationCell, newItem: YLNotificationCell) =
                    oldItem == newItem
            }
        }

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val date: TextView = view.findViewById(R.id.date)
            val title: TextView = view.findViewById(R.id.title)
            val summary: TextView = view.findViewById(R.id.summary)
            val image: ImageView = view.findViewById(R.id.image)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_notification, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val cell = getItem(position)
            // The date uses the device locale's medium style.
            holder.date.text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(cell.date)
            holder.title.text = cell.title
            holder.title.visibility = cell.titleVisibility
            holder.summary.text = cell.summary
            holder.summary.visibility = cell.summaryVisibility
            holder.image.visibility = cell.imageUrlVisibility
            // Glide loads only when there is a URL. A cell without one relies on
            // imageUrlVisibility to hide the view.
            if (cell.imageUrl.isNotEmpty()) Glide.with(holder.image).load(cell.imageUrl).into(holder.image)
            // The listener is set again on each bind, so a recycled holder opens the cell it
            // currently shows.
            holder.itemView.setOnClickListener { cell.onClick() }
        }
    }
}
