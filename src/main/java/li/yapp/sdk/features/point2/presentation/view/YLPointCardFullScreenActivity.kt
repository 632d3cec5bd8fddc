/*
 * Hosts YLPointCardFragment in a FrameLayout made in code, and builds the fragment from the JSON
 * entry passed in the intent.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.os.Bundle
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.YLEntry

/**
 * A point card shown full screen (such as the member's code), from the entry in its "entry"
 * extra; its close button ends it.
 */
@AndroidEntryPoint
class YLPointCardFullScreenActivity : Hilt_YLPointCardFullScreenActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id lets the fragment manager place the fragment, and put a restored one back after
        // recreation.
        setContentView(FrameLayout(this).apply { id = R.id.point_card_full_screen })
        if (savedInstanceState == null) {
            // Gson gives null for a missing extra, so the card then falls back to an empty
            // YLEntry.
            val entry = YLGsonUtil.gson().fromJson(intent.getStringExtra("entry"), YLEntry::class.java) ?: YLEntry()
            val fragment = YLPointCardFragment().apply { arguments = YLBaseFragment.argumentsFor(entry) }
            supportFragmentManager.beginTransaction().add(R.id.point_card_full_screen, fragment).commitNow()
        }
    }
}
