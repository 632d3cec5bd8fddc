/*
 * Immutable health care screen state: loading status plus optional SDK status, data source and
 * view data, all null by default.
 */
package li.yapp.sdk.features.healthcare.presentation.viewmodel

import li.yapp.sdk.features.healthcare.domain.entity.DataSourceType
import li.yapp.sdk.features.healthcare.presentation.entity.LoadingState

internal data class HealthCareState(
    val loadingState: LoadingState,
    val sdkState: Int? = null,
    val dataSourceType: DataSourceType? = null,
    val viewData: ViewData? = null,
)
