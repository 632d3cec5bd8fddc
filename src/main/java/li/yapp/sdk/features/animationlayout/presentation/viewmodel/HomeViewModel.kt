/*
 * Holds the screen's id, given at creation through assisted injection, and fetches its settings
 * JSON through AnimationLayoutUseCase.
 */
package li.yapp.sdk.features.animationlayout.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.domain.AnimationLayoutUseCase

internal class HomeViewModel @AssistedInject constructor(
    @Assisted val id: String,
    private val useCase: AnimationLayoutUseCase
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(id: String): HomeViewModel
    }

    companion object {

        fun provideFactory(
            id: String,
            assistedFactory: Factory
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Ignores modelClass and always returns a HomeViewModel with the captured id, cast
            // unchecked to T.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(id) as T
            }
        }

    }


    /**
     * Forwards the id to the use case and returns its Result unchanged.
     */
    suspend fun fetchLayoutJSON(): Result<YLHomeJSON> {
        return useCase.fetchSettingsJSON(id)
    }

}
