package li.yapp.sdk.features.freelayout

import li.yapp.sdk.model.api.YLService

class YLBioRemoteDataSource(
    private val service: YLService,
)
