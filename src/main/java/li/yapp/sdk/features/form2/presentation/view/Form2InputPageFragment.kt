/*
 * Shows one form page as a RecyclerView over a flat row list built in onCreateView. The page's
 * title and description become text rows, and each component is expanded into text rows, images
 * and input items; choices are drawn as text inputs that carry their options. Inputs call back
 * through InputTextComponentItem.Callback to open the choice dialog or the barcode reader, and the
 * reader's result is matched back to the remembered input. A holder shared with the list's layout
 * listener lets onResume and onUnselected switch keyboard-driven scrolling on and off. The pager
 * calls scrollToFirstError after a check that leaves errors.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.form2.callbacks.DialogClickListener
import app.form2.callbacks.LayoutChangeListener
import app.form2.callbacks.SmoothScrollRunnable
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.GroupieViewHolder
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.util.inputfilter.ZipCodeInputFilter
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputDateComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem

/**
 * One input page of the form, a list of its title and text and of its parts: texts, images, and
 * the inputs' items, each with its answer and the error messages of the last check.
 */
class Form2InputPageFragment : Hilt_Form2InputPageFragment(), InputTextComponentItem.Callback {

    lateinit var permissionManager: PermissionManager

    /**
     * Public so other classes can reach the list. It is set in onCreateView and nulled in
     * onDestroyView, so callers must handle null.
     */
    @JvmField
    var recyclerView: RecyclerView? = null

    /** The page's rows: [TextRow]s, images and the inputs' items. */
    private var rows: List<Any> = emptyList()

    /** Calls back the list's layout changes while the page is shown. */
    class LayoutCallbackHolder {
        // Set in onResume and cleared in onUnselected.
        @JvmField
        var onLayoutChanged: ((View, Rect, Rect) -> Unit)? = null
    }

    /**
     * One holder is registered once per view. onResume and onUnselected swap only its lambda, so
     * the listener never needs to be added again.
     */
    private val layoutCallbackHolder = LayoutCallbackHolder()

    /** The input that the barcode reader fills. */
    private var scanningComponent: InputTextComponentInfo? = null

