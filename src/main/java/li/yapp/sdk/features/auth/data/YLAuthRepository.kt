/*
 * Wraps the remote sign-in in a Result: a success becomes an AuthSession, and any failure becomes
 * an exception that carries AuthJSONMapper's message for the member.
 */
package li.yapp.sdk.features.auth.data

import li.yapp.sdk.features.auth.data.api.mapper.AuthJSONMapper
import li.yapp.sdk.features.auth.domain.entity.AuthSession
import li.yapp.sdk.model.api.YLService

/**
 * The recoverCatching step rethrows, so the Result stays a failure, with the original error kept
 * as its cause.
 */
class YLAuthRepository(
    private val remoteDataSource: YLAuthRemoteDataSource,
    private val mapper: AuthJSONMapper,
    private val service: YLService,
) {
    /** Signs the member in; a failure's message is what the member is told. */
    suspend fun login(loginId: String, password: String): Result<AuthSession> =
        runCatching { mapper.session(remoteDataSource.login(loginId, password)) }
            .recoverCatching { throw Exception(mapper.errorMessage(it), it) }

    /** Tells the backend the signed-in member's email address. */
    suspend fun sendEmail(email: String) {
        service.sendEmail(email)
    }
}
