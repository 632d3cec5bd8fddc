package li.yapp.sdk.features.legal.presentation

import li.yapp.sdk.R

/** The address that the legal screen's badge leads to (the setting `yappli_badge_url`). */
val YLLegalFragment.yappliLink: String
    get() = getString(R.string.yappli_badge_url)

/**
 * A link that leaves the app for a web page.
 */
class YappliLink(val url: String)
