package li.yapp.sdk.core.domain.entity

/**
 * The app-wide design settings that the backend gives.
 */
class ApplicationDesignSettings
