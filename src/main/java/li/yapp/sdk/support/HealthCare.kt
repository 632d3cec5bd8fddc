package li.yapp.sdk.support

/**
 * Whether this build has the health care implementation (Health Connect).
 */
object HealthCare {
    /**
     * True in a build without Health Connect, whose health screen shows fixed sample steps. This
     * build has it (a stand-in, see stubs/).
     */
    fun isHealthCareImplNotEnable(): Boolean = false
}
