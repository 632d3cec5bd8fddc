package li.yapp.sdk.features.ecconnect.data.api.mapper

/**
 * Maps the child query parameters of an EC Connect search.
 */
class ChildQueryParamsMapper
