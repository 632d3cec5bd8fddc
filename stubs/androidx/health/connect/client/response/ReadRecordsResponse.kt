/*
 * Stand-in for Health Connect's ReadRecordsResponse (not served here): the records of one page, and
 * the token of the next page (null after the last).
 */
package androidx.health.connect.client.response

class ReadRecordsResponse<T : Any>(val records: List<T>, val pageToken: String?)
