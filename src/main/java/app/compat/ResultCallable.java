package app.compat;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
   public final Session2 owner;

   public ResultCallable(final Session2 owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final Object call() {
      final Session2 owner = this.owner;
      // Fails fast with NullPointerException if no owner was given.
      owner.getClass();
      // The result is the lookup done on the owner's key.
      return nc.m_2.c.a(owner.lookupKey);
   }
}
