package li.yapp.sdk.model.api

/**
 * The backend's analytics API (Retrofit). Endpoints are declared as their callers use them.
 */
interface YLAnalyticsService
