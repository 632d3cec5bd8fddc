/*
 * Gson type token describing a nullable map with nullable string keys and values.
 */
package li.yapp.sdk.features.webview.presentation.view

import com.google.gson.reflect.TypeToken

internal class GetHttpHeaderFieldTypeToken : TypeToken<Map<String?, String?>?>()
