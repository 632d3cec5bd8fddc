/*
 * Supplies the YLBookViewModel key string as a Provider. A single instance sits in Holder and is
 * created when create first touches that class; get and the static provide both return
 * KeyModule.provide's string.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

public final class YLBookViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {

    public static final class Holder {
        public static final YLBookViewModel_HiltModules_KeyModule_ProvideFactory instance = new YLBookViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static YLBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return Holder.instance;
    }

    public static String provide() {
        String provide = YLBookViewModel_HiltModules.KeyModule.provide();
        // The key is checked for null before it is returned.
        dagger.internal.Preconditions.checkNotNullFromProvides(provide);
        return provide;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }
}
