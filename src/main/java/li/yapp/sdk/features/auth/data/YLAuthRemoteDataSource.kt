/*
 * Forwards a sign-in with an id and a password straight to YLService.login and returns its answer
 * unchanged.
 */
package li.yapp.sdk.features.auth.data

import li.yapp.sdk.features.auth.data.api.YLAuthJSON
import li.yapp.sdk.model.api.YLService

class YLAuthRemoteDataSource(
    private val service: YLService,
) {
    /** Signs the member in; a refusal throws the backend's HTTP error. */
    suspend fun login(loginId: String, password: String): YLAuthJSON = service.login(loginId, password)

    companion object
}
