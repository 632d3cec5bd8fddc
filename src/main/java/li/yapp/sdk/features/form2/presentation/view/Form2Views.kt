/*
 * Helpers shared by the form's screens. One finds the form's view model by walking up the parent
 * fragments, and the others build padded vertical columns of text and buttons in code. The walk
 * uses first(), so it throws when no ancestor is a Form2Fragment.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/** The view model of the form that this screen is part of. */
internal val Fragment.formViewModel: Form2ViewModel
    get() = generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<Form2Fragment>().first().viewModel

/** A vertical column with padding, the frame of the form's screens. */
internal fun formColumn(context: Context) = LinearLayout(context).apply {
    orientation = LinearLayout.VERTICAL
    // Converts 16 density-independent units to whole pixels, truncating. At density 2.0 every side
    // gets 32 px, and at 1.5 it gets 24 px.
    val padding = (16 * resources.displayMetrics.density).toInt()
    setPadding(padding, padding, padding, padding)
}

/**
 * Appends a TextView to the end of the column and returns it. TextView.textSize takes sp, so the
 * default is 16 sp.
 */
internal fun LinearLayout.addText(text: String, size: Float = 16f) =
    TextView(context).also { it.text = text; it.textSize = size; addView(it) }

/**
 * textRes is a string resource id, not text. The button is appended last and returned.
 */
internal fun LinearLayout.addButton(textRes: Int, onClick: () -> Unit) =
    Button(context).also { it.setText(textRes); it.setOnClickListener { onClick() }; addView(it) }
