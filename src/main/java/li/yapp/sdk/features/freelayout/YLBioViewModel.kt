/*
 * Loads a free-layout bio screen through YLBioUseCase, publishes its cells and brightness as
 * LiveData, and forwards cell interactions to a host CallBack. reloadData does its work on
 * Dispatchers.Default inside a lazily created main-thread scope and switches back to Main for
 * every callback. It also wires each returned cell back to this ViewModel, so cell clicks and
 * search entries arrive here. While resumed, each savedFavorites event triggers a reload. onResume
 * must run before onPause because savedFavoritesScope is lateinit.
 */
package li.yapp.sdk.features.freelayout

import android.app.Application
import android.net.Uri
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.exception.YLException
import li.yapp.sdk.features.freelayout.data.YLBioCarouselCell
import li.yapp.sdk.features.freelayout.data.YLBioCell
import li.yapp.sdk.features.freelayout.data.YLBioDividedCell
import li.yapp.sdk.features.freelayout.data.YLBioNormalCell
import li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell
import li.yapp.sdk.model.gson.YLLink

class YLBioViewModel(
    application: Application,
    private val useCase: YLBioUseCase,
    private val activationManager: ActivationManager
) : AndroidViewModel(application), YLBioNormalCell.YLBioNormalViewModelCallback, YLBioDividedCell.YLBioDividedViewModelCallback, YLBioSearchBarCell.YLBioSearchBarViewModelCallback, YLBioCarouselCell.YLBioCarouselViewModelCallback{

    /**
     * Created on demand by getScope. onCleared cancels it and sets it to null, so a later getScope
     * call builds a fresh scope.
     */
    private var scope: CoroutineScope? = null

    interface CallBack {
        fun hideLoadingDialog()
        fun hideSoftwareKeyboard(searchView: View?)
        fun historyItemClick()
        fun redirect(link: YLLink?)
        fun sendScreen(title: String?, id: String)
        fun showErrorSnackbar(message: String?)
        fun showLoadingDialog()
        fun showNetworkWarning()
    }

    /**
     * Calling onPause before any onResume throws UninitializedPropertyAccessException, because
     * this is only assigned in onResume.
     */
    private lateinit var savedFavoritesScope: CoroutineScope
    var brightness = MutableLiveData<Int?>()
    var callBack: CallBack? = null
    var cells = MutableLiveData<List<YLBioCell?>?>()
    /**
     * Set by a search entry that saves history and passed to the next useCase.reloadData call. It
     * is cleared only when a reload returns data.
     */
    private var historySaved = false
    var id = ""
    /**
     * reloadData returns without doing anything while this is null.
     */
    var tabbarLink: YLLink? = null
    var title = ""

    /**
     * SupervisorJob stops one failed child from cancelling its siblings. Main.immediate runs
     * launched work at once when the caller is already on the main thread.
     */
    fun getScope() : CoroutineScope{
        if(scope == null){
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        }

        return scope!!
    }

    override fun hideSoftwareKeyboard(searchView: View) {
        searchView.toString()
        callBack?.hideSoftwareKeyboard(searchView)
    }

    override fun historyItemClick() {
        callBack?.historyItemClick()
    }

    override fun onCleared() {
        super.onCleared()
        // If the scope was never created, getScope builds one here just to cancel it.
        getScope().cancel()
        scope = null
    }

    fun onPause() {
        // Stops collecting savedFavorites events, so no reload starts while the screen is paused.
        savedFavoritesScope.cancel()
    }

    fun onResume() {
        // Each resume makes a new scope to replace the one cancelled by onPause. collect never
        // completes on its own, so this coroutine runs until onPause cancels it.
        savedFavoritesScope = CoroutineScope(Dispatchers.Default)
        savedFavoritesScope.launch {
            EventSingleton.savedFavorites.events.collect {
                reloadData()
            }
        }
    }

    override fun redirect(link: YLLink) {
        link.toString()
        callBack?.redirect(link)
    }

    /**
     * The redirect happens first, and saving history is optional. For example, defaultHref
     * "x?url=abc" with searchText "shoes" saves ("abc", "shoes"). A blank searchText, or a missing
     * or blank url parameter, saves nothing.
     */
    override fun redirectFromSearchEntry(link: YLLink, defaultHref: String, searchText: String) {
        link.toString()
        callBack?.redirect(link)

        val uri = Uri.parse(defaultHref)
        val url = uri.getQueryParameter("url")

        if (!searchText.isBlank() && url != null && !url.isBlank()) {
            getScope().launch {
                useCase.historySave(url, searchText)
            }
            // This flag is set right away, before the launched save has finished.
            historySaved = true
        }
    }

    /**
     * Returns the launched Job.
     */
    fun reloadData() =
        getScope().launch(Dispatchers.Default) {
            val isOnline = YLNetworkUtil.isOnline(getApplication<Application>())
            // The link is read once, so later changes to tabbarLink do not affect a load that is
            // already running.
            val tabbarLink = this@YLBioViewModel.tabbarLink ?: return@launch

            // The loading dialog appears only on a first load, when no cells are shown yet.
            if (cells.value == null) {
                withContext(Dispatchers.Main) {
                    this@YLBioViewModel.callBack?.showLoadingDialog()
                }
            }

            val bioData = useCase.reloadData(tabbarLink, historySaved, this@YLBioViewModel)

            bioData.exceptionOrNull()?.let {
                it.message
                val application = getApplication<Application>()
                // The YLException's own message is shown only in preview mode. Otherwise, or when
                // that message is null, the generic no_data_found string is used.
                val message = if (it is YLException && activationManager.isPreviewYappli()) { it.getMessage(application) ?: application.getString(R.string.no_data_found)} else application.getString(
                    R.string.no_data_found
                )

                withContext(Dispatchers.Main){
                    // A generic failure while cells are already on screen keeps the old content
                    // and only warns about the network. Any other failure shows a snackbar.
                    if (message==application.getString(R.string.no_data_found) && this@YLBioViewModel.cells.value != null) {
                        this@YLBioViewModel.callBack?.showNetworkWarning()
                    } else {
                        this@YLBioViewModel.callBack?.showErrorSnackbar(message)
                    }
                }
            }

            // A successful load without data only warns when offline and reports the screen
            if (bioData.isSuccess && bioData.getOrNull() == null) {
                withContext(Dispatchers.Main) {
                    if (!isOnline) {
                        this@YLBioViewModel.callBack?.showNetworkWarning()
                    }
                    this@YLBioViewModel.callBack?.sendScreen(title, id)
                }
            }

            bioData.getOrNull()?.let {
                it.cells.toString()
                it.brightness

                if (!isOnline) {
                    withContext(Dispatchers.Main) {
                        this@YLBioViewModel.callBack?.showNetworkWarning()
                    }
                }

                // Resetting here means a save flag survives failed or empty reloads until one
                // returns data.
                historySaved = false

                title = it.title
                id = it.id
                withContext(Dispatchers.Main) {
                    callBack?.sendScreen(title, id)
                }

                // Cells of any other type get no callback.
                for(cell in it.cells){
                    when(cell){
                        is YLBioNormalCell -> cell.setCallback(this@YLBioViewModel)
                        is YLBioDividedCell -> cell.setCallback(this@YLBioViewModel)
                        is YLBioSearchBarCell -> cell.setCallback(this@YLBioViewModel)
                        is YLBioCarouselCell -> cell.setCallback(this@YLBioViewModel)
                    }
                }

                // postValue is used because this code runs on Dispatchers.Default.
                this@YLBioViewModel.cells.postValue(it.cells)
                this@YLBioViewModel.brightness.postValue(it.brightness)
            }

            // Runs after every outcome except the early return for a null tabbarLink.
            withContext(Dispatchers.Main) {
                this@YLBioViewModel.callBack?.hideLoadingDialog()
            }
        }

    class Factory(
        private val application: Application,
        private val useCase: YLBioUseCase,
        private val activationManager: ActivationManager
    ) :
        ViewModelProvider.Factory {
        /**
         * Always builds a YLBioViewModel, whatever modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            modelClass.toString()
            return YLBioViewModel(application, useCase, activationManager) as T
        }

        companion object
    }

    companion object {
        const val TAG = "YLBioViewModel"
    }
}
