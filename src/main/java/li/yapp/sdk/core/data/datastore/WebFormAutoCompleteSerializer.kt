/*
 * Keeps a map from string keys to lists of web form autocomplete fields as encrypted bytes for a
 * DataStore. readFrom decrypts the stream and parses the JSON with Gson. writeTo turns the map
 * into JSON, encrypts it and writes it out. Both use one AES-256-GCM AEAD whose keyset is kept in
 * shared preferences and wrapped by an Android Keystore master key. Any read failure gives an
 * empty map.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context

import androidx.datastore.core.Serializer

import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import li.yapp.sdk.core.util.YLGsonUtil

@Instrumented
class WebFormAutoCompleteSerializer(appContext: Context) :
    Serializer<Map<String, List<WebFormAutoCompleteField>>> {

    private val context = appContext
    /**
     * Built lazily on the first read or write and kept for the life of this instance;
     * AeadConfig.register must run before getPrimitive can return an Aead.
     */
    private val aead by lazy {
        AeadConfig.register()
        AndroidKeysetManager.Builder()
            .withSharedPref(
                context,
                WEB_FORM_AUTOCOMPLETE_MASTER_KEY_KEY,
                WEB_FORM_AUTOCOMPLETE_MASTER_KEY_PREFERENCE_KEY
            )
            .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
            .withMasterKeyUri(WEB_FORM_AUTOCOMPLETE_MASTER_KEY_URI)
            .build()
            .keysetHandle
            .getPrimitive(Aead::class.java)
    }

    /**
     * DataStore uses this empty map when no stored file exists yet.
     */
    override val defaultValue: Map<String, List<WebFormAutoCompleteField>> = mutableMapOf()

    override suspend fun readFrom(input: InputStream): Map<String, List<WebFormAutoCompleteField>> {
        val bytes = input.readBytes()
        return try {
            // Associated data is null, so ciphertext depends only on the key; a wrong keyset or
            // altered bytes throw here and are caught below.
            val plainText = aead.decrypt(bytes, null)
            // The TypeToken keeps the generic type, so Gson builds lists of
            // WebFormAutoCompleteField instead of raw maps.
            val mapType = object : TypeToken<Map<String, List<WebFormAutoCompleteField>>>() {}.type
            YLGsonUtil.gson().fromJson<Any>(String(plainText), mapType) as Map<String, List<WebFormAutoCompleteField>>
        } catch (e: Exception) {
            // The error is recorded and an empty map is returned, so unreadable data reads as no
            // entries instead of failing the DataStore read.
            NewRelic.recordHandledException(e)
            mutableMapOf()
        }
    }

    override suspend fun writeTo(
        t: Map<String, List<WebFormAutoCompleteField>>,
        output: OutputStream
    ) {
        val jsonString = YLGsonUtil.gson().toJson(t)
        val bytes = try {
            aead.encrypt(jsonString.toByteArray(), null)
        } catch (e: Exception) {
            // Drop the stored keyset and retry the encryption
            context.getSharedPreferences(WEB_FORM_AUTOCOMPLETE_MASTER_KEY_PREFERENCE_KEY, Context.MODE_PRIVATE).edit()
                .remove(WEB_FORM_AUTOCOMPLETE_MASTER_KEY_KEY).apply()
            aead.encrypt(jsonString.toByteArray(), null)
        }
        // Only the stream write is moved to the IO dispatcher; encryption runs on the caller's
        // context.
        withContext(Dispatchers.IO) {
            output.write(bytes)
        }
    }

    /**
     * These are the preference file name, the entry holding the keyset and the Keystore master key
     * URI.
     */
    companion object {
        private const val WEB_FORM_AUTOCOMPLETE_MASTER_KEY_PREFERENCE_KEY =
            "web_form_autocomplete_master_key_preference"
        private const val WEB_FORM_AUTOCOMPLETE_MASTER_KEY_KEY = "web_form_autocomplete_master_keyset"
        private const val WEB_FORM_AUTOCOMPLETE_MASTER_KEY_URI =
            "android-keystore://web_form_autocomplete_master_key"
    }
}
