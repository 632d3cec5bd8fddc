package li.yapp.sdk.model.api

import android.app.Application
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import li.yapp.sdk.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the backend's Retrofit services. Their base URL is the setting `api_base_url`.
 */
object YLRetrofitModule {

    fun provideGson(): Gson = GsonBuilder().create()

    private fun retrofit(application: Application): Retrofit = Retrofit.Builder()
        .baseUrl(application.getString(R.string.api_base_url))
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create(provideGson()))
        .build()

    fun provideYLService(application: Application): YLService =
        retrofit(application).create(YLService::class.java)

    fun provideYLAnalyticsService(application: Application): YLAnalyticsService =
        retrofit(application).create(YLAnalyticsService::class.java)
}
