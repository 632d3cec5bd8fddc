/*
 * Lets a fragment expose, as a flow, whether swiping may switch tabs.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view.interfaces

import kotlinx.coroutines.flow.Flow

interface ScrollMenuCustomize {

    /**
     * スワイプによるタブ切替に対応するかを受け取るためのflow
     */
    val scrollMenuSwipeEnabled: Flow<Boolean>
}
