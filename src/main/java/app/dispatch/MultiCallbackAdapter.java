/*
 * One adapter object implements six unrelated callback interfaces, and each method casts the
 * single target to the class it expects. A given instance is therefore only usable through the
 * interface that matches its target. onSlide closes a coupon detail screen past a threshold. apply
 * starts a capture session once the processor session is initialized, then replays any pending
 * configuration and request. onRefresh reloads a product list, onSurfaceClosed stores a completer,
 * and transformValue clamps a transfer function's output.
 */
package app.dispatch;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.events.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cameraconfig.CaptureRequestConfig;
import cameraconfig.ManagedSurface;
import cameraconfig.SessionProcessorSurface;
import check.Conditions;
import colorspace.DoubleTransform;
import colorspace.RgbSpace;
import completion.FutureAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectListViewModel;
import mapping.Mapper;
import surfaceoutput.OutputSurface;
import swipeback.OnSlideListener;
import swipeback.SlideLayout;

public final class MultiCallbackAdapter
		implements OnSlideListener, Mapper, FutureAdapter.Resolver, DoubleTransform,
		MarketingCloudSdk.WhenReadyListener, SwipeRefreshLayout.OnRefreshListener
{
	public final Object target;

	public MultiCallbackAdapter(Object obj)
	{
		this.target = obj;
	}

	@Override
	public final void onSlide(SlideLayout slideLayout, float f) {
		YLCouponDetailFragment yLCouponDetailFragment = (YLCouponDetailFragment)this.target;
		YLCouponDetailFragment.Companion companion = YLCouponDetailFragment.Companion;
		Intrinsics.checkNotNullParameter(yLCouponDetailFragment, "this$0");
		// Only slides beyond closeThreshold close the screen; before finishing, the slid view's
		// touch listener is removed and overscroll is re-enabled, a step skipped when no layout is
		// given.
		if(f > yLCouponDetailFragment.closeThreshold)
		{
			if(slideLayout != null)
			{
				//タッチリスナーを解除
				slideLayout.target.getView().setOnTouchListener(null);
				//オーバースクロールモード設定
				slideLayout.target.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
			}
			yLCouponDetailFragment.finish();
		}
		return;
	}

	@Override
	public final Object apply(Object obj)
	{
		ComposeHolder composeHolder = (ComposeHolder)this.target;
		Void ignored = (Void)obj;
		SessionProcessorHandle sessionProcessor = composeHolder.sessionProcessor;
		// apply requires state SESSION_INITIALIZED; any other state throws, with the current state
		// in the message, before anything is started.
		Conditions.checkArgument("Invalid state state:" + composeHolder.state, composeHolder.state == ComposeHolder.State.SESSION_INITIALIZED);
		List<ManagedSurface> surfaces = composeHolder.sessionConfig.getSurfaces();
		ArrayList arrayList = new ArrayList();
		for(ManagedSurface surface : surfaces)
		{
			// Every surface in the session config must be a SessionProcessorSurface, otherwise the
			// first one that is not throws before the request processor is created.
			Conditions.checkArgument("Surface must be SessionProcessorSurface", surface instanceof SessionProcessorSurface);
			arrayList.add((SessionProcessorSurface)surface);
		}
		// The request processor is set before the capture session starts, and the state is updated
		// before any pending work is replayed.
		composeHolder.requestProcessor = new RequestProcessorBridge(sessionProcessor, arrayList);
		composeHolder.captureSession.start();
		composeHolder.state = ComposeHolder.State.ON_CAPTURE_SESSION_STARTED;
		// 保留中のセッション設定があれば適用
		if(composeHolder.pendingSessionConfig != null)
		{
			composeHolder.applySessionConfig(composeHolder.pendingSessionConfig);
		}
		// 保留中のキャプチャ要求があれば発行
		if(composeHolder.pendingCaptureConfig != null)
		{
			// The pending capture config is cleared before it is issued, so this call consumes it
			// once.
			List asList = Arrays.asList(new CaptureRequestConfig[] { composeHolder.pendingCaptureConfig });
			composeHolder.pendingCaptureConfig = null;
			composeHolder.issueCaptureRequests(asList);
		}
		// Returns null because the mapped future carries no value.
		return null;
	}

	@Override
	public final void onRefresh()
	{
		YLEcConnectListViewModel yLEcConnectListViewModel = (YLEcConnectListViewModel)this.target;
		YLEcConnectListViewModel.Companion companion = YLEcConnectListViewModel.Companion;
		Intrinsics.checkNotNullParameter(yLEcConnectListViewModel, "this$0");
		yLEcConnectListViewModel.loadProductList();
	}


	@Override
	public final String onSurfaceClosed(FutureAdapter.Completer completer)
	{
		((OutputSurface)this.target).closeCompleter = completer;
		// The completer is kept on the surface so it can be completed later; the returned string
		// is only a label.
		return "SurfaceOutputImpl close future complete";
	}

	@Override
	public final double transformValue(double d) {
		RgbSpace rgbSpace = (RgbSpace)this.target;
		// Example: with min 0 and max 1, a transfer output of 1.2 becomes 1.0 and -0.1 becomes
		// 0.0.
		return RangesKt.coerceIn(rgbSpace.transferFunction.transformValue(d), rgbSpace.min, rgbSpace.max);
	}

	@Override
	public final void ready(MarketingCloudSdk marketingCloudSdk)
	{
		Event.a((Event)this.target, marketingCloudSdk);
	}

}
