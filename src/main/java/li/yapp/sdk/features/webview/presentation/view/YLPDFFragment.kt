/*
 * Renders every page of a local PDF into bitmaps stacked in a vertical layout, all at once when
 * the view is created. Each page is scaled to the screen width, and the file may be removed when
 * the fragment finally goes.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import java.io.File
import li.yapp.sdk.R

/**
 * Shows a downloaded PDF file (argument "path"), one page under the other. With
 * "deleteOnDestroy" the file is deleted when the screen goes.
 */
class YLPDFFragment : Fragment() {

    companion object {
        private const val TAG = "YLPDFFragment"
    }

    /** The PDF file shown. */
    val file: File? get() = arguments?.getString("path")?.let(::File)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pdf, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pages = view.findViewById<LinearLayout>(R.id.pdf_pages)
        // No path argument leaves the page list empty.
        val file = file ?: return
        try {
            // Closing the renderer also closes the descriptor it owns; PdfRenderer keeps one page
            // open at a time, so each page is closed before the next one opens.
            PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
                val width = resources.displayMetrics.widthPixels
                for (index in 0 until renderer.pageCount) {
                    renderer.openPage(index).use { page ->
                        val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                        // A new bitmap is transparent, so a page with no painted background would
                        // otherwise show through.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        pages.addView(ImageView(requireContext()).apply {
                            adjustViewBounds = true
                            setImageBitmap(bitmap)
                        })
                    }
                }
            }
        } catch (e: Exception) {
            // A bad or unreadable file keeps any pages already added and is only logged.
            Log.w(TAG, "could not render ${file.name}", e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change recreates the fragment with the same arguments, so the file is
        // kept for the new instance.
        if (arguments?.getBoolean("deleteOnDestroy") == true && activity?.isChangingConfigurations != true) file?.delete()
    }
}
