package li.yapp.sdk.model.api

/**
 * The backend API (Retrofit). Endpoints are declared as their callers use them; paths and
 * parameters follow the callers and the JSON models.
 */
interface YLService {
    // core

    // atom
    /** The data rows of an atom block data source. */
    @retrofit2.http.GET
    suspend fun getAtomData(
        @retrofit2.http.Url url: String,
        @retrofit2.http.QueryMap query: Map<String, String>,
    ): li.yapp.sdk.features.atom.data.api.AtomDataJSON

    // ecconnect, catalog, shop, photo, video, webview, scrollmenu, news, favorite, coupon

    // auth, barcode, ebook, form2, freelayout, healthcare, introduction, notification, point
}
