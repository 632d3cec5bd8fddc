/*
 * Creates CatalogMapper instances that need no dependencies. The factory itself is one shared
 * instance held lazily by InstanceHolder, yet each get() still returns a fresh mapper.
 */
package li.yapp.sdk.features.catalog.data.api;

public final class CatalogMapper_Factory implements javax.inject.Provider<CatalogMapper> {
    @Override
    public CatalogMapper get() {
        return newInstance();
    }

    public static CatalogMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CatalogMapper newInstance() {
        return new CatalogMapper();
    }

    public static final class InstanceHolder {
        public static final CatalogMapper_Factory INSTANCE = new CatalogMapper_Factory();
    }
}
