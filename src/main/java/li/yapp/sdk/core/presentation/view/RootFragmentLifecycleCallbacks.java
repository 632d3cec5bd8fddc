/*
 * Handles fragments attaching to the root fragment's child content slot. It reports the new
 * fragment to the root fragment and replaces any previous scroll menu observation with one on the
 * newcomer. It writes the same job field as RootBackStackChangedListener.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import kotlinx.coroutines.Job;
import li.yapp.sdk.R;
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.ScrollMenuCustomizeKt;

public final class RootFragmentLifecycleCallbacks implements FragmentOnAttachListener {
    public final YLRootFragment fragment;

    public RootFragmentLifecycleCallbacks(final YLRootFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public final void onAttachFragment(FragmentManager fm, Fragment fragment) {
        if (fragment.getId() == R.id.content_fragment) {
            // The parameter named fragment shadows the field, so this.fragment is the root
            // fragment and the bare name is the attached child.
            this.fragment.onContentFragmentChanged(fragment);
            // Restart observing the scroll menu customization of the new content fragment
            final Job job = this.fragment.scrollMenuCustomizeJob;
            if (job != null) {
                job.cancel(null);
            }
            this.fragment.scrollMenuCustomizeJob = ScrollMenuCustomizeKt.observeScrollMenuCustomize(
                fragment,
                new ScrollMenuCustomizeCollector(this.fragment, null)
            );
        }
    }
}
