/*
 * Restarts the action bar observation whenever the activity's back stack changes, aiming it at
 * whichever fragment now sits in the content container. It shares actionBarCustomizeJob with
 * MainFragmentLifecycleCallbacks, so whichever of the two runs last owns the stored job.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.Job;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.interfaces.ActionBarCustomizeKt;

public final class MainBackStackChangedListener implements FragmentManager.OnBackStackChangedListener {
    public final YLMainActivity activity;

    public MainBackStackChangedListener(final YLMainActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    final public void onBackStackChanged() {
        final Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // An empty container leaves the existing job running untouched.
        if (fragment != null) {
            // Cancelling first keeps the old fragment's observation from running alongside the new
            // one.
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
