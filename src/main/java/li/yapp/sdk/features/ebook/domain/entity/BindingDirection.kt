/*
 * Holds the binding edge that a book's meta data and its loaded pages both carry.
 */
package li.yapp.sdk.features.ebook.domain.entity

/**
 * The edge a book is bound on: Left books page left to right, Right books right to left.
 */
enum class BindingDirection {
    Left,
    Right,
}
