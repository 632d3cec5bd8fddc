/*
 * The kind of step data, passed to fetchStepList as its type.
 */
package li.yapp.sdk.features.healthcare.domain.entity

/**
 * Which step data a data source hands out.
 */
enum class DataSourceType {
    StaticDataHalfProgress,
    StaticDataMaxSteps,
}
