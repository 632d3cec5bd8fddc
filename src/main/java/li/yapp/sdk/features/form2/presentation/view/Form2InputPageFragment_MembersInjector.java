/*
 * Fills the permissionManager field of a Form2InputPageFragment with a PermissionManager taken
 * from a Dagger Provider, so the fragment gets it after construction instead of through its
 * constructor.
 */
package li.yapp.sdk.features.form2.presentation.view;

import li.yapp.sdk.core.presentation.PermissionManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class Form2InputPageFragment_MembersInjector implements MembersInjector<Form2InputPageFragment> {
    public final Provider<PermissionManager> permissionManagerProvider;

    public Form2InputPageFragment_MembersInjector(Provider<PermissionManager> provider) {
        this.permissionManagerProvider = provider;
    }

    public static MembersInjector<Form2InputPageFragment> create(Provider<PermissionManager> provider) {
        return new Form2InputPageFragment_MembersInjector(provider);
    }

    /**
     * Plain field assignment with no null check, callable without an injector instance.
     */
    public static void injectPermissionManager(Form2InputPageFragment form2InputPageFragment, PermissionManager permissionManager) {
        form2InputPageFragment.permissionManager = permissionManager;
    }

    public void injectMembers(Form2InputPageFragment form2InputPageFragment) {
        // get() is called on every injection, so whether fragments share one PermissionManager
        // depends on the provider's binding.
        injectPermissionManager(form2InputPageFragment, this.permissionManagerProvider.get());
    }
}
