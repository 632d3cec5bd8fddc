package li.yapp.sdk.features.healthcare.domain.entity

import androidx.annotation.Keep

/**
 * The layout of the health care screen as the backend sends it.
 */
@Keep
class HealthData
