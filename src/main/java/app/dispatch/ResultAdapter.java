/*
 * Bundles several small callbacks behind one kind field. check reports whether a capture result is
 * ready by delegating to CapturePipeline with the flag true; apply maps any input to null;
 * subscribe fails the emitter at once with a "No argument" error. fromBundle rebuilds a media
 * entry for kind 2 and a track override for any other kind.
 */
package app.dispatch;

import android.hardware.camera2.TotalCaptureResult;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Collections;

import functions.Transform;
import mediamodel.Bundled;
import mediamodel.MediaEntry;
import mediamodel.MediaMetadataInfo;
import mediamodel.TrackGroupData;
import mediamodel.TrackOverrideData;
import primitives.IntArrays;
import singles.SingleSource;
import streams.SourceAction;

public final class ResultAdapter implements CapturePipeline.ResultWaiter.Checker, Transform, Bundled.Creator, ViewPager2.g_2, SourceAction {
    /**
     * Only fromBundle reads kind: 2 builds a MediaEntry, any other value a TrackOverrideData.
     */
    public final int kind;

    public ResultAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean check(TotalCaptureResult totalCaptureResult) {
        return CapturePipeline.isResultReady(totalCaptureResult, true);
    }

    @Override
    public final Object apply(Object obj) {
        Void result = (Void) obj;
        return null;
    }

    @Override
    public final void subscribe(SingleSource.Emitter emitter) {
        // The emitter always receives an error, so this source never emits a value.
        emitter.onError(new Throwable("No argument"));
    }

    @Override
    public final Bundled fromBundle(Bundle bundle) {
        MediaEntry.RequestSettings requestSettings;
        MediaEntry.ClippingProperties clipping;
        MediaEntry.LiveSettings liveSettings;
        MediaMetadataInfo metadata;
        switch (kind) {
            case 2: {
                // A missing id falls back to the empty string, so the entry always gets a non-null
                // id.
                String string = bundle.getString(MediaEntry.ID_KEY, "");
                string.getClass();
                // Each nested bundle is optional: a missing live, metadata, clipping or request
                // bundle falls back to the matching DEFAULT instead of failing.
                Bundle liveBundle = bundle.getBundle(MediaEntry.LIVE_KEY);
                if (liveBundle == null) {
                    liveSettings = MediaEntry.LiveSettings.DEFAULT;
                } else {
                    liveSettings = (MediaEntry.LiveSettings) MediaEntry.LiveSettings.CREATOR.fromBundle(liveBundle);
                }
                Bundle metadataBundle = bundle.getBundle(MediaEntry.METADATA_KEY);
                if (metadataBundle == null) {
                    metadata = MediaMetadataInfo.DEFAULT;
                } else {
                    metadata = (MediaMetadataInfo) MediaMetadataInfo.CREATOR.fromBundle(metadataBundle);
                }
                Bundle clippingBundle = bundle.getBundle(MediaEntry.CLIPPING_KEY);
                if (clippingBundle == null) {
                    clipping = MediaEntry.ClippingProperties.DEFAULT;
                } else {
                    clipping = (MediaEntry.ClippingProperties) MediaEntry.ClippingSettings.CREATOR.fromBundle(clippingBundle);
                }
                Bundle requestBundle = bundle.getBundle(MediaEntry.REQUEST_KEY);
                if (requestBundle == null) {
                    requestSettings = MediaEntry.RequestSettings.DEFAULT;
                } else {
                    requestSettings = (MediaEntry.RequestSettings) MediaEntry.RequestSettings.CREATOR.fromBundle(requestBundle);
                }
                // The third constructor argument is null here whatever the bundle holds.
                return new MediaEntry(string, clipping, null, liveSettings, metadata, requestSettings);
            }
            default: {
                Bundle groupBundle = bundle.getBundle(TrackOverrideData.GROUP_KEY);
				// Unlike the media entry, the override needs both the group bundle and the index
				// array; getClass throws NullPointerException when either is absent.
				groupBundle.getClass();
				TrackGroupData group = (TrackGroupData) TrackGroupData.CREATOR.fromBundle(groupBundle);
				int[] intArray = bundle.getIntArray(TrackOverrideData.INDICES_KEY);
				intArray.getClass();
				// An empty index array becomes Collections.emptyList(); otherwise a ListView spans
				// the whole array from 0 to its length, so [2, 5] gives a two-element list.
				return new TrackOverrideData(group, intArray.length == 0 ?
						Collections.emptyList() :
						new IntArrays.ListView(intArray, 0, intArray.length));
			}
		}
	}
}
