package app.compat;

/**
 * Defines equals and hashCode as a pair.
 */
public final class ValueInfo {
   @Override
   public final boolean equals(Object obj) {
      throw null;
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
