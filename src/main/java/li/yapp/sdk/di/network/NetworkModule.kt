/*
 * Supplies the API service by delegating entirely to YLRetrofitModule with the given application.
 */
package li.yapp.sdk.di.network

import android.app.Application
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.api.YLService

class NetworkModule {

    fun service(application: Application): YLService {
        return YLRetrofitModule.provideYLService(application)
    }
}
