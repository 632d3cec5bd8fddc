/*
 * Factory methods that create or look up application-level objects: platform services, location
 * clients, the Room database, the Coil image loader, Gson and the analytics service. Several
 * return existing singletons, such as CookieManager, AnalyticsManager and YLDefaultManager, rather
 * than new instances. The image loader also depends on an OkHttpClient that the caller supplies.
 */
package li.yapp.sdk.di

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.res.Resources
import android.webkit.CookieManager
import androidx.core.content.getSystemService
import androidx.room.Room
import coil.ImageLoader
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.gson.Gson
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
import li.yapp.sdk.core.data.db.migration.MIGRATION_1_2
import li.yapp.sdk.core.domain.entity.CurrentDateTime
import li.yapp.sdk.core.domain.entity.DateTime
import li.yapp.sdk.model.api.YLAnalyticsService
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.support.YLTangerine
import okhttp3.OkHttpClient

class ApplicationModule {

    fun provideCookieManager(): CookieManager = CookieManager.getInstance()

    fun provideGson(): Gson = YLRetrofitModule.provideGson()

    fun customApplication(application: Application): BaseApplication {
        // Unchecked cast: it throws ClassCastException when the running Application is not a
        // BaseApplication subclass.
        return application as BaseApplication
    }

    fun provideYLAnalyticsService(application : Application) : YLAnalyticsService {

        return YLRetrofitModule.provideYLAnalyticsService(application)
    }

    fun provideDateTime(): DateTime = CurrentDateTime()

    fun provideCoilImageLoader(applicationContext: Context, okHttpClient: OkHttpClient): ImageLoader {
        // Coil makes its network requests through the given OkHttpClient, so they share that
        // client's interceptors, cache and connection pool.
        return ImageLoader.Builder(applicationContext)
            .callFactory(okHttpClient)
            .build()
    }

    fun provideFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(context)
    }

    fun provideSettingsClient(context: Context): SettingsClient {
        return LocationServices.getSettingsClient(context)
    }

    fun provideRoom(applicationContext: Context): RoomDatabaseConfiguration {
        // Opens the database file named room-db; MIGRATION_1_2 lets Room upgrade an existing
        // version 1 database to version 2 in place.
        return Room.databaseBuilder(
            applicationContext,
            RoomDatabaseConfiguration::class.java,
            "room-db",
        ).addMigrations(MIGRATION_1_2).build()
    }

    fun downloadManager(context: Context): DownloadManager {
        // getSystemService returns null when the service is unavailable, and requireNotNull turns
        // that into an IllegalArgumentException.
        return requireNotNull(context.getSystemService())
    }

    fun provideTangerine(): YLTangerine {
        return YLTangerine.createInstance()
    }

    fun provideAnalyticsManager(): AnalyticsManager {
        // Returns the AnalyticsManager object itself, so every caller receives the same singleton.
        return AnalyticsManager
    }
    fun provideYLDefaultManager(context: Context): YLDefaultManager {
        return YLDefaultManager.getInstance(context)
    }

    fun provideResources(context: Context): Resources = context.resources
}
