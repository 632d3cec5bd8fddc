/*
 * Each failure kind carries two string resources, title first and message second, which the error
 * view reads.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.annotation.StringRes
import li.yapp.sdk.R

/** Why a screen could not load, with the title and message that the error screen shows. */
enum class FragmentErrorViewErrorType(@StringRes val titleResId: Int, @StringRes val messageResId: Int) {
    NetworkError(R.string.error_view_network_title, R.string.error_view_network_message),
    ServerError(R.string.error_view_server_title, R.string.error_view_server_message),
}
