/*
 * Creates YLAdIDManager objects, which take no dependencies. create returns one shared factory
 * held in InstanceHolder, while get and newInstance build a new manager on every call.
 */
package li.yapp.sdk.model;

import javax.inject.Provider;

public final class YLAdIDManager_Factory implements Provider<YLAdIDManager> {
  @Override
  public YLAdIDManager get() {
    return newInstance();
  }

  public static YLAdIDManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YLAdIDManager newInstance() {
    return new YLAdIDManager();
  }

  /** Factory holder for YLAdIDManager */
  public static final class InstanceHolder {
    /**
     * Initialised when InstanceHolder is first touched, which is the first create call.
     */
    private static final YLAdIDManager_Factory INSTANCE = new YLAdIDManager_Factory();

    private InstanceHolder() {}
  }
}
