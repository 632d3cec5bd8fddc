/*
 * A screen receives its entry as JSON under ARGS_ENTRY, built by argumentsFor and parsed on the
 * first read of tabbarEntry. tabbarLink falls back to an empty YLLink. The helpers show a reload
 * snackbar or dismiss a progress dialog found by tag.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * The base of the screens that a tab or a link opens. The entry that opened the screen comes in
 * its arguments; its first link is what the screen shows.
 */
abstract class YLBaseFragment : Fragment() {

    companion object {
        const val ARGS_ENTRY = "entry"

        /** The tag of the progress dialog that a screen shows over its activity while it works. */
        const val PROGRESS_DIALOG_TAG = "progress_dialog"

        /** The arguments that open a screen for [entry]. */
        fun argumentsFor(entry: YLEntry): Bundle = Bundle().apply {
            // Serialized with the shared Gson, so tabbarEntry reads it back with the same
            // settings.
            putString(ARGS_ENTRY, YLGsonUtil.gson().toJson(entry))
        }
    }

    /** The entry that opened this screen, or null when none was given. */
    val tabbarEntry: YLEntry? by lazy {
        // Parsed once and cached by lazy; arguments replaced after the first read are not seen.
        arguments?.getString(ARGS_ENTRY)?.let { YLGsonUtil.gson().fromJson(it, YLEntry::class.java) }
    }

    /** The link that this screen shows; an empty link when the entry has none. */
    val tabbarLink: YLLink
        get() = tabbarEntry?.link?.firstOrNull() ?: YLLink()

    /** Loads the screen's content again. */
    open fun reloadData() {}

    /** Tells that loading failed, with a button that loads again. */
    fun showReloadDataErrorSnackbar() {
        // Shows no snackbar without a view, for example before onCreateView or after the view is
        // destroyed.
        val view = view ?: return
        Snackbar.make(view, R.string.reload_data_error_message, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.reload, DispatchClickListener(0, this))
            .show()
    }

    /** Closes the progress dialog shown over this screen's activity, if one is shown. */
    fun hideProgressDialog() {
        // Returns when the fragment has no activity. The dismissal allows state loss, so it also
        // works after the state is saved.
        val manager = activity?.supportFragmentManager ?: return
        (manager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
    }
}
