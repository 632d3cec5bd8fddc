package app.compat;

/**
 * Supplies the enabled flag, name and version to consumers such as ListenerGroup.
 */
public abstract class ConfigSource {
   public abstract boolean isEnabled();
   public abstract String getName();
   public abstract int getVersion();
}
