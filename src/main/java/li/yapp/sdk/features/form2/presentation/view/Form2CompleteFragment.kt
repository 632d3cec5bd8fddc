/*
 * Shows the completion page as a column: the title at size 20, then the description, then a close
 * button. The close button calls moveToPrevScreen(true) on the view model. Title and text reach
 * the view only through the arguments Bundle that newInstance sets.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo

/** The page shown once the answers were sent, with a button that leaves the form. */
class Form2CompleteFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = formColumn(requireContext())
        // A missing argument reads as empty text. requireArguments throws IllegalStateException
        // when no Bundle was set.
        column.addText(requireArguments().getString(ARG_TITLE).orEmpty(), 20f)
        column.addText(requireArguments().getString(ARG_DESCRIPTION).orEmpty())
        column.addButton(R.string.form2_button_close) { formViewModel.moveToPrevScreen(true) }
        return column
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"

        @JvmStatic
        fun newInstance(page: FormLayoutInfo.Page, appearance: FormLayoutInfo.Appearance): Form2CompleteFragment =
            Form2CompleteFragment().apply {
                // Kept in the arguments Bundle so the text survives the system recreating the
                // fragment.
                arguments = Bundle().apply {
                    putString(ARG_TITLE, page.title)
                    putString(ARG_DESCRIPTION, page.description)
                }
            }
    }
}
