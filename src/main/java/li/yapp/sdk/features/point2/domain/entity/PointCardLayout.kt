/*
 * The cells of a point card, built by YLPointCardJSON.toInfo: groups of components, each of which
 * is a text, point or code cell with its own link and image. Each subclass settles hasText by its
 * own rule.
 */
package li.yapp.sdk.features.point2.domain.entity

import li.yapp.sdk.features.point2.domain.value.CodeType

/** The cells of a point card, in groups; the card shows its first group. */
data class PointCardLayout(val groups: List<Group>) {
    /**
     * Nullable, although toInfo always passes a list.
     */
    data class Group(val components: List<Component>?)

    /** Where a tapped cell leads: [url], opened full screen when [fullScreen], else in a sheet when [bottomSheet]. */
    data class Link(val url: String = "", val fullScreen: Boolean = false, val bottomSheet: Boolean = false)

    /**
     * Defaults to an empty url; toInfo passes the JSON's image_url as given.
     */
    data class ComponentAppearance(val imageUrl: String = "")

    /** One cell. */
    sealed class Component {
        /**
         * All cells share a link, which toInfo fills with an empty url when the JSON has none.
         */
        abstract val link: Link
        abstract val componentAppearance: ComponentAppearance

        /** Whether the cell shows text beside its image (the image then keeps to the cell's top). */
        abstract val hasText: Boolean
    }

    /** A text cell. */
    data class TextComponent(
        val text: String,
        val textAppearance: TextAppearance,
        override val link: Link,
        override val componentAppearance: ComponentAppearance,
    ) : Component() {
        /**
         * A text cell with empty text reports no text.
         */
        override val hasText: Boolean get() = text.isNotEmpty()
    }

    /** The member's points: [text] and its [unit]; its numbers count up when [hasAnimation]. */
    data class PointComponent(
        val text: String,
        val unit: String,
        val unitFontSize: Float,
        val hasAnimation: Boolean,
        val textAppearance: TextAppearance,
        override val link: Link,
        override val componentAppearance: ComponentAppearance,
    ) : Component() {
        /**
         * Always true, even when text and unit are both empty.
         */
        override val hasText: Boolean get() = true
    }

    /** The member's code [value], drawn as [codeType], with the value under it. */
    data class CodeComponent(
        val codeType: CodeType,
        val value: String,
        override val link: Link,
        override val componentAppearance: ComponentAppearance,
    ) : Component() {
        /**
         * Always false, so the image is not held to the cell's top.
         */
        override val hasText: Boolean get() = false
    }
}
