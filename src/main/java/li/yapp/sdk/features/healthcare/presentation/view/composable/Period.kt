/*
 * Gives the two history spans a day count and a label resource: WEEK covers 7 days and MONTH
 * covers 30.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.annotation.StringRes
import li.yapp.sdk.R

/**
 * The span of the step history: [value] days, named by [stringRes].
 */
enum class Period(val value: Int, @StringRes val stringRes: Int) {
    WEEK(7, R.string.healthcare_week),
    MONTH(30, R.string.healthcare_month),
}
