/*
 * Loads one photo's info by id through the use case on the IO dispatcher and publishes the outcome
 * as a Result in a state flow. Work runs in a lazily built supervisor scope on the main
 * dispatcher, which is cancelled when the view model is cleared. The factories let callers supply
 * the id at creation through Dagger assisted injection.
 */
package li.yapp.sdk.features.photo.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo
import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase

class YLPhotoViewModel @AssistedInject constructor(
    private val useCase: YLPhotoUseCase,
    @Assisted("id") private val id: String,
) : ViewModel() {
    /**
     * Null until the first load finishes; each reloadData call then replaces it with a success or
     * a failure.
     */
    private val _photoData = MutableStateFlow<Result<YLPhotoInfo>?>(null)
    val photoData: Flow<Result<YLPhotoInfo>?> = _photoData.asStateFlow()

    // Created on first use and dropped in onCleared, so a later use builds a new scope
    private var scope: CoroutineScope? = null
    private val coroutineScope: CoroutineScope
        get() = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it }

    override fun onCleared() {
        super.onCleared()
        coroutineScope.cancel()
        scope = null
    }

    fun reloadData() {
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    _photoData.emit(Result.success(useCase.requestPhotoInfo(id)))
                } catch (e: Exception) {
                    _photoData.emit(Result.failure(e))
                    e.message
                }
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(@Assisted("id") id: String): YLPhotoViewModel
    }
    companion object {
        private val TAG = javaClass.simpleName

        /**
         * Ignores modelClass and always builds a YLPhotoViewModel for this id, so the cast holds
         * only when that class is requested.
         */
        fun provideFactory(assistedFactory: Factory, id: String): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(id) as T
                }
            }
    }
}
