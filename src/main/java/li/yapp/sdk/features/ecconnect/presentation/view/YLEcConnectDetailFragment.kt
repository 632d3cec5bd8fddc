/*
 * Builds the product screen in code as one vertical column inside a scroll view, and fills it
 * whenever the view model's detail result arrives. The arguments set by newInstance give the base
 * URL, tab and product id that reloadData passes to the view model, plus the background colour. A
 * failed result only shows the reload snackbar. Each tracking event is a Completable that is
 * subscribed at once.
 */
package li.yapp.sdk.features.ecconnect.presentation.view

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.analytics.TrackAddCartAction
import app.analytics.TrackColorChangeAction
import app.analytics.TrackEcDetailScreenAction
import app.analytics.TrackImageExpandAction
import app.analytics.TrackSizeChangeAction
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.CompletableOnSubscribe
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.DispatchClickListener
import li.yapp.sdk.databinding.ContentEcconnectDetailImageBinding
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.DetailViewAppearance
import li.yapp.sdk.features.ecconnect.presentation.view.dialog.YLEcConnectImagePagerDialog
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectDetailViewModel

/**
 * A product of the shop: its images (a tapped one opens full screen), name and price, its colour
 * and size pickers and Add to cart; Description opens its description as a sheet above. The
 * image, colour, size and cart actions send their events (`app/analytics/Track*Action`).
 */
@AndroidEntryPoint
class YLEcConnectDetailFragment : Hilt_YLEcConnectDetailFragment() {

    private val viewModel: YLEcConnectDetailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val context = requireContext()
        // The padding is 32 raw pixels on each side, not scaled by screen density.
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        val images = ContentEcconnectDetailImageBinding.inflate(inflater, column, false)
        images.imageNext.setOnClickListener(DispatchClickListener(3, images))
        images.imagePrevious.setOnClickListener { images.imagePager.currentItem = images.imagePager.currentItem - 1 }
        val title = TextView(context).apply { textSize = 18f }
        val price = TextView(context)
        val colors = RadioGroup(context).apply { orientation = RadioGroup.HORIZONTAL }
        val sizes = RadioGroup(context).apply { orientation = RadioGroup.HORIZONTAL }
        // Both buttons stay disabled until a successful detail result arrives.
        val addCart = Button(context).apply { setText(R.string.ec_connect_add_cart); isEnabled = false }
        val description = Button(context).apply { setText(R.string.ec_connect_description); isEnabled = false }
        // Runs for each result the view model emits. A success refills every view and replaces the
        // click listeners; a failure leaves the views as they were.
        viewModel.detail.observe(viewLifecycleOwner) { result ->
            result.onSuccess { detail ->
                val activity = requireActivity()
                title.text = detail.name
                // The screen event is sent once per successful result rather than once per screen,
                // so a reload sends it again.
                Completable.create(TrackEcDetailScreenAction(activity, detail.name, detail.screenNameId, detail.id)).subscribe()
                price.text = detail.price
                // Tapping image index i tracks detail.images[i] and opens the full-screen pager at
                // i. Each page's image is loaded with Glide, tied to this fragment.
                images.imagePager.adapter = YLEcConnectImagePagerAdapter(detail.images, { index ->
                    send(TrackImageExpandAction(activity, detail.screenNameId, detail.name, detail.images[index]))
                    YLEcConnectImagePagerDialog.newInstance(detail.images, index).show(childFragmentManager, null)
                }) { image, url -> Glide.with(this).load(url).into(image) }
                // Choosing a colour or a size only sends its event; the choice is read back from
                // the groups when the cart button is tapped.
                choices(colors, detail.colors) { send(TrackColorChangeAction(activity, detail.screenNameId, detail.name, it)) }
                choices(sizes, detail.sizes) { send(TrackSizeChangeAction(activity, detail.screenNameId, detail.name, it)) }
                addCart.isEnabled = true
                addCart.setOnClickListener {
                    // Joins the id, checked colour and checked size with "/", skipping any group
                    // with nothing checked: id "A12", colour "Red" and no size give "A12/Red".
                    val label = listOfNotNull(detail.id, checked(colors), checked(sizes)).joinToString("/")
                    send(TrackAddCartAction(activity, detail.screenNameId, detail.name, label))
                    // Only a non-empty cartUrl is opened with an ACTION_VIEW intent; otherwise the
                    // tap just records the event.
                    if (detail.cartUrl.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(detail.cartUrl)))
                }
                description.isEnabled = true
                description.setOnClickListener {
                    // The description goes into the same container this fragment was added to (its
                    // id), on top of this screen; the back stack entry lets Back remove it.
                    parentFragmentManager.beginTransaction()
                        .add(id, YLEcConnectDescriptionFragment.newInstance(detail.name, detail.description, object : YLEcConnectDescriptionFragment.Callback {
                            override fun closeDescription() = Unit
                        }))
                        .addToBackStack(null)
                        .commit()
                }
            }.onFailure { showReloadDataErrorSnackbar() }
        }
        // Loads only on a fresh start; when the view is recreated with saved state, no new request
        // is made here.
        if (savedInstanceState == null) reloadData()
        return ScrollView(context).apply {
            // An empty or unparsable background colour falls back to white.
            setBackgroundColor(getColor(args.getString(ARG_BACKGROUND).orEmpty(), Color.WHITE))
            // A clickable root takes taps on empty space itself, instead of letting them pass to
            // views behind it.
            isClickable = true
            addView(column.apply { listOf(images.root, title, price, colors, sizes, addCart, description).forEach(::addView) })
        }
    }

    /**
     * Reads the ids from the arguments on every call; a missing one is sent as an empty string.
     */
    override fun reloadData() {
        val args = requireArguments()
        viewModel.load(args.getString(ARG_BASE_URL).orEmpty(), args.getString(ARG_TAB_ID).orEmpty(), args.getString(ARG_PRODUCT_ID).orEmpty())
    }

    /** Shows [values] as the group's choices; a choice the member makes goes to [onChoose]. */
    private fun choices(group: RadioGroup, values: List<String>, onChoose: (String) -> Unit) {
        // The old buttons are removed first, so a reload never stacks a second set.
        group.removeAllViews()
        values.forEach { value -> group.addView(RadioButton(group.context).apply { text = value }) }
        // A checkedId with no matching button, such as -1 after the check is cleared, sends
        // nothing.
        group.setOnCheckedChangeListener { _, checkedId -> group.findViewById<RadioButton>(checkedId)?.let { onChoose(it.text.toString()) } }
    }

    /**
     * Null when nothing is checked, because checkedRadioButtonId is then -1 and matches no button.
     */
    private fun checked(group: RadioGroup): String? = group.findViewById<RadioButton>(group.checkedRadioButtonId)?.text?.toString()

    private fun send(action: CompletableOnSubscribe) {
        Completable.create(action).subscribe()
    }

    companion object {
        private const val ARG_BASE_URL = "ARG_BASE_URL"
        private const val ARG_TAB_ID = "ARG_TAB_ID"
        private const val ARG_PRODUCT_ID = "ARG_PRODUCT_ID"
        private const val ARG_BACKGROUND = "ARG_BACKGROUND"

        /**
         * Of the appearance, only backgroundColor goes into the arguments.
         */
        fun newInstance(contentBaseUrl: String, tabBarId: String, productId: String, appearance: DetailViewAppearance) =
            YLEcConnectDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_BASE_URL, contentBaseUrl)
                    putString(ARG_TAB_ID, tabBarId)
                    putString(ARG_PRODUCT_ID, productId)
                    putString(ARG_BACKGROUND, appearance.backgroundColor)
                }
            }
    }
}
