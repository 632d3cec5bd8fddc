/*
 * Provides the step data source. @JvmName keeps the internal function's JVM name unmangled, so the
 * Java factory can call it by that name.
 */
package li.yapp.sdk.features.healthcare.di

import android.content.Context
import li.yapp.sdk.features.healthcare.data.HealthConnectDataSource
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource

internal class HealthCareModule {

    /**
     * Step data comes from Health Connect on the device.
     */
    @JvmName("provideHealthCareDataSource")
    internal fun provideHealthCareDataSource(context: Context): HealthCareDataSource =
        HealthConnectDataSource(context)
}
