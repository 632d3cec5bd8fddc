package li.yapp.sdk.features.ebook.domain.entity

import li.yapp.sdk.model.gson.YLLink

/**
 * The related book offered after the last page: href is its cover image, relatedLink opens it.
 */
data class RecommendBook(
    val title: String,
    val href: String,
    val relatedLink: YLLink,
)
