package li.yapp.sdk.features.form2.presentation.view;

import li.yapp.sdk.core.presentation.PermissionManager;
import membersinjection.FieldInjector;
import provision.InstanceProvider;

/**
 * Copies the PermissionManager from the provider into the fragment's field. The provider is asked
 * only when injectMembers runs, not when the injector is built.
 */
public final class Form2InputPageFragment_MembersInjector implements FieldInjector<Form2InputPageFragment> {
    public final InstanceProvider<PermissionManager> permissionManagerProvider;

    public Form2InputPageFragment_MembersInjector(InstanceProvider<PermissionManager> provider) {
        this.permissionManagerProvider = provider;
    }

    public static FieldInjector<Form2InputPageFragment> create(InstanceProvider<PermissionManager> provider) {
        return new Form2InputPageFragment_MembersInjector(provider);
    }

    /**
     * Writes the field directly, so the fragment's permissionManager field must not be private.
     */
    public static void injectPermissionManager(Form2InputPageFragment form2InputPageFragment, PermissionManager permissionManager) {
        form2InputPageFragment.permissionManager = permissionManager;
    }

    public void injectMembers(Form2InputPageFragment form2InputPageFragment) {
        // Calls get() once per injection, so each injected fragment may receive a fresh instance,
        // depending on the provider's scope.
        injectPermissionManager(form2InputPageFragment, this.permissionManagerProvider.get());
    }
}
