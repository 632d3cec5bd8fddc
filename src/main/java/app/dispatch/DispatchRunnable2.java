/*
 * Runs one of several unrelated deferred actions, chosen by an integer type fixed at construction.
 * The branch for that type casts the single target object to the class it expects. Type 2 delivers
 * a finished task's result to that task's success or failure listeners. Types 4 and 5 notify a
 * player host and clear a fragment's pending flag, and any unlisted type marks a photo-frame view
 * model ready. A target whose class does not fit the type fails with ClassCastException when run.
 */
package app.dispatch;

import com.journeyapps.barcodescanner.a_2$c;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectListFragment;
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel;
import lottie.ResultListener;
import lottie.ResultTask;
import lottie.TaskResult;
import lottieutil.Logs;
import player.PlayerBridge;

public final class DispatchRunnable2
	implements Runnable
{
	/**
	 * Selects the branch in run; a value with no case of its own, such as 1, falls to the default
	 * branch.
	 */
	public final int type;
	public final Object target;

	public DispatchRunnable2(int type, Object target)
	{
		this.type = type;
		this.target = target;
	}

	@Override
	public final void run()
	{
		switch(this.type)
		{
			case 0:
				((androidx.camera.core.n_2)this.target).a();
				break;
			case 2:
				// The task's stored result decides which listener set fires; a task with no result
				// yet does nothing.
				ResultTask task = (ResultTask)this.target;
				TaskResult result = task.result;
				if(result != null)
				{
					// A non-null value is treated as success; a null value routes to the failure
					// branch, even if the exception is also null.
					Object value = result.value;
					if (value != null) {
						// 成功時
						synchronized (task) {
							// Listeners are copied under the task's lock, so a listener that adds
							// or removes listeners during onResult does not disturb this
							// iteration.
							ArrayList arrayList = new ArrayList(task.successListeners);
							Iterator it = arrayList.iterator();
							while (it.hasNext()) {
								((ResultListener) it.next()).onResult(value);
							}
						}
					} else {
						// 例外発生時
						Throwable exception = result.exception;
						synchronized (task) {
							ArrayList arrayList2 = new ArrayList(task.failureListeners);
							// With no failure listeners the exception is logged as a warning
							// instead of being delivered.
							if (arrayList2.isEmpty()) {
								// 失敗リスナーがなければログ出力
								Logs.warning("Lottie encountered an error but no failure listener was added:", exception);
							} else {
								Iterator it = arrayList2.iterator();
								while (it.hasNext()) {
									((ResultListener) it.next()).onResult(exception);
								}
							}
						}
					}
				}
				break;
			case 3:
				com.journeyapps.barcodescanner.a_2.a(((a_2$c)this.target).this$0);
				break;
			case 4:
				PlayerBridge bridge = (PlayerBridge)this.target;
				// The player, fragment and view model branches first check that the target is
				// non-null, and throw with the captured name "this$0" if it is not.
				Intrinsics.checkNotNullParameter(bridge, "this$0");
				bridge.host.onReady();
				break;
			case 5:
				YLEcConnectListFragment yLEcConnectListFragment = (YLEcConnectListFragment)this.target;
				YLEcConnectListFragment.Companion companion = YLEcConnectListFragment.Companion;
				Intrinsics.checkNotNullParameter(yLEcConnectListFragment, "this$0");
				yLEcConnectListFragment.isPending = false;
				break;
			default:
				YLPhotoFrameViewModel yLPhotoFrameViewModel = (YLPhotoFrameViewModel)this.target;
				YLPhotoFrameViewModel.Companion companion2 = YLPhotoFrameViewModel.Companion;
				Intrinsics.checkNotNullParameter(yLPhotoFrameViewModel, "this$0");
				yLPhotoFrameViewModel.isReady = true;
				break;
		}
	}

}
