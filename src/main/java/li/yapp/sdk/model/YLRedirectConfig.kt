/*
 * Builds a screen change from a fragment or an activity and carries it out. A Builder collects the
 * entry, the string extras and an optional activity class, and build freezes them. redirect then
 * tries three routes in order: a new activity, the nearest YLRootFragment above the fragment, and
 * then the activity as a YLRouter.RedirectHost.
 */
package li.yapp.sdk.model

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * A screen to open from [fragment]: the entry it shows and the extra arguments it gets. It opens
 * on the tab that [fragment] is on, on top of that tab's current screen; from an activity alone,
 * on the activity's current tab (without the extra arguments).
 */
class YLRedirectConfig private constructor(
    private val fragment: Fragment?,
    private val activity: FragmentActivity?,
    private val entry: YLEntry,
    private val extras: Bundle,
    private val activityClass: Class<out Activity>? = null,
) {
    companion object {
        /**
         * Each from sets exactly one of fragment and activity, and redirect relies on that.
         */
        fun from(fragment: Fragment): Builder = Builder(fragment, null)

        fun from(activity: FragmentActivity): Builder = Builder(null, activity)
    }

    /** Opens the screen; an entry whose link the app has no screen for is an error. */
    fun redirect(): Router.RedirectResult {
        // An activity class wins over every other route and carries only the entry, never the
        // extras.
        if (activityClass != null) {
            // The fragment's context comes first; from an activity alone, the activity is the
            // context.
            val context = fragment?.requireContext() ?: activity!!
            context.startActivity(Intent(context, activityClass).putExtra("entry", YLGsonUtil.gson().toJson(entry)))
            return Router.RedirectResult.Success
        }
        // Starts at the parent, so the fragment itself is never the root; the first match is the
        // nearest ancestor, and with no fragment the sequence is empty.
        val root = generateSequence(fragment?.parentFragment) { it.parentFragment }
            .filterIsInstance<YLRootFragment>()
            .firstOrNull()
        if (root != null) return root.open(entry, extras)
        // The fragment's activity is preferred over the one given to from.
        val activity = fragment?.activity ?: activity
        val host = activity as? YLRouter.RedirectHost
            ?: return Router.RedirectResult.Error(activity?.getString(R.string.unsupported_link_message).orEmpty())
        return host.openEntry(entry)
    }

    class Builder(private val fragment: Fragment?, private val activity: FragmentActivity?) {
        /**
         * Starts as a blank entry, which entry(null) also restores.
         */
        private var entry = YLEntry()
        private val extras = Bundle()
        private var activityClass: Class<out Activity>? = null

        /** Opens the entry in a new [activityClass], which gets it as JSON under "entry". */
        fun activityClass(activityClass: Class<out Activity>): Builder = apply { this.activityClass = activityClass }

        /** Opens [link] as if it were the only link of a tapped entry. */
        fun fakeEntry(link: YLLink): Builder = apply { entry = YLCommonEntry.makeFakeEntry(link) }

        /** Opens [url] as a link of the type that the main screen knows for it. */
        fun fakeEntry(url: String): Builder = fakeEntry(
            YLLink().apply { href = url; type = ((fragment?.activity ?: activity) as? YLRouter.RedirectHost)?.typeOf(url).orEmpty() },
        )

        /** Opens the [entry] itself; no entry opens nothing. */
        fun entry(entry: YLEntry?): Builder = apply { this.entry = entry ?: YLEntry() }

        /** Adds a string argument for the opened screen. */
        fun putBundle(key: String, value: String): Builder = apply { extras.putString(key, value) }

        fun build(): YLRedirectConfig = YLRedirectConfig(fragment, activity, entry, extras, activityClass)

        fun redirect(): Router.RedirectResult = build().redirect()
    }
}
