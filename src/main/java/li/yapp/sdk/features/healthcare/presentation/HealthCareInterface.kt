package li.yapp.sdk.features.healthcare.presentation

import li.yapp.sdk.features.healthcare.domain.entity.HealthData

/**
 * What the health care screen's views report to the screen that shows them.
 */
interface HealthCareInterface {
    /** The error view's reload button. */
    fun onErrorActionClick()

    /** A tap on today's steps. */
    fun targetStepViewClicked()

    /** The reward button: its [link], and the screen's [label] for analytics. */
    fun incentiveAction(link: HealthData.Incentive.Link, label: String)
}
