/*
 * Keeps the form's OnBackPressedCallback enabled exactly while the Form2Fragment's child fragment
 * manager has back stack entries, and rechecks the count on every back stack change. When the
 * count drops to 0, the callback is disabled and back presses pass to other handlers.
 */
package app.form2.callbacks;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;

public final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {

    /**
     * Only the enabled flag of this callback is changed here.
     */
    public final OnBackPressedCallback callback;

    public final Form2Fragment fragment;

    public BackStackChangeListener(OnBackPressedCallback backCallback, Form2Fragment form2Fragment) {
        this.callback = backCallback;
        this.fragment = form2Fragment;
    }

    @Override
    public final void onBackStackChanged() {
        OnBackPressedCallback backCallback = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backCallback, "this$0");
        Form2Fragment form2Fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(form2Fragment, "this$1");
        // Back handling is active only while child fragments are stacked
        backCallback.setEnabled(form2Fragment.getChildFragmentManager().getBackStackEntryCount() > 0);
    }
}
