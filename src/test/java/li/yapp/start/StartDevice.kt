package li.yapp.start

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * What a device does for the app that Robolectric's device does not: it creates the content
 * providers of the app's manifest (ML Kit starts in one) when the app starts: once in a process,
 * as ML Kit's own state lasts for the whole process.
 */
object StartDevice {
    private var created = false

    fun createProviders(context: Context) {
        if (created) return
        created = true
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>, it.authority)
        }
    }
}

/**
 * The device's Play services, which Robolectric's device lacks: their availability check answers
 * that they are there (the barcode reader checks it before it starts).
 */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
