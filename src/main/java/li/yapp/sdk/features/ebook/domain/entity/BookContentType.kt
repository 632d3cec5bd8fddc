/*
 * Passed with a book's id so that the matching kind of meta data is requested.
 */
package li.yapp.sdk.features.ebook.domain.entity

/**
 * How a book's pages are delivered: one PDF file or a list of page images.
 */
enum class BookContentType {
    PDF,
    IMAGE,
}
