/*
 * Broadcasts events: produceEvent emits into a private flow, and subscribers collect it through
 * the read-only events view.
 */
package li.yapp.sdk.event

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * イベント通知のための共通処理
 */
class EventHandler<T> {
    // イベント発行用のフロー
    private val _event = MutableSharedFlow<T>()

    // イベント購読用SharedFlow
    val events: SharedFlow<T> = _event.asSharedFlow()

    /**
     * The flow has no replay or buffer, so an event emitted while nobody is collecting is lost.
     */
    suspend fun produceEvent(event: T) {
        _event.emit(event)
    }
}
