/*
 * Stand-in for Health Connect's HealthPermission (not served here): the read permission's name.
 */
package androidx.health.connect.client.permission

import kotlin.reflect.KClass

class HealthPermission private constructor() {
    /**
     * Builds the name from the class name, so a record of several words loses its underscores:
     * HeartRateRecord gives READ_HEARTRATE, where Health Connect uses READ_HEART_RATE.
     */
    companion object {
        /** The permission to read records of [recordType], e.g. `android.permission.health.READ_STEPS`. */
        @JvmStatic
        fun getReadPermission(recordType: KClass<*>): String =
            "android.permission.health.READ_" + recordType.simpleName!!.removeSuffix("Record").uppercase()
    }
}
