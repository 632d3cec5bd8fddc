/*
 * Connects the review dialog's star, send, cancel and close views to the view model, and starts a
 * collector on the view's lifecycle scope that reacts to the view model's state. The binding
 * exists only between onCreateView and onDestroyView, and onViewCreated returns early if it is
 * missing.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel
import li.yapp.sdk.databinding.DialogReviewBinding

/**
 * The review request: the user gives one to five stars and sends them, or leaves it for now.
 */
@AndroidEntryPoint
class YappliReviewDialogFragment : Hilt_YappliReviewDialogFragment() {
    companion object {
        const val TAG = "review_dialog"
    }

    val viewModel: YappliReviewDialogViewModel by viewModels()

    var binding: DialogReviewBinding? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogReviewBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // A star's count is its position plus one, so tapping the third star sets 3.
        binding.stars.forEachIndexed { index, star -> star.setOnClickListener { viewModel.setStarCount(index + 1) } }
        binding.send.setOnClickListener { viewModel.send() }
        binding.cancel.setOnClickListener { viewModel.cancel() }
        binding.close.setOnClickListener { viewModel.close() }
        // Scoped to the view's lifecycle, so the collection ends when this view is destroyed.
        viewLifecycleOwner.lifecycleScope.ReviewObserverSetupCollector(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held; code that runs after this point
        // sees null.
        binding = null
    }
}
