/*
 * Toggles one favorite ID in the favorite repository and reports the outcome through a producer
 * channel: true when it was added, false when it was removed, or the caught failure. A successful
 * toggle also broadcasts a save-done event. A failure shows a toast and is recorded to New Relic.
 */
package li.yapp.sdk.config

import android.content.Context
import android.widget.Toast
import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import li.yapp.sdk.R
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent

internal class FavoriteToggleFlow(
    private val point: ApplicationEntryPoint,
    private val favoriteId: String,
    private val context: Context,
) {
    suspend fun run(producerScope: ProducerScope<Result<Boolean>>) {
        try {
            val favRepo = point.favoriteRepository()
            // getOrThrow turns any repository failure into an exception, so every error path ends
            // in the catch block. For example, an ID that is already saved is deleted and false is
            // sent.
            if (favRepo.getFavoriteIds().getOrThrow().contains(favoriteId)) {
                favRepo.deleteFavorite(favoriteId).getOrThrow()
                producerScope.trySend(Result.success(false))
            } else {
                favRepo.addFavorite(favoriteId).getOrThrow()
                producerScope.trySend(Result.success(true))
            }
            // Reached only when the add or delete succeeded, so listeners never hear of a save
            // that failed.
            EventSingleton.savedFavorites.produceEvent(YLFavoriteSaveDoneEvent())
        } catch (e: Exception) {
            Toast.makeText(context, R.string.no_data_found, Toast.LENGTH_LONG).show()
            NewRelic.recordHandledException(
                e,
                mapOf(
                    "errorNo" to "202311-53",
                    "data" to favoriteId
                )
            )
            // The failure is still sent to the collector, after the toast and the report.
            producerScope.trySend(Result.failure(e))
        }
        // A single result is emitted, so the channel is closed right away.
        producerScope.channel.close()
        // The channel was closed just above, so this does not leave the producer suspended.
        producerScope.awaitClose()
    }
}
