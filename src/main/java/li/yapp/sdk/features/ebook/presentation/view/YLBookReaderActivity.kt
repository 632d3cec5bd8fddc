/*
 * Hosts the book reader in Compose. It parses the launching intent's "entry" JSON into a
 * YLBookData, holding the book id and the PDF or image type. The assisted factory passes that data
 * into BookReaderViewModel when the view model is first requested. The screen is wrapped so
 * composables can read the app's design settings, which start from the default until the use case
 * emits.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.ebook.domain.entity.BookContentType
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreen
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel
import li.yapp.sdk.model.gson.YLEntry
import javax.inject.Inject

/**
 * The book reader. It opens the entry given as JSON under "entry": its link is the book's preview
 * feed, `book/{bookId}/preview`, typed `application/pdf` for a PDF book, else an image book.
 */
@AndroidEntryPoint
class YLBookReaderActivity : Hilt_YLBookReaderActivity() {

    @Inject
    internal lateinit var assistedFactory: BookReaderViewModel.ViewModelAssistedFactory

    @Inject
    lateinit var designSettingsUseCase: GetApplicationDesignSettingsUseCase

    private val bookData: YLBookData by lazy {
        // Without the extra, "{}" is parsed instead. The entry must still carry at least one link,
        // because the next line takes the first one.
        val entry = YLGsonUtil.gson().fromJson(intent.getStringExtra("entry") ?: "{}", YLEntry::class.java)
        val link = entry.link.first()
        val segments = Uri.parse(link.href).pathSegments
        // The id is the path segment that follows "book", so /book/42/preview gives 42. The last
        // segment is used only when nothing follows "book".
        YLBookData(
            id = segments.getOrNull(segments.indexOf("book") + 1) ?: segments.last(),
            contentType = if (link.type == "application/pdf") BookContentType.PDF else BookContentType.IMAGE,
        )
    }

    /**
     * The view model is created lazily on first access, inside setContent. By then super.onCreate
     * has injected the factory.
     */
    internal val viewModel: BookReaderViewModel by viewModels {
        BookReaderViewModel.provideFactory(this, assistedFactory, bookData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Starting from the default settings lets the first frame draw before the use case
            // emits.
            val settings by designSettingsUseCase.observe().collectAsState(ApplicationDesignSettings.default)
            CompositionLocalProvider(LocalApplicationDesignSettings provides settings) {
                // The screen's close callback finishes the activity.
                BookReaderScreen(viewModel) { finish() }
            }
        }
    }
}
