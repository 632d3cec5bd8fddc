/*
 * CurrentDateTime's now() makes a new Date on every call, so each call reads the system clock
 * afresh.
 */
package li.yapp.sdk.core.domain.entity

import java.util.Date

/** A clock, so that what depends on the time can be given another one. */
interface DateTime {
    fun now(): Date
}

/** The device's clock. */
class CurrentDateTime : DateTime {
    override fun now(): Date = Date()
}
