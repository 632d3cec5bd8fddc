/*
 * Robolectric tests that reach into the app's dependency graph through
 * YappliApplication.component. They check that scoped objects come back identical and that the
 * application holds the graph's own instances. They also check that the trigger store and the
 * analytics DAO work when taken from the graph.
 */
package app.injection

import kotlinx.coroutines.runBlocking
import li.yapp.YappliApplication
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.model.database.YappliAnalyticsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The graph as the application creates it: scoped objects, injection, and working pieces. */
@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    /**
     * Robolectric creates the manifest's application class, so this cast holds only while that
     * class is YappliApplication.
     */
    private val application get() = RuntimeEnvironment.getApplication() as YappliApplication

    @Test
    fun applicationIsInjectedWithTheGraphsSingletons() {
        val component = application.component
        assertSame(component, application.generatedComponent())
        // assertSame on two calls shows that okHttpClient is scoped rather than made anew on each
        // call.
        assertSame(component.okHttpClient(), component.okHttpClient())
        assertSame(component.notifier(), application.notifier)
        assertSame(component.activationCodeManager(), application.activationManager)
        assertSame(component.notificationRepositoryProvider.get(), component.notificationRepositoryProvider.get())
        assertNotNull(component.service())
    }

    @Test
    fun reviewDataStoreFromTheGraphKeepsTriggers() = runBlocking {
        val dataStore = application.component.reviewDataStoreProvider.get()
        // usedTime is null, so the null must also survive the round trip for the equality below.
        val coupon = ReviewTrigger.Coupon(hours = 3, usedTime = null)
        dataStore.updateTriggerType(listOf(coupon))
        assertEquals(listOf(coupon), dataStore.triggers())
    }

    @Test
    fun analyticsRecordsGoThroughTheDatabaseOldestFirst() = runBlocking {
        // The first record's timestamp is a day before the second's, and both read back in id
        // order. Deleting before the second's timestamp removes only the first, because the query
        // compares with a strict less-than.
        val dao = application.component.yappliAnalyticsDataDaoProvider.get()
        dao.insert(YappliAnalyticsData(dataJson = "{\"a\":1}", timestamp = "2026-01-02"))
        dao.insert(YappliAnalyticsData(dataJson = "{\"b\":2}", timestamp = "2026-01-03"))
        assertEquals(listOf("{\"a\":1}", "{\"b\":2}"), dao.getData(10).map { it.dataJson })

        dao.deleteDataBefore("2026-01-03")
        assertEquals(listOf("{\"b\":2}"), dao.getData(10).map { it.dataJson })
    }
}
