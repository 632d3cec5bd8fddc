/*
 * Describes the health care screen's layout. Every property has a default, so a bare instance has
 * a 0-step goal, no reward, a white background and dark text. Only the incentive is nullable,
 * which lets a screen without a reward be told apart. mock builds a filled instance for previews.
 */
package li.yapp.sdk.features.healthcare.domain.entity

import androidx.annotation.Keep

/**
 * The layout of the health care screen as the backend sends it: its goal, its reward
 * ("incentive") and its colours.
 */
@Keep
data class HealthData(
    val id: String = "",
    val title: String = "",
    val target: Target = Target(),
    val incentive: Incentive? = null,
    val appearance: Appearance = Appearance(),
) {
    /** The daily goal. */
    @Keep
    data class Target(val stepCount: Int = 0)

    /**
     * The reward: texts (alignment 0 start, 1 centre, 2 end), its button and the link it opens;
     * the button shows only while the backend has it [Button.enabled].
     */
    @Keep
    data class Incentive(
        val title: String = "",
        val titleAlign: Int = 0,
        val body: String = "",
        val bodyAlign: Int = 0,
        val button: Button = Button(),
        val link: Link? = null,
    ) {
        /**
         * The defaults give a blue button with white text; enabled defaults to false, so the
         * button stays hidden unless it is set.
         */
        @Keep
        data class Button(
            val label: String = "",
            val color: String = "#00A9E0",
            val labelColor: String = "#FFFFFF",
            val enabled: Boolean = false,
        )

        @Keep
        data class Link(val href: String = "", val type: String = "")
    }

    /** Colours as `#RRGGBB` or `#AARRGGBB`. */
    @Keep
    data class Appearance(
        val background: Background = Background(),
        val graph: Graph = Graph(),
    ) {
        @Keep
        data class Background(val color: String = "#FFFFFF", val fontColor: String = "#181818")

        /**
         * The defaults, in declaration order, are blue, light grey and orange.
         */
        @Keep
        data class Graph(
            val reachingColor: String = "#00A9E0",
            val backgroundColor: String = "#EEEEEE",
            val achievementColor: String = "#F5A623",
        )
    }

    /**
     * Only the reward's texts vary between calls; colours keep their defaults, and the ids, goal,
     * button label and link are fixed.
     */
    companion object {
        /** Previews' data: a 8,000-step goal and an enabled reward with the given texts. */
        fun mock(
            incentiveTitle: String = "Reward",
            incentiveBody: String = "Walk 8,000 steps a day to get a coupon.",
        ): HealthData = HealthData(
            id = "1",
            title = "Walk",
            target = Target(8_000),
            incentive = Incentive(
                title = incentiveTitle,
                body = incentiveBody,
                button = Incentive.Button(label = "Get the coupon", enabled = true),
                link = Incentive.Link("http://localhost:8080/coupon/1", "application/vnd.app.coupon+json"),
            ),
        )
    }
}
