package li.yapp.sdk.features.news.data

import li.yapp.sdk.model.api.YLService

/**
 * Repository of the news (PR) search.
 */
class YLPrSearchRepository(
    private val service: YLService
)
