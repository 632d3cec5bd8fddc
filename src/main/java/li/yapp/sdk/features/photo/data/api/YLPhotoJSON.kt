/*
 * The Gson shape of a photo album's answer, read through YLPhotoRemoteDataSource.
 */
package li.yapp.sdk.features.photo.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLEntry

/**
 * A photo album's feed: one entry a photo, whose content src is the thumbnail shown in the album
 * and whose first link is the photo itself.
 */
@Keep
class YLPhotoJSON {
    /**
     * Starts as an empty feed before any value is assigned.
     */
    var feed: YLCommonFeed<YLEntry> = YLCommonFeed()
}
