/*
 * Gets the graph's push RuntimeChecker from the module instance, given a Context.
 */
package li.yapp.sdk.di;

import android.content.Context;
import dagger.internal.Preconditions;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;

/**
 * The graph's call of RuntimeConfigModule.provideRuntimeChecker; a module method may not answer null.
 */
public final class RuntimeConfigModule_ProvideRuntimeCheckerFactory {
  private RuntimeConfigModule_ProvideRuntimeCheckerFactory() {}

  /**
   * A null answer throws NullPointerException here, so no dependant gets a null.
   */
  public static FirebaseCloudMessagingUseCase.RuntimeChecker provideRuntimeChecker(RuntimeConfigModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRuntimeChecker(context));
  }
}
