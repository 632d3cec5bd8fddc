/*
 * Hosts the free-word search fragment over the whole content area. Callers build the launch intent
 * with intent(), which packs the search info and the selected position as extras. onCreate reads
 * those extras back and hands them to the fragment's newInstance.
 */
package li.yapp.sdk.features.ecconnect.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.features.ecconnect.domain.entity.components.FreeWordSearchInfo

/**
 * Holds the free-word search screen; it finishes with the new conditions
 * (`KEY_MODIFIED_SEARCH_PARAM`) or cancelled.
 */
@AndroidEntryPoint
class YLEcConnectFreeWordSearchActivity : Hilt_YLEcConnectFreeWordSearchActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation. After a recreation the fragment manager restores the
        // fragment itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // The typed getParcelableExtra exists only from API 33; older versions use the
            // untyped, deprecated overload.
            val info = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(EXTRA_INFO, FreeWordSearchInfo::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra(EXTRA_INFO)
            } ?: return finish()
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, YLEcConnectFreeWordSearchFragment.newInstance(info, intent.getIntExtra(EXTRA_POSITION, 0)))
                .commit()
        }
    }

    companion object {
        private const val EXTRA_INFO = "EXTRA_INFO"
        private const val EXTRA_POSITION = "EXTRA_POSITION"

        fun intent(context: Context, info: FreeWordSearchInfo, selectedPosition: Int): Intent =
            Intent(context, YLEcConnectFreeWordSearchActivity::class.java)
                .putExtra(EXTRA_INFO, info)
                .putExtra(EXTRA_POSITION, selectedPosition)
    }
}
