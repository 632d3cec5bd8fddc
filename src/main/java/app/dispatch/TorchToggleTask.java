/*
 * Starts a torch change when its future is attached: the completer and target state go to the
 * owner's applyTorch on the owner's executor, and the returned string labels the future.
 */
package app.dispatch;

import futures.FutureAdapter;

public final class TorchToggleTask implements FutureAdapter.Resolver {
	public final TorchControl owner;
	public final boolean enabled;

	public TorchToggleTask(TorchControl owner, boolean enabled) {
		this.owner = owner;
		this.enabled = enabled;
	}

    @Override
    public final String attach(FutureAdapter.Completer completer) {
        TorchControl owner = this.owner;
        owner.getClass();
        boolean enabled = this.enabled;
        // The torch change itself runs on the control's executor.
        Runnable runnable = () -> owner.applyTorch(completer, enabled);
        owner.executor.execute(runnable);
        // The label reads "enableTorch: true" or "enableTorch: false" after the requested state.
        return "enableTorch: " + enabled;
    }
}
