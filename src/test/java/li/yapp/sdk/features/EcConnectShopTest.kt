package li.yapp.sdk.features

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import java.io.File
import kotlinx.coroutines.runBlocking
import li.yapp.YappliApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.ecconnect.presentation.view.adapter.YLEcConnectListAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shop tab (stubs/backend/shop): product list, paging, favourites, search and filter. */
@RunWith(RobolectricTestRunner::class)
class EcConnectShopTest {

    private val application get() = RuntimeEnvironment.getApplication() as YappliApplication
    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend().also { it.start(8080, File("../stubs/backend/shop"), File("../stubs/backend/data")) }
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun pumpUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun openShop(): YLMainActivity {
        runBlocking { application.component.tabBarSettingsRepositoryProvider.get().load() }
        val activity = Robolectric.buildActivity(YLMainActivity::class.java).setup().get()
        pumpUntil { names(activity).isNotEmpty() }
        return activity
    }

    private fun list(activity: YLMainActivity) = activity.findViewById<RecyclerView>(R.id.ec_connect_list)

    private fun names(activity: YLMainActivity): List<String> =
        (list(activity)?.adapter as? YLEcConnectListAdapter)?.currentList?.map { it.name }.orEmpty()

    @Test
    fun listPagesOnScrollAndFavouritesReachTheBackend() {
        val activity = openShop()
        assertEquals(10, names(activity).size)
        assertEquals("13 items", activity.findViewById<TextView>(R.id.ec_connect_count).text.toString())

        list(activity).scrollBy(0, 10_000)
        pumpUntil { names(activity).size == 13 }
        assertEquals(listOf("Linen shirt", "Chino pants"), names(activity).let { listOf(it[0], it[10]) })
        assertTrue(backend.requests().any { it.query == "sort=new&page=2" })

        list(activity).scrollToPosition(0)
        shadowOf(getMainLooper()).idle()
        list(activity).getChildAt(0).findViewById<CheckBox>(R.id.favorite).performClick()
        pumpUntil { (list(activity).adapter as YLEcConnectListAdapter).currentList[0].isFavorite }
        assertEquals("{\"ec-p1\":true}", backend.favoritesJson())
    }
}
