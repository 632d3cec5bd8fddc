/*
 * Keeps, in a preferences DataStore file named "permissions", the set of permission strings
 * already shown at the intro screen. Adding merges new strings into the stored set, deleting drops
 * the whole key, and reading takes one snapshot of the data. A read that fails with an IOException
 * or finds no key yields an empty list.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PermissionDataStoreDataSource(private val context: Context) {
    companion object {
        private val displayedAtIntroKey = stringSetPreferencesKey("displayed_at_intro_permissions")
    }

    private val Context.permissionsStore: DataStore<Preferences> by preferencesDataStore("permissions")

    suspend fun addDisplayedAtIntroPermissions(add: List<String>) {
        context.permissionsStore.edit {
            // Building the result as a set drops duplicates: adding ["a", "b"] to a stored {"a"}
            // leaves {"a", "b"}.
            val newSet = (it[displayedAtIntroKey]?.toMutableList() ?: mutableListOf()).also {
                it.addAll(add)
            }.toSet()
            it[displayedAtIntroKey] = newSet
        }
    }

    suspend fun deleteDisplayedAtIntroPermissions() {
        context.permissionsStore.edit {
            it.remove(displayedAtIntroKey)
        }
    }

    suspend fun displayedAtIntroPermissions(): List<String> {
        return context.permissionsStore
            .data
            .catchIOException()
            .map {
                it[displayedAtIntroKey]?.toList() ?: emptyList()
            }
            .first()
    }
}
