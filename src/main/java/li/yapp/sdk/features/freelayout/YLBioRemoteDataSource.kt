/*
 * Passes straight through to the service: one suspending call fetches a page by address, and the
 * other fetches a popup by id.
 */
package li.yapp.sdk.features.freelayout

import li.yapp.sdk.features.freelayout.data.api.YLBioJSON
import li.yapp.sdk.model.api.YLService

/** The free layout pages and popups from the backend. */
class YLBioRemoteDataSource(
    private val service: YLService,
) {
    suspend fun getBio(url: String): YLBioJSON = service.requestBio(url)

    suspend fun getPopup(popupId: String): YLBioJSON = service.requestBioPopup(popupId)
}
