package app.compat;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Fills in a request's settings from the owning session and system locales, then hands the request
 * to the owner's listener.
 */
public final class LocaleTask implements Runnable {
   public final String tag;
   public final Session2 owner;
   public final Payload request;
   public final Priority priority;

   public LocaleTask(final Session2 owner, final Request event, final String clientVersion) {
      super();
      this.owner = owner;
      this.request = event;
      // Priority is fixed here and written onto the request state when the task runs.
      this.priority = Priority.INPUT_IMAGE_CONSTRUCTION;
      this.tag = clientVersion;
   }

   @Override
   public void run() {
      final Session2 owner = this.owner;
      final Payload request = this.request;
      final Priority priority = this.priority;
      final String tag = this.tag;
      owner.getClass();
      final Request request2 = (Request)request;
      final RequestState state = request2.state;
      state.priority = priority;
      final SettingsSnapshot snapshot = state.snapshot;
      // The label falls back to "NA" when there is no snapshot, or when its label is null or
      // empty.
      String label = "NA";
      if (snapshot != null) {
         // reading the field initializes LogDefaults
         final int maxLength = LogDefaults.MAX_LENGTH;
         label = snapshot.label;
         if (label != null && !label.isEmpty()) {
            nc.p_2.i(label);
         }
         else {
            label = "NA";
         }
      }
      final SettingsBuilder builder = new SettingsBuilder();
      builder.name = owner.name;
      builder.version = owner.version;
      LocaleSet languageTags;
      // the system language tags are collected once and cached
      synchronized (Session2.class)  {
         if (Session2.cachedLanguageTags == null) {
            final Configuration configuration = Resources.getSystem().getConfiguration();
            final LocaleList localeList = i4.g_2.a(configuration);
            final ArrayList<String> list = new ArrayList<String>();
            final i4.h_2 locales = new i4.h_2(new i4.j_2(localeList));
            // Tags are kept in system locale order; for example, two system locales give a set of
            // size 2 in that order.
            for (int n = 0; n < locales.b(); ++n) {
               final Locale value = locales.a.get(n);
               final nc.j_2 registry = uh.c_2.a;
               final String languageTag = value.toLanguageTag();
               if (languageTag == null) {
                  throw new NullPointerException();
               }
               list.add(languageTag);
            }
            final ImmutableListIterator iterator = AbstractListView.DEFAULT_ITERATOR;
            LocaleSet set;
            // No locales yields the shared EMPTY set, not a new zero-length one.
            if (list.isEmpty()) {
               set = LocaleSet.EMPTY;
            }
            else {
               set = new LocaleSet(list.size(), list.toArray());
            }
            Session2.cachedLanguageTags = set;
         }
         languageTags = Session2.cachedLanguageTags;
      }
      builder.languageTags = languageTags;
      builder.defaultFlag = true;
      builder.label = label;
      builder.tag = tag;
      // A completed id from idTask takes precedence; otherwise the id comes from idProvider.
      builder.sourceId = owner.idTask.n() ? (String) owner.idTask.j() : owner.idProvider.a();
      // The masks leave the value unchanged, so code is always 10.
      builder.code = (0x7FFFFFFF & ((0x0 | Integer.valueOf(10)) & 0x7FFFFFFF));
      builder.number = owner.number;
      // Settings must be attached before dispatch so that listeners see them.
      request2.settings = builder;
      owner.listener.dispatch(request);
   }
}
