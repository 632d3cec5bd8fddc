package app.compat;

import android.content.Context;

import java.util.ArrayList;

/**
 * Fans each payload out to every listener it holds.
 */
public final class ListenerGroup implements Listener {
   public final ArrayList<Listener> listeners;

   public ListenerGroup(final Context context, final ConfigSource source) {
      this.listeners = new ArrayList<>();
      // A Connector is added only when the source is enabled; otherwise the list stays empty and
      // dispatch does nothing.
      if (source.isEnabled()) {
         this.listeners.add(new Connector(context, source));
      }
   }

   @Override
   public final void dispatch(final Payload payload) {
      // Listeners are called in insertion order on the caller's thread.
      for (final Listener listener : this.listeners) {
         listener.dispatch(payload);
      }
   }
}
