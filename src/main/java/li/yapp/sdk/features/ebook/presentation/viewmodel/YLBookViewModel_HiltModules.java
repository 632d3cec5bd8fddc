/*
 * Pairs YLBookViewModel with a ViewModel binding and a string key equal to that class's fully
 * qualified name.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLBookViewModel_HiltModules {

    public abstract static class BindsModule {
        public abstract ViewModel binds(YLBookViewModel yLBookViewModel);
    }

    public static final class KeyModule {
        public static String provide() {
            return "li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel";
        }
    }
}
