/*
 * Renders a date-entry form component made of one or more fields, each with optional year, month
 * and day text boxes, and reports edits and focus changes to the view model. bind fills the root
 * binding with the first field and reuses, inflates or removes rows under subComponents so that
 * each further field has exactly one row. bindFieldToBinding wires each row to a global focus
 * listener and an error LiveData, and it stores both in view tags so that later binds and unbind
 * can find them. setupDateEditText rejects values above a maximum, moves focus to the next box,
 * and centres the digits. A single keyboard accessory toolbar serves every row, and it acts on
 * whichever row focusedBinding points to.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import observer.ErrorMessageObserver
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding
import li.yapp.sdk.databinding.ItemForm2InputDateComponentKeyboardAccessoryBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import com.xwray.groupie.viewbinding.GroupieViewHolder as ItemViewHolder

/**
 * Form2のコンポーネントの一つである日付入力を扱うアイテム。
 *
 * @param componentInfo 表示に使用するデータ。
 * @param viewModel 入力値やフォーカスの変化の通知先。
 * @param lifecycleOwner ライブデータの購読に使用。
 */
internal class InputDateComponentItem(
    private val componentInfo: InputDateComponentInfo,
    private val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : BaseInputComponentItem<ItemForm2InputDateComponentBinding>(componentInfo) {

    override val layout: Int
        get() = R.layout.item_form2_input_date_component

    /** bindメソッドが最後に呼び出されたときのviewDataBinding。 */
    private var currentBinding: ItemForm2InputDateComponentBinding? = null

    /** 現在フォーカスを持っているeditContainerをラップしたbinding。 */
    private var focusedBinding: ItemForm2InputDateComponentBinding? = null

    /** キーボード上部に表示するツールバー。 */
    private var keyboardAccessoryBinding: ItemForm2InputDateComponentKeyboardAccessoryBinding? = null

    /**
     * Binds the whole component. Any rows and observers left over from an earlier bind of this
     * view are reused or replaced rather than added again.
     */
    override fun bind(viewBinding: ItemForm2InputDateComponentBinding) {
        val context = viewBinding.root.context
        val layoutInflater = LayoutInflater.from(context)

        this.currentBinding = viewBinding

        // 一つ目の日付入力欄を表示
        componentInfo.fields.getOrNull(0)?.let {
            // The first field is the last one only when the list holds exactly one field.
            bindFieldToBinding(viewBinding, it, componentInfo.appearance, componentInfo.fields.size == 1)
        }

        // Every field after the first gets the same appearance, with only the margin replaced by
        // the vertical field margin.
        if (componentInfo.fields.size >= 2) {
            // 二つ目以降は日付入力欄のマージンを変更する
            val newAppearance = componentInfo.appearance.copy(
                margin = MarginAppearance(
                    context.resources.getDimensionPixelSize(R.dimen.form2_input_date_field_vertical_margin),
                    0,
                ),
            )

            // The index counts from zero after drop(1), so field n+1 maps to child row n under
            // subComponents.
            componentInfo.fields.drop(1).forEachIndexed { index, field ->
                val childBinding: ItemForm2InputDateComponentBinding? =
                    if (index < viewBinding.subComponents.childCount) {
                        // An existing row is reused. If that view has no data binding, getBinding
                        // gives null and the field is skipped.
                        DataBindingUtil.getBinding(viewBinding.subComponents.getChildAt(index))
                    } else {
                        DataBindingUtil.inflate(
                            layoutInflater,
                            R.layout.item_form2_input_date_component,
                            viewBinding.subComponents,
                            true,
                        )
                    }
                childBinding?.let {
                    // With drop(1), the last field has index fields.size - 2. For example, with 3
                    // fields the indices are 0 and 1, and 1 == 3 - 2.
                    bindFieldToBinding(childBinding, field, newAppearance, index == componentInfo.fields.size - 2)
                }
            }

            // 対応する fields が存在しないビューを削除する
            (componentInfo.fields.size - 1 until viewBinding.subComponents.childCount).forEach {
                // Each removal shifts the later children down, so the same index is removed on
                // every pass. For example, 3 fields with 4 rows gives the range 2 until 4, which
                // removes index 2 twice and leaves 2 rows.
                viewBinding.subComponents.removeViewAt(componentInfo.fields.size - 1)
            }
        } else {
            // With zero or one field, there are no extra rows to keep.
            viewBinding.subComponents.removeAllViews()
        }

        // キーボード上部に表示するツールバーを生成
        keyboardAccessoryBinding = ItemForm2InputDateComponentKeyboardAccessoryBinding.inflate(
            LayoutInflater.from(context),
        ).also {
            // All rows share one toolbar, so each button focuses the matching box of the row that
            // currently has focus. The button does nothing when no row has focus.
            it.btnSelectYear.setOnClickListener { focusedBinding?.editYear?.requestFocus() }
            it.btnSelectMonth.setOnClickListener { focusedBinding?.editMonth?.requestFocus() }
            it.btnSelectDay.setOnClickListener { focusedBinding?.editDay?.requestFocus() }
        }
    }

    /**
     * bindFieldToBinding observes with the long-lived lifecycleOwner, so unbind removes those
     * observers through the LiveData stored on each row's root. Without this, they would stay
     * attached after the view is recycled.
     */
    override fun unbind(viewHolder: ItemViewHolder<ItemForm2InputDateComponentBinding>) {
        // ViewHolderに登録していたLiveDataのobserverを削除
        currentBinding?.let {
            (listOf(it.root) + it.subComponents.children).forEach { view ->
                (view.getTag(R.id.form2ErrorMessagesLiveData) as? LiveData<*>)?.removeObservers(lifecycleOwner)
                view.setTag(R.id.form2ErrorMessagesLiveData, null)
            }
        }

        currentBinding = null
        super.unbind(viewHolder)
    }

    /**
     * フィールドの表示をバインディングにセットする
     * @param isLastField 最後のフィールドか
     */
    @Suppress("LongMethod")
    private fun bindFieldToBinding(
        binding: ItemForm2InputDateComponentBinding,
        field: InputDateComponentInfo.Field,
        appearance: InputDateComponentInfo.Appearance,
        isLastField: Boolean,
    ) {
        val context = binding.root.context

        binding.showYear = field.inputType.contains(InputDateComponentInfo.InputType.Year)
        binding.showMonth = field.inputType.contains(InputDateComponentInfo.InputType.Month)
        binding.showDay = field.inputType.contains(InputDateComponentInfo.InputType.Day)
        binding.fieldInfo = field
        binding.appearance = appearance
        // Pushes the variables set above into the views at once, before the imperative setup below
        // adjusts the same views.
        binding.executePendingBindings()

        if (field.readonly) {
            binding.infoMessage.text = appearance.error.decorateErrorMessages(
                context,
                listOf(context.getString(R.string.form2_info_message_readonly)),
            )
        }

        // 項目に入力済みの値があれば常に上部へ移動
        // 値が無い場合はラベルを展開表示する
        if (field.hasAnyValue()) {
            // Once a value exists, the label stays collapsed above the boxes even when the row
            // loses focus.
            binding.floatingLabelLayout.isLockCollapsed = true
        } else {
            binding.floatingLabelLayout.isLockCollapsed = false
            // With no value, the label is unlocked and expanded over the empty boxes.
            binding.floatingLabelLayout.expand(false)
        }

        // Only the year and month boxes get a next box, so automatic advance goes year to month to
        // day. Only the month box has a maximum, 12.
        binding.editYear.setupDateEditText(binding, field, 4, binding.editMonth)
        binding.editMonth.setupDateEditText(binding, field, 2, binding.editDay, 12)
        binding.editDay.setupDateEditText(binding, field, 2)

        // The IME action is left unchanged when another field or another component follows.
        // Otherwise the rightmost shown box, checked day, then month, then year, gets Done.
        if (!isLastField || hasNextInputComponent) {
            // 次があるので「次へ」ボタンとする
        } else {
            when {
                binding.showDay -> binding.editDay
                binding.showMonth -> binding.editMonth
                else -> binding.editYear
            }.imeOptions = EditorInfo.IME_ACTION_DONE
        }

        if (readonly) {
            // 項目クリック不可
        } else {
            // Tapping the label area passes focus into the row's boxes.
            binding.floatingLabelLayout.setOnClickListener { binding.editContainer.requestFocus() }
        }

        // The boxes stay invisible while empty, so that the expanded label shows instead. They
        // become visible on focus.
        binding.editContainer.alpha = if (field.hasAnyValue()) 1.0f else 0.0f

        val editContainer = binding.editContainer
        val onGlobalFocusChangeListener = object : ViewTreeObserver.OnGlobalFocusChangeListener {
            override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
                // A rebind replaces the listener stored in the tag. Any older listener that still
                // fires finds it is no longer the tagged one and unregisters itself.
                if (editContainer.getTag(R.id.form2DateEditContainerOnGlobalFocusChangeListener) != this) {
                    editContainer.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
                    return
                }

                // This is true when one of this row's boxes gained focus. Checking oldFocus tells
                // apart entering the row from outside and moving between its own boxes.
                if (newFocus?.parent == editContainer) {
                    if (oldFocus?.parent != editContainer) {
                        binding.floatingLabelLayout.isSelected = true
                        binding.editContainer.alpha = 1f
                        // 入力項目をタップした場合
                        keyboardAccessoryBinding?.let {
                            // The toolbar appears only when the field has at least two parts to
                            // switch between.
                            if (field.inputType.size >= 2) {
                                viewModel.showKeyboardAccessoryView(it.root)
                            } else {
                                viewModel.hideKeyboardAccessoryView(it.root)
                            }
                        }

                        if (!field.hasAnyValue()) {
                            // 表示されている最初の入力欄にフォーカスを移す
                            val firstEditText = editContainer.children.firstOrNull { child ->
                                child is EditText && child.visibility == View.VISIBLE
                            } as? EditText
                            if (newFocus != firstEditText) {
                                // Focus is redirected with post so that it runs after the current
                                // focus change has finished dispatching.
                                firstEditText?.post { firstEditText.requestFocus() }
                            }
                        }
                    }
                    // キーボードアクセサリのボタン操作の対象とするbinding
                    this@InputDateComponentItem.focusedBinding = binding
                    // キーボードアクセサリのボタンの表示制御
                    keyboardAccessoryBinding?.btnSelectYear?.apply {
                        visibility = if (field.inputType.contains(InputDateComponentInfo.InputType.Year)) View.VISIBLE else View.GONE
                        isSelected = newFocus == binding.editYear
                    }
                    keyboardAccessoryBinding?.btnSelectMonth?.apply {
                        visibility = if (field.inputType.contains(InputDateComponentInfo.InputType.Month)) View.VISIBLE else View.GONE
                        isSelected = newFocus == binding.editMonth
                    }
                    keyboardAccessoryBinding?.btnSelectDay?.apply {
                        visibility = if (field.inputType.contains(InputDateComponentInfo.InputType.Day)) View.VISIBLE else View.GONE
                        isSelected = newFocus == binding.editDay
                    }
                } else if (binding.floatingLabelLayout.isSelected) {
                    // Another row may already have taken focusedBinding. In that case, its toolbar
                    // state is left alone.
                    if (focusedBinding == binding) {
                        focusedBinding = null
                        keyboardAccessoryBinding?.let { viewModel.hideKeyboardAccessoryView(it.root) }
                    }
                    binding.floatingLabelLayout.isSelected = false
                    binding.editContainer.alpha = if (!field.hasAnyValue()) 0.0f else 1.0f
                    viewModel.onComponentLostFocus(field)
                }
            }
        }
        editContainer.viewTreeObserver.addOnGlobalFocusChangeListener(onGlobalFocusChangeListener)
        // The tag marks this listener as the current one for the check at the top of
        // onGlobalFocusChanged.
        editContainer.setTag(R.id.form2DateEditContainerOnGlobalFocusChangeListener, onGlobalFocusChangeListener)

        // エラー表示に渡す
        val liveData = viewModel.errorMessageForComponent(field)
        liveData.observe(
            lifecycleOwner,
            ErrorMessageObserver(binding, appearance, context),
        )
        // The LiveData is stored on the row's root so that unbind can remove its observers.
        binding.root.setTag(R.id.form2ErrorMessagesLiveData, liveData)
    }

    /**
     * Sets up one date box. digit is the box's full length, which triggers moving focus to
     * nextEditText. maximumValue is the largest accepted number, and with null no limit applies.
     */
    private fun EditText.setupDateEditText(
        binding: ItemForm2InputDateComponentBinding,
        field: InputDateComponentInfo.Field,
        digit: Int,
        nextEditText: EditText? = null,
        maximumValue: Int? = null,
    ) {
        // 前のイベントリスナを破棄
        (getTag(R.id.form2DateEditTextWatcher) as? TextWatcher)?.let {
            // Dropping the watcher from an earlier bind keeps watchers from stacking on a reused
            // EditText.
            removeTextChangedListener(it)
        }

        var previousString = ""
        var revertFlag = false
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // The text before each change is kept so that a rejected edit can be restored.
                previousString = s.toString()
                revertFlag = false
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                maximumValue?.let { maximum ->
                    try {
                        // Empty or non-numeric text throws here and is ignored, so it is never
                        // flagged.
                        val value = s.toString().toInt()
                        if (value > maximum) {
                            revertFlag = true
                        }
                    } catch (_: NumberFormatException) {
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                s?.also {
                    if (revertFlag) {
                        // Restoring the old text calls setText, which runs this watcher again for
                        // the restored text.
                        this@setupDateEditText.setText(previousString)
                    } else {
                        viewModel.onComponentValueChanged(field, Unit)
                    }

                    nextEditText?.also { next ->
                        if (hasFocus()) {
                            // For the month box (maximum 12, two digits), typing "3" gives "13" >
                            // 12. Since no valid second digit exists, focus moves on at once.
                            // Typing "1" gives "11", so the box waits for a second digit.
                            if (!revertFlag && s.length < digit) {
                                // 文字数が満たない場合
                                if (maximumValue != null &&
                                    s.isNotEmpty() &&
                                    ("1$s").toInt() > maximumValue
                                ) {
                                    next.requestFocus()
                                }
                            } else {
                                // 文字数が達している場合、または値を戻した場合
                                next.requestFocus()
                            }
                        }
                    }
                }
                // 値が入っている場合、フォーカスが外れてもラベル表示を上で固定する
                binding.floatingLabelLayout.isLockCollapsed = field.hasAnyValue()
            }
        }.also { watcher ->
            addTextChangedListener(watcher)
            setTag(R.id.form2DateEditTextWatcher, watcher)
        }

        // Centring needs the box's width, which is known only after layout.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            Rect().also {
                // Viewが描画済みの場合
                @Suppress("MagicNumber")
                paint.getTextBounds("8".repeat(digit), 0, digit, it)
                // The left padding is half the width left over after the widest digit string. For
                // example, a width of 200 and a text width of 80 give a left padding of 60.
                setPadding((width - it.width()) / 2, paddingTop, paddingRight, paddingBottom)
            }
        } else {
            // The listener removes itself on its first call, so the padding is set only once per
            // setup.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v?.removeOnLayoutChangeListener(this)
                    Rect().also {
                        // Viewが未描画の場合
                        paint.getTextBounds("8".repeat(digit), 0, digit, it)
                        setPadding((width - it.width()) / 2, paddingTop, paddingRight, paddingBottom)
                    }
                }
            })
        }
    }

    /**
     * Focuses the first shown box, checked year, then month, then day, of the first field only.
     * Nothing happens when there are no fields or no bound view.
     */
    override fun requestFocus() {
        when {
            componentInfo.fields.getOrNull(0)?.inputType?.contains(InputDateComponentInfo.InputType.Year) == true -> {
                currentBinding?.editYear?.requestFocus()
            }
            componentInfo.fields.getOrNull(0)?.inputType?.contains(InputDateComponentInfo.InputType.Month) == true -> {
                currentBinding?.editMonth?.requestFocus()
            }
            componentInfo.fields.getOrNull(0)?.inputType?.contains(InputDateComponentInfo.InputType.Day) == true  -> {
                currentBinding?.editDay?.requestFocus()
            }
        }
    }
}
