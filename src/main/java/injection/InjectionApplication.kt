/*
 * Builds the app's component from one new instance of each listed module and serves it as the
 * application's generated component. The component is created lazily on first use, so the
 * injection in onCreate and any later generatedComponent call share the same graph.
 */
package injection

import app.injection.AppComponent
import app.injection.AppComponentImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import li.yapp.YappliApplication
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.data.db.di.RoomModule
import li.yapp.sdk.di.ApplicationModule
import li.yapp.sdk.di.CoroutineModule
import li.yapp.sdk.di.OkHttpClientModule
import li.yapp.sdk.di.RuntimeConfigModule
import li.yapp.sdk.di.network.NetworkModule
import li.yapp.sdk.features.healthcare.di.HealthCareModule
import li.yapp.sdk.features.point2.di.Point2Module

/**
 * Creates the app's dependency graph, injects the application from it before anything else runs,
 * and hands the graph to whatever asks the application for it.
 */
open class InjectionApplication : BaseApplication(), GeneratedComponentManager<AppComponent> {

    val component: AppComponentImpl by lazy {
        AppComponentImpl(
            ApplicationContextModule(this),
            ApplicationModule(),
            CoroutineModule(),
            HealthCareModule(),
            NetworkModule(),
            OkHttpClientModule(),
            Point2Module(),
            RoomModule(),
            RuntimeConfigModule(),
        )
    }

    override fun generatedComponent(): AppComponent = component

    override fun onCreate() {
        // Injecting before super.onCreate means BaseApplication's injected fields are already set
        // when its onCreate runs. The cast assumes the running application is a YappliApplication;
        // any other subclass throws ClassCastException here.
        component.injectApplication(this as YappliApplication)
        super.onCreate()
    }
}
