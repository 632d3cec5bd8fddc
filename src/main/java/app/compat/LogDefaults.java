package app.compat;

import java.util.logging.Logger;

public final class LogDefaults {
   /**
    * This is always 0; it is read mainly to trigger class loading.
    */
   public static final int MAX_LENGTH;

   static {
      MAX_LENGTH = 0;
      Logger.getLogger(LogDefaults.class.getName());
   }
}
