/*
 * Loads one product's detail. load stores the base url, tab bar id and product id, then launches a
 * job that calls fetch. fetch passes the stored ids to the use case and posts the returned Result,
 * success or failure, to detail.
 */
package li.yapp.sdk.features.ecconnect.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.features.ecconnect.data.api.YLEcConnectDetailJSON
import li.yapp.sdk.features.ecconnect.domain.usecase.YLEcConnectDetailUseCase

/** A product's detail screen: the product, once loaded, or the failure. */
@HiltViewModel
class YLEcConnectDetailViewModel @Inject constructor(
    private val detailUseCase: YLEcConnectDetailUseCase,
) : ViewModel() {
    private val _detail = MutableLiveData<Result<YLEcConnectDetailJSON>>()
    val detail: LiveData<Result<YLEcConnectDetailJSON>> get() = _detail

    /**
     * Empty strings until load first runs.
     */
    private var request = Triple("", "", "")

    fun load(contentBaseUrl: String, tabBarId: String, productId: String) {
        request = Triple(contentBaseUrl, tabBarId, productId)
        viewModelScope.launch(block = EcConnectDetailJob(this, null))
    }

    internal suspend fun fetch() {
        // Setting value needs the main thread, which viewModelScope's dispatcher provides.
        _detail.value = detailUseCase.getDetail(request.first, request.second, request.third)
    }
}
