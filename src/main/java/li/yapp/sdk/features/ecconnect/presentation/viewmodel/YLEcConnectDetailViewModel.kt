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

    fun load(contentBaseUrl: String, tabBarId: String, productId: String) {
        viewModelScope.launch { _detail.value = detailUseCase.getDetail(contentBaseUrl, tabBarId, productId) }
    }
}
