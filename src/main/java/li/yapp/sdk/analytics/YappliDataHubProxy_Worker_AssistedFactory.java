package li.yapp.sdk.analytics;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Builds the data hub worker with its injected dependencies; WorkManager hands in the context and
 * the parameters.
 */
public interface YappliDataHubProxy_Worker_AssistedFactory extends WorkerAssistedFactory<YappliDataHubProxy.Worker> {
}
