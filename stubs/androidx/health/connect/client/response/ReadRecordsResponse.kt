/*
 * Stand-in for Health Connect's ReadRecordsResponse (not served here): the records read.
 */
package androidx.health.connect.client.response

/**
 * Has no page token, unlike Health Connect's response, which carries one for the next page.
 */
class ReadRecordsResponse<T : Any>(val records: List<T>)
