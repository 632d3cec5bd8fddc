/*
 * Starts observing action bar customization as soon as a fragment attaches to the activity's
 * content container. It writes the same actionBarCustomizeJob field as
 * MainBackStackChangedListener, so together they follow fragments that are newly attached and
 * fragments shown after back-stack changes.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import kotlinx.coroutines.Job;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.interfaces.ActionBarCustomizeKt;

public final class MainFragmentLifecycleCallbacks implements FragmentOnAttachListener {
    public final YLMainActivity activity;

    public MainFragmentLifecycleCallbacks(final YLMainActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public final void onAttachFragment(FragmentManager fm, Fragment fragment) {
        // For a fragment placed in a container, getId returns the container's id, so fragments
        // attached elsewhere or without a container are ignored.
        if (fragment.getId() == R.id.content) {
            // Restart observing the action bar customization of the new content fragment
            final Job job = activity.actionBarCustomizeJob;
            if (job != null) {
                job.cancel(null);
            }
            activity.actionBarCustomizeJob = ActionBarCustomizeKt.observeActionBarCustomize(
                fragment,
                new ActionBarCustomizeCollector(activity, null),
                new ActivityVisibilityCollector(activity, null)
            );
        }
    }
}
