/*
 * Shows the license text in a selectable, scrollable TextView built in code, with no layout
 * resource.
 */
package li.yapp.sdk.features.legal.presentation

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import li.yapp.sdk.R

/**
 * The licenses of the open source software in the app, from the text resource `licenses`.
 */
class YLLicenseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.license)
        // 16 dp in pixels, truncated by toInt; at a density of 3.0 this gives 48 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val text = TextView(this).apply {
            setPadding(padding, padding, padding, padding)
            setTextIsSelectable(true)
            // The whole raw resource is read into memory at once, and use closes the reader even
            // if reading fails.
            text = resources.openRawResource(R.raw.licenses).bufferedReader().use { it.readText() }
        }
        setContentView(ScrollView(this).apply { addView(text) })
    }
}
