/*
 * Stores auto-complete form fields per URL in a DataStore whose serialization and file come from
 * WebFormAutoCompleteSerializer and WebFormAutoCompleteFileProducer. Writes go through updateData,
 * which passes the current map to innerWriteFields or innerRemoveAll and stores the map they
 * return. Reads take the first snapshot the store emits.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField

class WebFormAutoCompleteDataStoreDataSource(private val dataStore: DataStore<Map<String, List<WebFormAutoCompleteField>>>) {
    constructor(
        applicationContext: Context,
        serializer: WebFormAutoCompleteSerializer
    ) : this(getDefaultDataStore(applicationContext, serializer));

    companion object {
        /**
         * The store does its I/O on Dispatchers.IO in a scope with a SupervisorJob, so a failing
         * child coroutine does not cancel the scope.
         */
        private fun getDefaultDataStore(
            applicationContext: Context,
            serializer: WebFormAutoCompleteSerializer
        ): DataStore<Map<String, List<WebFormAutoCompleteField>>> = DataStoreFactory.create(
            serializer = serializer,
            produceFile = WebFormAutoCompleteFileProducer(applicationContext),
            scope = CoroutineScope(
                Dispatchers.IO + SupervisorJob()
            )
        )
    }

    suspend fun read(): Map<String, List<WebFormAutoCompleteField>> {
        // firstOrNull gives null only if the data flow completes without emitting, and then an
        // empty map is returned.
        return dataStore.data.firstOrNull() ?: emptyMap()
    }

    suspend fun removeAll() {
        dataStore.updateData {
            innerRemoveAll()
        }
    }

    suspend fun writeFields(
        url: String,
        fields: List<WebFormAutoCompleteField>,
    ) {
        dataStore.updateData {
            innerWriteFields(
                url,
                data = it,
                fields = fields
            )
        }
    }

    /**
     * Replaces, not merges, the list for url: writing [x] where [y, z] was stored leaves just [x],
     * and other URLs are copied unchanged.
     */
    fun innerWriteFields(
        url: String,
        data: Map<String, List<WebFormAutoCompleteField>>,
        fields: List<WebFormAutoCompleteField>
    ): Map<String, List<WebFormAutoCompleteField>> {
        val mutableMap = data.toMutableMap()
        mutableMap[url] = fields
        return mutableMap.toMap()
    }

    /**
     * Ignores the current data, so the store ends up as an empty map.
     */
    fun innerRemoveAll(): Map<String, List<WebFormAutoCompleteField>> {
        return mutableMapOf()
    }

}
