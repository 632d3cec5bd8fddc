package app.form2.callbacks;

import androidx.fragment.app.FragmentManager;

import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment$onCreate$1;

public final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {

    public final Form2Fragment$onCreate$1 callback;

    public final Form2Fragment fragment;

    public BackStackChangeListener(Form2Fragment$onCreate$1 backCallback, Form2Fragment form2Fragment) {
        this.callback = backCallback;
        this.fragment = form2Fragment;
    }

    @Override
    public final void onBackStackChanged() {
        Form2Fragment$onCreate$1 backCallback = this.callback;
        xl.k.f(backCallback, "this$0");
        Form2Fragment form2Fragment = this.fragment;
        xl.k.f(form2Fragment, "this$1");
        // Back handling is active only while child fragments are stacked
        backCallback.setEnabled(form2Fragment.getChildFragmentManager().C() > 0);
    }
}
