/*
 * Turns the fragment's view model state into Compose UI. It collects healthCareState and
 * recomposes on each new value, choosing by loadingState between the screen, an error message with
 * a reload button, or a progress indicator. Clicks go straight to the fragment's handlers, so all
 * actions are handled in the fragment.
 */
package li.yapp.sdk.features.healthcare.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R
import li.yapp.sdk.features.healthcare.presentation.entity.ErrorType
import li.yapp.sdk.features.healthcare.presentation.entity.LoadingState
import li.yapp.sdk.features.healthcare.presentation.view.composable.HealthScreen

/**
 * The health care fragment's content, from its view model's state: the screen once loaded, an
 * error with a reload button, else a progress indicator.
 */
@Composable
internal fun HealthConnectContent(healthcareFragment: HealthConnectFragment) {
    // Collection stops when this composable leaves the composition.
    val state by healthcareFragment.viewModel.healthCareState.collectAsState()
    // Any state that is neither loaded nor an error shows the progress indicator.
    when (val loading = state.loadingState) {
        is LoadingState.Loaded -> HealthScreen(
            viewData = loading.viewData,
            onTargetStepClick = healthcareFragment::targetStepViewClicked,
            onIncentiveClick = healthcareFragment::incentiveAction,
        )
        is LoadingState.Error -> Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The quota error has its own message, and every other error type shares the general
            // reload message.
            Text(
                stringResource(
                    if (loading.errorType == ErrorType.ApiQuotaExceeded) R.string.healthcare_error_quota
                    else R.string.reload_data_error_message
                )
            )
            // Reload calls the fragment's onErrorActionClick, and the fragment decides what is
            // loaded again.
            Button(onClick = healthcareFragment::onErrorActionClick, modifier = Modifier.padding(top = 16.dp)) {
                Text(stringResource(R.string.reload))
            }
        }
        else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}
