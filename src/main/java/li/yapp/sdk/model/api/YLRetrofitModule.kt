/*
 * Creates each backend service from a Retrofit set up with the configured base URL, a fresh OkHttp
 * client and plain Gson.
 */
package li.yapp.sdk.model.api

import android.app.Application
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import li.yapp.sdk.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the backend's Retrofit services. Their base URL is the setting `api_base_url`; a String
 * answer is read as the raw body, and an Rx Single answer is supported.
 */
object YLRetrofitModule {

    fun provideGson(): Gson = GsonBuilder().create()

    /**
     * Every call builds a new Retrofit and OkHttpClient, so the two services share no connection
     * pool. Scalars comes before Gson so that a String answer is taken raw instead of being parsed
     * as JSON.
     */
    private fun retrofit(application: Application): Retrofit = Retrofit.Builder()
        .baseUrl(application.getString(R.string.api_base_url))
        .client(OkHttpClient())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(provideGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun provideYLService(application: Application): YLService =
        retrofit(application).create(YLService::class.java)

    fun provideYLAnalyticsService(application: Application): YLAnalyticsService =
        retrofit(application).create(YLAnalyticsService::class.java)
}
