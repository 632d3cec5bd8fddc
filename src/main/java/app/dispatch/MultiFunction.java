/*
 * Implements several single-method interfaces in one class, with kind selecting the behaviour of
 * apply. apply returns false for a capture result under kind 0, null for a list under kind 1, and
 * otherwise reads one long count from a cursor. accept forwards an event to its subscriber,
 * fromBundle rebuilds a track group from a bundle, and getValue makes a white source-atop colour
 * filter.
 */
package app.dispatch;

import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import encoding.Encoding;
import eventstore.SqlEventStore;
import functional.Mapper;
import functions.Transform;
import immutables.FrozenList;
import immutables.RegularFrozenList;
import lazyvalues.LazyValue;
import li.yapp.sdk.features.freelayout.view.YLBioViewHolder;
import listeners.EventHub;
import mediamodel.Bundled;
import mediamodel.FormatData;
import mediamodel.TrackGroupData;
import mediautil.BundleLists;
import mediautil.EventConsumer;

public final class MultiFunction implements Transform, Mapper, Bundled.Creator, EventConsumer, SqlEventStore.CursorFunction, LazyValue {
    /**
     * Only apply reads kind; accept, fromBundle and getValue act the same for every kind.
     */
    public final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object event) {
        EventHub.Subscriber subscriber = (EventHub.Subscriber) event;
        subscriber.onEvent();
    }

    @Override
    public final Object apply(Object obj) {
        long count;
		switch (kind) {
			case 0:
				TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
				return Boolean.FALSE;
			case 1:
				List list = (List) obj;
				return null;
			default:
				Cursor cursor = (Cursor) obj;
				Encoding encoding = SqlEventStore.DEFAULT_ENCODING;
				// Only column 0 of the first row is read; a cursor with no rows gives 0, so an
				// empty query counts as zero.
				if (cursor.moveToNext()) {
					count = cursor.getLong(0);
				} else {
					count = 0;
				}
				return Long.valueOf(count);
		}
	}

    @Override
    public final Bundled fromBundle(Bundle bundle) {
        FormatData[] formats;
        ArrayList arrayList = bundle.getParcelableArrayList(TrackGroupData.FORMATS_KEY);
        // A bundle without the formats list yields a track group with no formats instead of
        // failing.
        if (arrayList == null) {
            FrozenList.Itr emptyIterator = FrozenList.EMPTY_ITERATOR;
            formats = (FormatData[]) RegularFrozenList.EMPTY.toArray(new FormatData[0]);
        } else {
            formats = (FormatData[]) BundleLists.fromBundleList(FormatData.CREATOR, arrayList).toArray(new FormatData[0]);
        }
        // A missing id key becomes the empty string.
        return new TrackGroupData(bundle.getString(TrackGroupData.ID_KEY, ""), formats);
    }

	@Override
	public final PorterDuffColorFilter getValue() {
		YLBioViewHolder.Companion companion = YLBioViewHolder.Companion;
		// -1 as an ARGB int is 0xFFFFFFFF, opaque white; SRC_ATOP paints it only where the source
		// is opaque, keeping transparent pixels transparent.
		return new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
	}
}
