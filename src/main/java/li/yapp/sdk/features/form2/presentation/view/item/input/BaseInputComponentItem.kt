/*
 * The common base for the form's input rows. Subclasses supply a layout resource and bind their
 * view binding, while readonly and ids come straight from the component info.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.GroupieViewHolder
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo

/**
 * An input of a form page, drawn with the layout [layout] and bound to its binding; it knows
 * whether another input follows it on the page ([hasNextInputComponent]).
 */
abstract class BaseInputComponentItem<T : ViewBinding>(private val componentInfo: InputComponentInfo) {
    abstract val layout: Int

    /**
     * Set from outside. It is false until then, so an item counts as the page's last input.
     */
    var hasNextInputComponent = false

    val readonly get() = componentInfo.readonly

    /** The ids of the input's answers. */
    val ids get() = componentInfo.ids

    abstract fun bind(viewBinding: T)

    open fun unbind(viewHolder: GroupieViewHolder<T>) {}

    /** Moves the focus to the input's first box. */
    open fun requestFocus() {}
}
