/*
 * Chooses cameras by running an ordered set of CameraFilter instances over their ids.
 * filterCameras maps cameras to ids, narrows the ids through filterCameraIds, and maps the result
 * back to cameras in input order. getLensFacing reads the lens requirement from the filters, and
 * selectCamera fails when nothing passes.
 */
package app.camera;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import cameraimpl.CameraInternal;
import cameraimpl.LensFacingCameraFilter;

public final class CameraSelector {
    @NonNull
    public static final CameraSelector DEFAULT_BACK_CAMERA;
    @NonNull
    public static final CameraSelector DEFAULT_FRONT_CAMERA;
    public final LinkedHashSet<CameraFilter> mCameraFilters;

    static {
        // The back default holds one lens-facing filter with value 0. The front default built
        // below uses value 1.
        LinkedHashSet<CameraFilter> linkedHashSet = new LinkedHashSet<>();
        linkedHashSet.add(new LensFacingCameraFilter(0));
        DEFAULT_BACK_CAMERA = new CameraSelector(linkedHashSet);
        LinkedHashSet<CameraFilter> linkedHashSet2 = new LinkedHashSet<>();
        linkedHashSet2.add(new LensFacingCameraFilter(1));
        DEFAULT_FRONT_CAMERA = new CameraSelector(linkedHashSet2);
    }

    /**
     * The set is stored as given, not copied, so later changes to it alter this selector's
     * filtering.
     */
    public CameraSelector(LinkedHashSet<CameraFilter> linkedHashSet) {
        this.mCameraFilters = linkedHashSet;
    }

    /**
     * Iterating the original set a second time keeps the input order, whatever order the filters
     * return the ids in.
     */
    @NonNull
    public final LinkedHashSet<CameraInternal> filterCameras(@NonNull LinkedHashSet<CameraInternal> linkedHashSet) {
        ArrayList arrayList = new ArrayList();
        Iterator<CameraInternal> it = linkedHashSet.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getCameraId());
        }
        List filterCameraIds = filterCameraIds(arrayList);
        LinkedHashSet<CameraInternal> linkedHashSet2 = new LinkedHashSet<>();
        Iterator<CameraInternal> it2 = linkedHashSet.iterator();
        while (it2.hasNext()) {
            CameraInternal next = it2.next();
            if (filterCameraIds.contains(next.getCameraId())) {
                linkedHashSet2.add(next);
            }
        }
        return linkedHashSet2;
    }

    /**
     * Each filter gets an unmodifiable view of the previous result, so it must build a new list.
     * With no filters, the result is just a copy of the input.
     */
    @NonNull
    public final List filterCameraIds(@NonNull ArrayList arrayList) {
        List arrayList2 = new ArrayList(arrayList);
        Iterator<CameraFilter> it = this.mCameraFilters.iterator();
        while (it.hasNext()) {
            arrayList2 = it.next().filter(Collections.unmodifiableList(arrayList2));
        }
        // Drops any id a filter added that was not in the input. For example, input ["0","1"] and
        // filter output ["1","5"] leave ["1"].
        arrayList2.retainAll(arrayList);
        return arrayList2;
    }

    /**
     * Returns null when no LensFacingCameraFilter is present. Filters of 0 and 0 give 0, while
     * filters of 0 and 1 throw.
     */
    public final Integer getLensFacing() {
        Iterator<CameraFilter> it = this.mCameraFilters.iterator();
        Integer num = null;
        while (it.hasNext()) {
            CameraFilter next = it.next();
            if (next instanceof LensFacingCameraFilter) {
                Integer num2 = ((LensFacingCameraFilter) next).lensFacing;
                if (num == null) {
                    num = num2;
                } else if (!num.equals(num2)) {
                    throw new IllegalStateException("Multiple conflicting lens facing requirements exist.");
                }
            }
        }
        return num;
    }

    /**
     * Only checks that at least one camera survives filtering; the camera found is not returned.
     */
    @NonNull
    public final void selectCamera(@NonNull LinkedHashSet linkedHashSet) {
        Iterator<CameraInternal> it = filterCameras(linkedHashSet).iterator();
        if (it.hasNext()) {
            it.next();
            return;
        }
        throw new IllegalArgumentException("No available camera can be found");
    }
}
