/*
 * A Runnable that completes a config request and then hands it to the factory's dispatcher. It
 * stores the locale request on the request's state and picks a key id, with "NA" as fallback. It
 * also sets the client id and version, the system locale language tags, an instance id, enabled, a
 * limit of 10 and the factory's extras. The language tags are computed once under a class lock and
 * kept in a static field of RequestFactory, so every later task reuses them.
 */
package app.codec;

import android.content.res.Resources;
import android.os.LocaleList;

import checks.Checks;
import checks.Normalizer;
import localecompat.ConfigurationLocales;
import localecompat.LocaleListWrapper;
import localecompat.PlatformLocaleList;
import locales.LocaleDefaults;

import java.util.Locale;

public final class LocaleConfigTask implements Runnable {
    public final RequestFactory cache;
    public final ConfigRequest config;
    public final LocaleRequest localeRequest;
    public final String requestId;

    public LocaleConfigTask(RequestFactory factory, ConfigRequest httpRequest, LocaleRequest locRequest, String str) {
        this.cache = factory;
        this.config = httpRequest;
        this.localeRequest = locRequest;
        this.requestId = str;
    }

    @Override
    public final void run() {
        RequestFactory factory = this.cache;
        ConfigRequest httpRequest = this.config;
        LocaleRequest locRequest = this.localeRequest;
        String str = this.requestId;
        // getClass() throws NullPointerException for a null factory before any state is changed.
        factory.getClass();
        // The request must be a ConfigRequestImpl, or this cast throws ClassCastException; its
        // state and content are written below.
        ConfigRequestImpl request = (ConfigRequestImpl) httpRequest;
        RequestState state = request.state;
        state.localeRequest = locRequest;


        KeyEntry keyEntry = state.keyEntry;
        // The key id stays "NA" when there is no key entry, or when the entry's id is null or
        // empty.
        String str2 = "NA";
        if (keyEntry != null) {
            String str3 = keyEntry.keyId;
            int checkLevel = StringChecks.level;
            if (str3 == null || str3.isEmpty()) {
                str3 = str2;
            } else {
                // A non-empty id is passed through checkNotEmpty and then used unchanged.
                Checks.checkNotEmpty(str3);
            }
            str2 = str3;
        }

        RequestContent content = new RequestContent();
        content.clientId = factory.clientId;
        content.clientVersion = factory.clientVersion;

        // The language tags of the system locales are built once and cached.
        TagList languageTags;
        // Locking the RequestFactory class stops two tasks from building the list at once; a task
        // that enters after the list is stored just reads it.
        synchronized (RequestFactory.class) {
            languageTags = RequestFactory.languageTags;
            if (languageTags == null) {
                // Locales come from Resources.getSystem(), the system-wide configuration, in their
                // list order.
                LocaleList list = ConfigurationLocales.getLocales(Resources.getSystem().getConfiguration());
                LocaleListWrapper locales = new LocaleListWrapper(new PlatformLocaleList(list));
                TagListBuilder builder = new TagListBuilder();
                // Each locale adds its BCP 47 tag in list order; for example, en-US followed by de
                // yields "en-US", then "de".
                for (int i = 0; i < locales.size(); i++) {
                    Locale locale = locales.impl.get(i);
                    Normalizer normalizer = LocaleDefaults.normalizer;
                    builder.add(locale.toLanguageTag());
                }
                languageTags = builder.build();
                RequestFactory.languageTags = languageTags;
            }
        }
        content.languageTags = languageTags;

        content.enabled = Boolean.valueOf(true);

        content.keyId = str2;
        content.requestId = str;

        // A present instance id override is used instead of asking the id provider.
        if (factory.instanceIdOverride.isPresent()) {
            content.instanceId = (String) factory.instanceIdOverride.get();
        } else {
            content.instanceId = factory.idProvider.get();
        }

        // The limit is fixed at 10 for every request built here.
        content.limit = Integer.valueOf(10);
        content.extras = factory.extras;

        request.content = content;

        // Dispatch comes last, so the request goes out with every content field set above.
        factory.dispatcher.dispatch(httpRequest);
    }
}
