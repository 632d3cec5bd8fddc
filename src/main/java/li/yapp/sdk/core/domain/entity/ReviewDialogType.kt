/*
 * from matches the stored name exactly, case included, so "in_app_review" also reads as NONE.
 */
package li.yapp.sdk.core.domain.entity

/**
 * How the review request is shown. An unknown or missing stored name reads as NONE.
 */
enum class ReviewDialogType {
    NONE, IN_APP_REVIEW;

    companion object {
        fun from(name: String?): ReviewDialogType = entries.firstOrNull { it.name == name } ?: NONE
    }
}
