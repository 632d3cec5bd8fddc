package li.yapp.sdk.core.data.api

import li.yapp.sdk.model.api.YLService

/**
 * The review request settings from the backend.
 */
class ReviewRemoteDataSource(private val service: YLService)
