package li.yapp.sdk.features.freelayout

class YLBioRepository(
    private val remoteDataSource: YLBioRemoteDataSource,
)
