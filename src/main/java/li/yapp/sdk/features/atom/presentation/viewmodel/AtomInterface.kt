/*
 * Carries events from the composables to the screen; AtomViewModel queues each LinkAction for
 * linkActions and answers ReloadContent by loading the last URL again.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics

/**
 * What the composables of an atom page tell their screen.
 */
interface AtomInterface {
    fun event(event: Event)

    sealed interface Event {
        /** An element with [action] was tapped; [analytics] labels the tap. */
        data class LinkAction(val action: Action, val analytics: EventAnalytics) : Event

        /** The page is to be loaded again. */
        data object ReloadContent : Event
    }
}
