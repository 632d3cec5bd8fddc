package androidx.collection;

import app.injection.AppComponentImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Shrinker-made helper of the app's graph: the scoped (double-checked) provider of a binding,
 * built over the graph's SwitchingProvider for that binding's id.
 */
public final class c_2 {
  private c_2() {}

  public static <T> Provider<T> c(AppComponentImpl component, int id) {
    return DoubleCheck.provider(new AppComponentImpl.SwitchingProvider<T>(component, id));
  }
}
