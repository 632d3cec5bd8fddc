/*
 * Suspend function object that reads the current position from a g1_2 state, hands it to the view
 * model's savePosition, then runs onDismiss.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import l1.g1_2
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel
import po.f0_2

class BookReaderSavePositionEffect(
    private val model: BookReaderViewModel,
    private val onDismiss: () -> Unit,
    private val state: g1_2,
) : suspend (f0_2) -> Unit {
    override suspend fun invoke(scope: f0_2) {
        // Saves the current position before running the callback
        val position = bookReaderScreenCurrentPosition(state)
        // If savePosition throws, onDismiss is never called.
        model.savePosition(position)
        onDismiss()
    }
}
