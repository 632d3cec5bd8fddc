/*
 * Gson models of the four EC Connect responses: search, query parameters, detail and appearance.
 * Every class has a no-argument constructor and every field a default, so a key missing from the
 * response keeps its default. @Keep stops shrinking from renaming the fields, so the names Gson
 * reads by reflection still match.
 */
package li.yapp.sdk.features.ecconnect.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A page of products, as `ecconnect/<tab>/search` returns it. */
@Keep
class YLEcConnectSearchJSON {
    @SerializedName("screen_name_id") var screenNameId: String = ""
    @SerializedName("count_text") var countText: String = ""
    @SerializedName("cart_url") var cartUrl: String = ""
    /**
     * Fields without SerializedName are read from keys spelled exactly like the property, here
     * items.
     */
    var items: List<Item> = listOf()

    @Keep
    class Item {
        var id: String = ""
        @SerializedName("favorite_id") var favoriteId: String = ""
        var name: String = ""
        var price: String = ""
        @SerializedName("image_url") var imageUrl: String = ""
        @SerializedName("lite_url") var liteUrl: String = ""
    }
}

/** The search's choices, as `ecconnect/<tab>/query_params` returns them. */
@Keep
class YLEcConnectQueryParamsJSON {
    /**
     * Both lists are empty when the response omits them, and the repository then maps to empty
     * toggles and sorts.
     */
    var toggles: List<Toggle> = listOf()
    var sorts: List<Sort> = listOf()

    @Keep
    class Toggle {
        var key: String = ""
        var label: String = ""
        // The toggle's on/off state, false when the key is absent.
        var value: Boolean = false
    }

    @Keep
    class Sort {
        var value: String = ""
        var label: String = ""
        /**
         * Read from the JSON key "default", which is a Kotlin keyword; the repository copies it
         * into the Sort's default flag.
         */
        @SerializedName("default") var defaultFlg: Boolean = false
    }
}

/** A product, as `ecconnect/<tab>/detail/<id>` returns it. */
@Keep
class YLEcConnectDetailJSON {
    var id: String = ""
    @SerializedName("favorite_id") var favoriteId: String = ""
    var name: String = ""
    var price: String = ""
    var description: String = ""
    @SerializedName("screen_name_id") var screenNameId: String = ""
    @SerializedName("cart_url") var cartUrl: String = ""
    /** The product's images, its colours and its sizes, for the detail's pager and pickers. */
    var images: List<String> = listOf()
    var colors: List<String> = listOf()
    var sizes: List<String> = listOf()
}

/** The screens' look, as `ecconnect/<tab>/appearance` returns it. */
@Keep
class YLEcConnectAppearanceJSON {
    /**
     * listView and freeWordSearchView default to an empty View, so their mappers always receive
     * one. detailView and searchView stay null when absent, and AppearanceMapper then gives null
     * for them.
     */
    @SerializedName("list_view") var listView: View = View()
    @SerializedName("detail_view") var detailView: View? = null
    @SerializedName("search_view") var searchView: View? = null
    @SerializedName("free_word_search_view") var freeWordSearchView: View = View()

    @Keep
    class View {
        @SerializedName("background_color") var backgroundColor: String = ""
        @SerializedName("text_color") var textColor: String = ""
        // The list view mapper reads this together with filter and cart as on/off switches. Each
        // is false when omitted.
        @SerializedName("free_word_search") var freeWordSearch: Boolean = false
        var filter: Boolean = false
        var cart: Boolean = false
        var placeholder: String = ""
    }
}
