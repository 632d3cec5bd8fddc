/*
 * Runs one of three deferred jobs chosen by type, with four untyped arguments. Type 0 records an
 * updated use case in a container's attach state and rebuilds its session config; type 1 forwards
 * a load event to an event relay for a listener entry's window index; any other type schedules a
 * transport event by finding its backend by name, decorating the event, and persisting it inside
 * the scheduler's guarded critical section.
 */
package app.dispatch;

import java.util.logging.Logger;

import backends.TransportBackend;
import cameraimpl.ConfigProvider;
import cameraimpl.SessionConfigHolder;
import scheduling.DefaultScheduler;
import scheduling.PersistEventTask;
import sources.EventRelay;
import sources.LoadInfo;
import sources.MediaSource;
import transport.PreparedEvent;
import transport.TransportContext;
import transport.TransportEvent;

public final class DispatchTask implements Runnable {
	public final int type;
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;
	public final Object arg4;

	/**
	 * The type comes last here, unlike the field order, so callers pass the four arguments first.
	 */
	public DispatchTask(Object arg1, Object arg2, Object arg3, Object arg4, int type) {
		this.type = type;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg3 = arg3;
		this.arg4 = arg4;
	}

	@Override
	public final void run() {
		switch (type) {
			case 0: {
				MultiValueContainer container = (MultiValueContainer) arg1;
				String cameraId = (String) arg2;
				SessionConfigHolder sessionHolder = (SessionConfigHolder) arg3;
				ConfigProvider configProvider = (ConfigProvider) arg4;
				container.getClass();
				container.debugLog("Use case " + cameraId + " UPDATED");
				// Attach state is updated before the rebuild so updateSessionConfig sees the new
				// holder and config.
				container.attachState.updateUseCase(cameraId, sessionHolder, configProvider);
				container.updateSessionConfig();
				return;
			}
			case 1: {
				EventRelay.ListenerEntry statusItem = (EventRelay.ListenerEntry) arg1;
				EventRelay rule = (EventRelay) arg2;
				MediaSource.PeriodId statusType = (MediaSource.PeriodId) arg3;
				LoadInfo binding = (LoadInfo) arg4;
				// Only the entry's window index is read; the period id and load info pass through
				// unchanged.
				rule.notifyLoad(statusItem.windowIndex, statusType, binding);
				return;
			}
			default: {
				DefaultScheduler backend = (DefaultScheduler) arg1;
				TransportContext beaconEvent = (TransportContext) arg2;
				ScheduleCallback successCallback = (ScheduleCallback) arg3;
				TransportEvent beaconFormat = (TransportEvent) arg4;
				Logger logger = DefaultScheduler.LOGGER;
				backend.getClass();
				try {
					// The backend is looked up by the context's backend name; an unregistered name
					// is logged as a warning and the event is not persisted.
					TransportBackend beaconSender = backend.backendRegistry.get(beaconEvent.getBackendName());
					if (beaconSender == null) {
						String message = String.format("Transport backend '%s' is not registered", beaconEvent.getBackendName());
						DefaultScheduler.LOGGER.warning(message);
						new IllegalArgumentException(message);
						successCallback.getClass();
						return;
					} else {
						PreparedEvent inputData = beaconSender.decorate(beaconFormat);
						// Persisting runs inside the guard's critical section through
						// PersistEventTask, with the decorated event in place of the raw one.
						backend.guard.runCriticalSection(new PersistEventTask(backend, beaconEvent, inputData));
						successCallback.getClass();
						return;
					}
				} catch (Exception exception) {
					DefaultScheduler.LOGGER.warning("Error scheduling event " + exception.getMessage());
					successCallback.getClass();
					return;
				}
			}
		}
	}
}
