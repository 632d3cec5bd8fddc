/*
 * Fetches a page through FetchPageUseCase, maps it into a blueprint, and exposes it with a failure
 * flag as StateFlows, while taps leave through a channel. load stores the URL, cancels any earlier
 * load, clears the flag and starts a new load; ReloadContent calls load with the stored URL.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.page.BasicPageBlueprintMapper

/**
 * The atom page's state: the page that its link gives, and whether loading it or its blocks' data
 * failed. Taps are handed on as the links to open, with their analytics.
 */
@HiltViewModel
class AtomViewModel @Inject constructor(
    private val fetchPageUseCase: FetchPageUseCase,
    private val pageBlueprintMapper: BasicPageBlueprintMapper,
) : ViewModel(), AtomInterface {

    /**
     * Stays null until the first page maps, and keeps the old page while a reload runs.
     */
    private val _page = MutableStateFlow<BasicPageViewBlueprint?>(null)
    val page: StateFlow<BasicPageViewBlueprint?> = _page.asStateFlow()

    private val _loadFailed = MutableStateFlow(false)
    val loadFailed: StateFlow<Boolean> = _loadFailed.asStateFlow()

    /**
     * The channel is unbounded, so trySend never drops a tap for lack of room; each tap reaches
     * only one collector of linkActions.
     */
    private val links = Channel<AtomInterface.Event.LinkAction>(Channel.UNLIMITED)
    val linkActions = links.receiveAsFlow()

    private var url = ""
    private var job: Job? = null

    /** Loads the page whose link is [url]. */
    fun load(url: String) {
        this.url = url
        job?.cancel()
        _loadFailed.value = false
        job = viewModelScope.launch {
            // Every block mapped from this load reports data failures through this lambda, which
            // raises the page's flag; the runtime parameters are a single empty set.
            val context = ViewBlueprintMapper.Context(flowOf(emptySet())) { _loadFailed.value = true }
            // A cancelled load rethrows, so the coroutine ends as cancelled rather than flagging a
            // failure.
            runCatching { fetchPageUseCase(url) }
                .onSuccess { _page.value = pageBlueprintMapper.mapToBlueprint(it, context) }
                .onFailure { if (it is CancellationException) throw it; _loadFailed.value = true }
        }
    }

    override fun event(event: AtomInterface.Event) {
        when (event) {
            is AtomInterface.Event.LinkAction -> links.trySend(event)
            AtomInterface.Event.ReloadContent -> load(url)
        }
    }
}
