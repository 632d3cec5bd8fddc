/*
 * Reacts to back-stack changes in the root fragment's child fragment manager. It tells the root
 * fragment which fragment is now in the content slot and restarts scroll menu observation on it.
 * It shares scrollMenuCustomizeJob with RootFragmentLifecycleCallbacks, and only the last assigned
 * job is kept.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.Job;
import li.yapp.sdk.R;
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.ScrollMenuCustomizeKt;

public final class RootBackStackChangedListener implements FragmentManager.OnBackStackChangedListener {
    public final YLRootFragment fragment;

    public RootBackStackChangedListener(final YLRootFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    final public void onBackStackChanged() {
        final Fragment content = fragment.getChildFragmentManager().findFragmentById(R.id.content_fragment);
        // When the slot is empty, neither the notification nor the restart happens, and the
        // previous job keeps running.
        if (content != null) {
            fragment.onContentFragmentChanged(content);
            final Job job = fragment.scrollMenuCustomizeJob;
            if (job != null) {
                job.cancel(null);
            }
            fragment.scrollMenuCustomizeJob = ScrollMenuCustomizeKt.observeScrollMenuCustomize(
                content,
                new ScrollMenuCustomizeCollector(fragment, null)
            );
        }
    }
}
