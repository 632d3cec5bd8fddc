/*
 * Gson type token for a nullable map with nullable string keys and values.
 */
package li.yapp.sdk.features.webview.presentation.view

import com.google.gson.reflect.TypeToken

internal class SetHttpHeaderFieldTypeToken : TypeToken<Map<String?, String?>?>()
