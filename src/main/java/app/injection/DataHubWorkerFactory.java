/*
 * Creates data hub workers for the work scheduler. The context and worker parameters come from the
 * caller, while the analytics data access object and the analytics service come from the singleton
 * component reached through the switching provider.
 */
package app.injection;

import android.content.Context;
import androidx.work.WorkerParameters;
import li.yapp.sdk.analytics.YappliDataHubProxy;
import li.yapp.sdk.analytics.YappliDataHubProxy_Worker_AssistedFactory;
import li.yapp.sdk.model.api.YLAnalyticsService;

/**
 * The graph's assisted factory for the data hub worker: the worker's own dependencies come from the
 * component that the switching provider belongs to.
 */
public final class DataHubWorkerFactory implements YappliDataHubProxy_Worker_AssistedFactory {
  private final AppComponentImpl.SwitchingProvider<?> switchingProvider;

  public DataHubWorkerFactory(AppComponentImpl.SwitchingProvider<?> switchingProvider) {
    this.switchingProvider = switchingProvider;
  }

  @Override
  public YappliDataHubProxy.Worker create(Context appContext, WorkerParameters parameters) {
    // Read on every create(), so each worker gets whatever the component's two providers return at
    // that moment.
    AppComponentImpl component = switchingProvider.componentSelf;
    return new YappliDataHubProxy.Worker(appContext, parameters,
        component.yappliAnalyticsDataDaoProvider.get(), component.yappliAnalyticsServiceProvider.get());
  }
}