    /**
     * Registered as a property initializer, since the Activity Result API requires registration
     * before the fragment is created.
     */
    private val barcodeReaderLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val code = result.data?.getStringExtra(YLBarcodeReaderActivity.EX_BARCODE_COMPLETION)
        // The row is found by data-class equality with the remembered component.
        val item = rows.firstOrNull { it is InputTextComponentItem && it.componentInfo == scanningComponent } as? InputTextComponentItem
        // A cancelled scan or a missing extra gives a null code, and with no matching row nothing
        // is filled.
        if (code != null && item != null) item.updateText(code)
    }

    /**
     * The size is in sp, the unit TextView.textSize uses.
     */
    private data class TextRow(val text: String, val size: Float)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        /**
         * The page is taken from the loaded layout by the index argument. No layout, or an index
         * out of range, gives no rows and so an empty list.
         */
        val page = formViewModel.layoutInfo.value?.pages?.getOrNull(requireArguments().getInt(ARG_INDEX))
        /**
         * The title comes first at 20, then the description at 16 only when it is non-empty, then
         * every component's rows. A page titled "T" with no description and a two-field name gives
         * [T, name label, field 1, field 2].
         */
        rows = page?.let { listOf(TextRow(it.title, 20f)) + listOfNotNull(it.description.ifEmpty { null }?.let { d -> TextRow(d, 16f) }) + it.components.flatMap(::rowsOf) }.orEmpty()
        val lastInput = rows.lastOrNull { it is BaseInputComponentItem<*> }
        /**
         * Every input item but the last gets true: inputs a, b, c get true, true, false, and a
         * page with a single input marks it false.
         */
        rows.filterIsInstance<BaseInputComponentItem<*>>().forEach { it.hasNextInputComponent = it != lastInput }
        return RecyclerView(requireContext()).apply {
            // 8 dp in pixels, so a density of 2.5 gives 20.
            val padding = (8 * resources.displayMetrics.density).toInt()
            // No top padding; the sides and bottom get it.
            setPadding(padding, 0, padding, padding)
            // Rows scroll through the padding instead of being cut at its edge.
            clipToPadding = false
            // The whole page is laid out, so that the keyboard's next action reaches each input.
            layoutManager = object : LinearLayoutManager(context) {
                override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
                    // Two screen heights are laid out beyond each edge: a 2000 px screen keeps
                    // 4000 px of built but unseen rows above and below.
                    extraLayoutSpace[0] = resources.displayMetrics.heightPixels * 2
                    extraLayoutSpace[1] = resources.displayMetrics.heightPixels * 2
                }
            }
            // RowAdapter reads the rows property, which is filled above, before the list first
            // lays out.
            adapter = RowAdapter()
            // The listener gets the holder rather than a lambda, so callbacks set later in
            // onResume reach it.
            addOnLayoutChangeListener(LayoutChangeListener(layoutCallbackHolder))
            // Kept for onUnselected, smoothScrollTo and other classes.
            recyclerView = this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no destroyed view; later calls to onUnselected or
        // smoothScrollTo then do nothing.
        recyclerView = null
    }

    /**
     * Expands one component into rows, recursing into its parts. A name gives its label row plus
     * one item per field. An address gives its label, the zip item filtered by ZipCodeInputFilter,
     * the prefecture as a choice, then its lines. A choice becomes a text item with maxLength 0
     * and its options handed to the item. An unknown type gives no rows.
     */
    private fun rowsOf(component: Any): List<Any> = when (component) {
        is TextComponentInfo -> listOf(TextRow(component.text, 16f))
        is ImageComponentInfo -> listOf(component)
        is InputTextComponentInfo -> listOf(InputTextComponentItem(component, formViewModel, viewLifecycleOwner, this))
        is InputNameComponentInfo -> listOf(TextRow(component.label, 16f)) + component.fields.flatMap(::rowsOf)
        is InputAddressComponentInfo -> listOf(TextRow(component.label, 16f)) +
            InputTextComponentItem(component.zipCode, formViewModel, viewLifecycleOwner, this, filters = arrayOf(ZipCodeInputFilter())) +
            rowsOf(component.prefecture) + component.lines.flatMap(::rowsOf)
        is InputSelectComponentInfo -> listOf(
            InputTextComponentItem(
                InputTextComponentInfo(component.id, component.label, component.placeholder, component.isRequired, 0, component.readonly),
                formViewModel, viewLifecycleOwner, this, component.options,
            ),
        )
        is InputDateComponentInfo -> listOf(InputDateComponentItem(component, formViewModel, viewLifecycleOwner))
        else -> emptyList()
    }

    override fun onResume() {
        super.onResume()
        // The shown page keeps its focused input in view when the list shrinks (the keyboard opens).
        layoutCallbackHolder.onLayoutChanged = { view, rect, oldRect ->
            val focused = view.findFocus()
            val list = view as RecyclerView
            if (rect.height() < oldRect.height() && focused != null) {
                // Only a shrink scrolls: a height going from 1800 to 1000 scrolls, while 1000 to
                // 1800 does not. Focus outside any row gives no holder and no scroll, and the
                // scroll's end action is empty.
                list.findContainingViewHolder(focused)?.let { smoothScrollTo(it.bindingAdapterPosition) {} }
            }
        }
    }

    /** The page is no longer the pager's shown one: its input loses the focus. */
    fun onUnselected() {
        // With the callback gone, later layout changes no longer scroll this page; onResume sets
        // it again.
        layoutCallbackHolder.onLayoutChanged = null
        // Nothing happens when the view is gone or nothing inside it holds focus.
        recyclerView?.findFocus()?.clearFocus()
    }

    /** Scrolls the list to the first input whose answer has an error, and focuses it. */
    fun scrollToFirstError() {
        // Only ids with at least one message count; an entry with no messages is ignored.
        val errors = formViewModel.errorMessages.value.orEmpty().filterValues { it.isNotEmpty() }
        // The first row in page order that owns any such id: with errors only for "b" and rows
        // [title, a, b], the index is 2.
        val index = rows.indexOfFirst { it is BaseInputComponentItem<*> && it.ids.any(errors::containsKey) }
        // An index of -1 means this page has no error, and nothing scrolls.
        if (index >= 0) SmoothScrollAction(this, index, rows[index] as BaseInputComponentItem<*>).invoke()
    }

    /** Scrolls the list until the row [position] is at its top, then calls [onStop]. */
    fun smoothScrollTo(position: Int, onStop: () -> Unit) {
        // Posted to run later on the main thread rather than inside a layout callback such as the
        // one onResume sets; with no list, nothing is posted.
        recyclerView?.post(SmoothScrollRunnable(this, position, onStop))
    }

    override fun showChoices(item: InputTextComponentItem, choices: List<String>) {
        // The dialog is titled with the input's label and lists the choices in order. Tapping one
        // hands its text, choices[which], together with the item to DialogClickListener.
        AlertDialog.Builder(requireContext()).setTitle(item.componentInfo.label)
            .setItems(choices.toTypedArray()) { dialog, which -> DialogClickListener(0, item, choices[which]).onClick(dialog, which) }
            .show()
    }

    override fun scanBarCode(componentInfo: InputTextComponentInfo, availableBarcodeTypes: Int) {
        // Remembered before launching so the result callback can find the input.
        scanningComponent = componentInfo
        // The type mask travels as EX_BARCODE_FORMATS, where 0 accepts any type.
        barcodeReaderLauncher.launch(
            Intent(requireContext(), YLBarcodeReaderActivity::class.java).putExtra("EX_BARCODE_FORMATS", availableBarcodeTypes),
        )
    }

    /** Draws the page's rows: a text, an image, or an input's item bound to its layout's binding. */
    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The count follows rows, which is set once in onCreateView.
         */
        override fun getItemCount() = rows.size

        /**
         * Inputs use their layout resource id as the view type, which onCreateViewHolder inflates.
         * Resource ids are never 0 or 1, so they cannot collide with VIEW_TEXT or VIEW_IMAGE.
         */
        override fun getItemViewType(position: Int) = when (val row = rows[position]) {
            is BaseInputComponentItem<*> -> row.layout
            is ImageComponentInfo -> VIEW_IMAGE
            else -> VIEW_TEXT
        }

        /**
         * Texts and images are plain views made in code. Any other type is an input layout,
         * inflated with data binding and wrapped in a GroupieViewHolder whose binding is later
         * handed to the item.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            VIEW_TEXT -> object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            // adjustViewBounds makes the view's bounds follow the image's aspect ratio.
            VIEW_IMAGE -> object : RecyclerView.ViewHolder(ImageView(parent.context).apply { adjustViewBounds = true }) {}
            else -> GroupieViewHolder(DataBindingUtil.inflate<ViewBinding>(LayoutInflater.from(parent.context), viewType, parent, false))
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Row and holder kinds match because both follow getItemViewType. An input item binds
            // to its holder's binding, an image loads through Glide tied to this fragment's
            // lifecycle, and a text gets its string and size.
            when (val row = rows[position]) {
                is BaseInputComponentItem<*> -> (row as BaseInputComponentItem<ViewBinding>).bind((holder as GroupieViewHolder<ViewBinding>).binding)
                is ImageComponentInfo -> Glide.with(this@Form2InputPageFragment).load(row.imageUrl).into(holder.itemView as ImageView)
                is TextRow -> (holder.itemView as TextView).apply { text = row.text; textSize = row.size }
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            // A holder whose row is gone has position -1, so getOrNull gives null and nothing is
            // unbound.
            val row = rows.getOrNull(holder.bindingAdapterPosition)
            // Each input item is unbound from its holder before the holder is reused for another
            // row.
            if (row is BaseInputComponentItem<*>) (row as BaseInputComponentItem<ViewBinding>).unbind(holder as GroupieViewHolder<ViewBinding>)
        }
    }

    companion object {
        private const val ARG_INDEX = "index"
        /**
         * Row view types for plain texts and images; inputs use their layout ids instead.
         */
        private const val VIEW_TEXT = 0
        private const val VIEW_IMAGE = 1

        @JvmStatic
        fun newInstance(index: Int): Form2InputPageFragment = Form2InputPageFragment().apply {
            // The index travels in the arguments, so a recreated fragment finds its page again.
            arguments = Bundle().apply { putInt(ARG_INDEX, index) }
        }
    }
}
