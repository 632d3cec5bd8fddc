package li.yapp.sdk.core.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

// Falls back to empty preferences when reading fails with an IOException; other errors are rethrown.
fun Flow<Preferences>.catchIOException(): Flow<Preferences>  = catch { e ->
    if (e is IOException) {
        // Readers get one empty snapshot instead of a failed flow, so a corrupt or unreadable file
        // looks like "nothing stored".
        emit(emptyPreferences())
    } else {
        // Rethrowing keeps cancellation and programming errors visible to the collector.
        throw e
    }
}
