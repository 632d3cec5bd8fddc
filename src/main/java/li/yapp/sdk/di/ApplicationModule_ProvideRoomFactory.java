/*
 * Gets the graph's RoomDatabaseConfiguration from the module, which is handed the application
 * context.
 */
package li.yapp.sdk.di;

import android.content.Context;
import dagger.internal.Preconditions;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;

/**
 * The graph's call of ApplicationModule.provideRoom; a module method may not answer null.
 */
public final class ApplicationModule_ProvideRoomFactory {
  private ApplicationModule_ProvideRoomFactory() {}

  /**
   * A null answer throws NullPointerException here.
   */
  public static RoomDatabaseConfiguration provideRoom(ApplicationModule instance, Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoom(applicationContext));
  }
}
