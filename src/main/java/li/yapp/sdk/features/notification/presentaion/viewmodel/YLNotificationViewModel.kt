/*
 * Turns the stored notification history into list cells for a screen and passes user actions and
 * load results to a Callback that the view sets. The init block builds the pipeline: the use
 * case's history flow is mapped to cells, narrowed by tags parsed from the tab URL, exposed as
 * LiveData, and each cell is copied with this ViewModel as its callback. reloadData syncs data on
 * the default dispatcher and reports the screen or an error on the main dispatcher. tagFilter is
 * read each time the history emits, so setTabUrl changes only the emissions that follow it.
 */
package li.yapp.sdk.features.notification.presentaion.viewmodel

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import java.util.Date

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.di.DefaultDispatcher
import li.yapp.sdk.di.MainDispatcher
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase
import li.yapp.sdk.features.notification.presentaion.entity.YLNotificationCell
import li.yapp.sdk.model.gson.YLLink

internal class YLNotificationViewModel(
    private val useCase: YLNotificationUseCase,
    applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
    private val application: Application,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) :
    ViewModel(),
    YLNotificationCell.YLNotificationViewModelCallback {

    // region ViewModel Property

    private val cells: LiveData<List<YLNotificationCell>>

    /**
     * Stays null until setTabUrl is called; reloadData then reports the screen without a title.
     */
    private var tabUrl: String? = null

    /**
     * An empty list means no filtering; it is replaced whole by setTabUrl.
     */
    private var tagFilter = listOf<String>()
        private set

    private val emptyMessageColor: Flow<Int>

    // endregion

    // region ViewContract interface property

    var callback: Callback? = null

    // endregion

    // region LiveData property
    /**
     * 配信済みのお知らせ一覧。
     *
     * [YLNotificationCell.callback]にViewModelが設定される。
     */
    fun getCells(): LiveData<List<YLNotificationCell>> {
        return cells
    }

    fun getEmptyMessageColor(): Flow<Int> {
        return emptyMessageColor
    }

    // endregion

    // region ViewContact property implementation

    override fun sendEventForNotificationOpen(id: String, title: String?, date: Date) {
        // The check runs on Default. Only an unread id sends the open event and is then marked
        // read, so one id sends the event once; if the read check fails, nothing is sent.
        viewModelScope.launch(Dispatchers.Default) {
            useCase.isReadNotification(id)
                .onSuccess {
                    if (!it) {
                        withContext(Dispatchers.Main) {
                            callback?.sendEventForNotificationOpen(title, date)
                        }
                        useCase.setReadNotification(id)
                    }
                }
        }
    }

    override fun sendEventForNotificationDetail(summary: String?, date: Date) {
        callback?.sendEventForNotificationDetail(summary, date)
    }

    override fun redirect(link: YLLink) {
        callback?.redirect(link)
    }

    override fun startActivityWithActionView(uri: Uri) {
        // If the application or its current activity is null, the intent is not started and
        // nothing is reported.
        Intent(Intent.ACTION_VIEW, uri).let { intent ->
            BaseApplication.getApplication()?.currentActivity()?.startActivity(intent)
        }
    }

    // endregion

    // region ViewContact function implementation

    fun setTabUrl(href: String) {
        tabUrl = href
        // Keeps the values of the non-empty "tags[]" query parameters.
        tagFilter = "(tags\\[]+)=([^&]*)".toRegex().findAll(href).mapNotNull {
            val groups = it.groupValues
            val key = groups.getOrNull(1)
            val value = groups.getOrNull(2)
            // Group 1 always holds at least "tags[]", so in practice only an empty value drops a
            // match.
            if (key.isNullOrEmpty().not() && value.isNullOrEmpty().not()) {
                return@mapNotNull value
            }
            return@mapNotNull null
        }.toList()
    }

    fun reloadData() {
        viewModelScope.launch {
            withContext(defaultDispatcher) {
                useCase.syncNotificationData()
                    .onSuccess {
                        tabUrl?.let { tabUrl ->
                            val title = useCase.findTabName(tabUrl)
                            withContext(mainDispatcher) {
                                callback?.sendScreen(it.screenId, title)
                            }
                            // Leaves the withContext block, so the untitled sendScreen below runs
                            // only when tabUrl is null.
                            return@withContext
                        } ?: kotlin.run {
                            withContext(mainDispatcher) { callback?.sendScreen(it.screenId) }
                        }
                    }
                    .onFailure {
                        // A sync failure only shows the snackbar; no screen is reported.
                        withContext(mainDispatcher) {
                            callback?.showErrorSnackbar()
                        }
                    }
            }
        }
    }

    // endregion

    // region ViewModel function implementation

    init {
        val cells = useCase.observeNotificationHistory()
            .map { items ->
                items.map { it.convertToNotificationCell() }
            }.map {
                // A cell is kept if any of its tags is in the filter; with filter [a, b], tags [c,
                // a] stay, while a cell with no tags is dropped.
                if (tagFilter.isEmpty()) {
                    it
                } else {
                    it.filter { cell -> cell.tags.any { tag -> tagFilter.contains(tag) } }
                }
            }

        // The flow is collected on Default only while the LiveData is observed; the map below runs
        // on the main thread for each emission.
        this.cells = cells
            .asLiveData(Dispatchers.Default)
            .map {
                // Connectivity is checked on every emission. When offline, the warning is posted,
                // but the cells are still delivered.
                if (!YLNetworkUtil.isOnline(application)) {
                    viewModelScope.launch {
                        callback?.showNetworkWarning()
                    }
                }
                // Copying in this ViewModel as callback routes cell taps back to the overrides
                // above and on to the view's Callback.
                it.map { cell -> cell.copy(callback = this@YLNotificationViewModel) }
            }

        // Follows the design settings, so the empty-message color updates whenever the list title
        // color changes.
        emptyMessageColor = applicationDesignSettingsUseCase.observe().map {
            it.list.titleColor
        }
    }

    private fun NotificationItem.convertToNotificationCell(): YLNotificationCell {
        // An empty string hides that part of the cell with GONE, which also frees its layout
        // space.
        val titleVisibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        val bodyVisibility = if (body.isEmpty()) View.GONE else View.VISIBLE
        val imageVisibility = if (imageUrl.isEmpty()) View.GONE else View.VISIBLE
        return YLNotificationCell(
            id = id,
            iconUrl = iconUrl,
            date = date,
            title = title,
            titleVisibility = titleVisibility,
            summary = body,
            summaryVisibility = bodyVisibility,
            imageUrl = imageUrl,
            imageUrlVisibility = imageVisibility,
            link = link,
            tags = entry.tags
        )
    }

    // endregion

    // region - Callback
    interface Callback {
        /**
         * The title defaults to null, which reloadData uses when no tab URL is set.
         */
        fun sendScreen(id: String?, title: String? = null)
        fun sendEventForNotificationDetail(summary: String?, date: Date)
        fun sendEventForNotificationOpen(summary: String?, date: Date)
        fun redirect(link: YLLink)
        fun showNetworkWarning()
        fun showErrorSnackbar()
    }
    // endregion

    companion object {
        private const val LOG_TAG = "YLNotificationViewModel"
    }
}
