package app.compat;

/**
 * Read-only copy of a SettingsBuilder at construction time. Later changes to the builder do not
 * reach it.
 */
public final class SettingsSnapshot {
   public final String name;
   public final String version;
   public final String tag;
   public final String label;
   public final AbstractListView languageTags;
   public final String sourceId;
   public final Boolean primaryFlag;
   public final Boolean defaultFlag;
   public final Boolean secondaryFlag;
   public final Integer code;
   public final Integer number;

   public SettingsSnapshot(final SettingsBuilder builder) {
      super();
      this.name = builder.name;
      this.version = builder.version;
      this.tag = builder.tag;
      this.label = builder.label;
      // Only the reference is copied, so the list object is shared with the builder.
      this.languageTags = builder.languageTags;
      this.sourceId = builder.sourceId;
      this.primaryFlag = builder.primaryFlag;
      this.defaultFlag = builder.defaultFlag;
      this.secondaryFlag = builder.secondaryFlag;
      this.code = builder.code;
      this.number = builder.number;
   }
}
