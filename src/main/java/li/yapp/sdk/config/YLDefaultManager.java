/*
 * Keeps the app's small string settings and a few read times in one private SharedPreferences
 * file, behind one manager per application. Every string value goes through set, which writes it
 * with apply and then tells each registered listener which Item changed and to what. The
 * notification read times and the introduction's links are written directly and notify no one. The
 * install UUID and the UDID are made on first read and kept, so later reads return the same value
 * until forceNew replaces the UUID.
 */
package li.yapp.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's small persistent settings (device ids, the app's SKU, ids handed out by partners),
 * kept in one SharedPreferences file. Listeners hear of each value that is set.
 */
public class YLDefaultManager {

    /**
     * Tells a listener which value changed; only writes that go through set report an Item, so
     * read times and welcome links have none.
     */
    public enum Item { UUID, UDID, ActivationCode, Sku, ADID, KarteId, ExternalMemberId }

    public interface ValueUpdateListener {
        void onValueUpdate(Item item, String value);
    }

    private static final String PREFERENCES_NAME = "YLDefaultManager";
    /**
     * Volatile so that a manager built under the lock is fully visible to threads that read it
     * without the lock.
     */
    private static volatile YLDefaultManager instance;

    private final Context applicationContext;

    private final SharedPreferences preferences;

    /**
     * Copy-on-write, so a listener may add or remove listeners while set is looping; that loop
     * sees the list as it was when the loop began.
     */
    public final List<ValueUpdateListener> valueUpdateListeners = new CopyOnWriteArrayList<>();

    YLDefaultManager(Context context) {
        applicationContext = context.getApplicationContext();
        preferences = applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** One manager per application (a new application, as each test has, gets a new one). */
    public static YLDefaultManager getInstance(Context context) {
        YLDefaultManager result = instance;
        // Reference comparison: a caller with a different application object gets a fresh manager,
        // and the old one is dropped.
        if (result == null || result.applicationContext != context.getApplicationContext()) {
            synchronized (YLDefaultManager.class) {
                result = instance;
                // Checked again under the lock so that two threads racing here build only one
                // manager.
                if (result == null || result.applicationContext != context.getApplicationContext()) {
                    result = new YLDefaultManager(context);
                    instance = result;
                }
            }
        }
        return result;
    }

    private String get(String key) {
        return preferences.getString(key, null);
    }

    private void set(Item item, String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so a get right
        // after a set already sees the new value.
        preferences.edit().putString(key, value).apply();
        // Listeners run on the caller's thread in the order they were added, even when the value
        // is unchanged.
        for (ValueUpdateListener listener : valueUpdateListeners) {
            listener.onValueUpdate(item, value);
        }
    }

    /** The install's UUID, made on first use; forceNew replaces it with a new one. */
    public String getUUID(boolean forceNew) {
        String uuid = get("uuid");
        // An empty stored value counts as missing and is replaced like a null one.
        if (forceNew || uuid == null || uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            set(Item.UUID, "uuid", uuid);
        }
        return uuid;
    }

    /** The device's id for this app, made on first use. */
    public String getUdid() {
        String udid = get("udid");
        if (udid == null || udid.isEmpty()) {
            // Dashes removed: the 36-character UUID text becomes 32 hex characters.
            udid = UUID.randomUUID().toString().replace("-", "");
            set(Item.UDID, "udid", udid);
        }
        return udid;
    }

    public String getSku() {
        return get("sku");
    }

    /** The backend's device id, kept per SKU. */
    public String getADID(String sku) {
        // Each SKU has its own key; for SKU abc the key is adid_abc.
        return get("adid_" + sku);
    }

    public void setADID(String sku, String adid) {
        set(Item.ADID, "adid_" + sku, adid);
    }

    public void setKarteId(String karteId) {
        set(Item.KarteId, "karte_id", karteId);
    }

    /** Keeps what activation gave this install: its code and the app's SKU. */
    public void setActivation(String activationCode, String sku) {
        set(Item.ActivationCode, "activation_code", activationCode);
        set(Item.Sku, "sku", sku);
    }

    /** The code that activation gave this install; null before activation. */
    public String getActivationCode() {
        return get("activation_code");
    }

    /** Records when the notification id of the given type was last read. */
    public void setLastNotificationTime(String type, String id, long time) {
        preferences.edit().putLong("last_notification_time_" + type + "_" + id, time).apply();
    }

    /** 0 when no read time was ever recorded for the id. */
    public long getLastNotificationTime(String type, String id) {
        return preferences.getLong("last_notification_time_" + type + "_" + id, 0L);
    }

    /** The links of the introduction's pages that were shown. */
    public Set<String> getLoadedWelcomeLinks() {
        return preferences.getStringSet("loaded_welcome_links", Collections.emptySet());
    }

    public void addLoadedWelcomeLinks(Collection<String> links) {
        // Copied first, because the set that getStringSet returns must not be modified; adding a
        // link twice keeps it once.
        Set<String> loaded = new HashSet<>(getLoadedWelcomeLinks());
        loaded.addAll(links);
        preferences.edit().putStringSet("loaded_welcome_links", loaded).apply();
    }

    public String getExternalMemberId() {
        return get("external_member_id");
    }
}
