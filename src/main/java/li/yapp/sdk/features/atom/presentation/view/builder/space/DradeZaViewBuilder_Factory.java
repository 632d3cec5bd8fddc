package li.yapp.sdk.features.atom.presentation.view.builder.space;

import javax.inject.Provider;

import java.util.Map;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;

/**
 * Dagger-style factory for DradeZaViewBuilder. The map provider is resolved on each get(), so
 * every call builds a new builder from the map current at that moment.
 */
public final class DradeZaViewBuilder_Factory implements Provider {

    public final Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> viewBuilders;

    public DradeZaViewBuilder_Factory(Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> provider) {
        this.viewBuilders = provider;
    }

    @Override
    public DradeZaViewBuilder get() {
        return newInstance(this.viewBuilders.get());
    }

    public static DradeZaViewBuilder_Factory create(Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> provider) {
        return new DradeZaViewBuilder_Factory(provider);
    }

    /**
     * Static entry point that bypasses the provider, for callers that already hold the resolved
     * map.
     */
    public static DradeZaViewBuilder newInstance(Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> map) {
        return new DradeZaViewBuilder(map);
    }
}
