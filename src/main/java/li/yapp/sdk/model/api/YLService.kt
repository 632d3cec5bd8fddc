package li.yapp.sdk.model.api

/**
 * The backend API (Retrofit). Endpoints are declared as their callers use them; paths and
 * parameters follow the callers and the JSON models.
 */
interface YLService {
    // core

    // atom

    // ecconnect, catalog, shop, photo, video, webview, scrollmenu, news, favorite, coupon

    // auth, barcode, ebook, form2, freelayout, healthcare, introduction, notification, point
}
