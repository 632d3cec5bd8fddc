/*
 * Loads a popup through the use case, then on the main thread builds a one-column RecyclerView
 * inside an AlertDialog, gives every cell one shared callback and shows the dialog. The callback
 * dismisses the dialog before redirecting through the given fragment, so the link opens from the
 * screen beneath. After the dialog is shown, a tracking action is started for the popup's title
 * and id.
 */
package li.yapp.sdk.features.freelayout.view

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TrackPopupBioAction
import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.features.freelayout.data.YLBioCarouselCell
import li.yapp.sdk.features.freelayout.data.YLBioDividedCell
import li.yapp.sdk.features.freelayout.data.YLBioNormalCell
import li.yapp.sdk.features.freelayout.domain.usecase.FreeLayoutPopupUseCase
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink

/**
 * Shows a free layout popup (a link of type [TYPE], `bio/popup/<id>`) in a dialog over a screen; a
 * tapped cell closes it and opens its link from that screen.
 */
class FreeLayoutPopupLauncher(
    private val useCase: FreeLayoutPopupUseCase,
) {
    companion object {
        const val TYPE = "application/vnd.app.bio.popup+json"
    }

    /** Shows the popup [popupId] over [fragment]; false when it could not be loaded. */
    suspend fun execute(context: FragmentActivity, fragment: YLBaseFragment, popupId: String): Boolean {
        // A load failure arrives as null; nothing is shown, and the caller only sees false.
        val data = useCase.execute(popupId) ?: return false
        // Views and the dialog have to be created on the main thread, while the load above runs on
        // the caller's dispatcher.
        withContext(Dispatchers.Main) {
            val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
            val dialog = AlertDialog.Builder(context).setTitle(data.title).setView(list).create()
            val callback = object : YLBioNormalCell.YLBioNormalViewModelCallback, YLBioDividedCell.YLBioDividedViewModelCallback,
                YLBioCarouselCell.YLBioCarouselViewModelCallback {
                override fun redirect(link: YLLink) {
                    dialog.dismiss()
                    YLRedirectConfig.from(fragment).fakeEntry(link).redirect()
                }
            }
            // Null cells are dropped, and cells of any other class are passed to the adapter
            // without a callback.
            val cells = data.cells.filterNotNull().onEach {
                when (it) {
                    is YLBioNormalCell -> it.setCallback(callback)
                    is YLBioDividedCell -> it.setCallback(callback)
                    is YLBioCarouselCell -> it.setCallback(callback)
                    else -> Unit
                }
            }
            list.adapter = YLBioAdapter(cells)
            dialog.show()
            // subscribe() starts the tracking action; its outcome is not observed.
            Completable.create(TrackPopupBioAction(context, data.title, data.id)).subscribe()
        }
        return true
    }
}
