/*
 * Models screen loading as a closed set of states; only Loaded carries view data and only Error
 * carries an error type.
 */
package li.yapp.sdk.features.healthcare.presentation.entity

import li.yapp.sdk.features.healthcare.presentation.viewmodel.ViewData

internal sealed class LoadingState {
    data object Initial : LoadingState()
    data object Loading : LoadingState()
    data class Loaded(val viewData: ViewData) : LoadingState()
    data class Error(val errorType: ErrorType) : LoadingState()
}
