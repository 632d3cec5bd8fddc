/*
 * Drives a book reader screen. loadData collects the use case's loading flow on the IO dispatcher,
 * pushes progress into one State flow, and ends in Loaded or Error. Loaded carries the pages, the
 * saved reading position, the first page's aspect ratio and a thumbnail column count.
 * updateScreenSettings stores orientation and width in fields, so thumbnails are built at once or
 * when loading ends. Saving the position, switching the screen type and downloading for local use
 * act only in Loaded, and the download reports through its own state flow, which callers reset.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.presentation.extension.FragmentErrorViewErrorType
import li.yapp.sdk.core.presentation.util.DataLoadingState
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.PdfPages
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase
import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData

/**
 * 書籍リーダー画面のViewModel
 */
internal class BookReaderViewModel @AssistedInject constructor(
    private val application: Application,
    private val useCase: BookReaderUseCase,
    @Assisted private val bookData: YLBookData
) : ViewModel() {

    /**
     * The application and the use case come from injection, while the book data is passed by the
     * caller through create.
     */
    @AssistedFactory
    interface ViewModelAssistedFactory {
        fun create(bookData: YLBookData): BookReaderViewModel
    }

    companion object {
        const val TAG = "BookReaderViewModel"
        /**
         * Passed as the width of the list-mode PdfPages that loadData builds for PDF books.
         */
        private const val LIST_WIDTH = 50
        /**
         * Used both as width and height when rendering the first PDF page to measure its ratio,
         * and as the width of the thumbnail PdfPages.
         */
        private const val GRID_WIDTH = 100

        /**
         * 書籍リーダー画面のViewModelをアシストインジェクションで展開する
         */
        fun provideFactory(
            owner: SavedStateRegistryOwner,
            assistedFactory: ViewModelAssistedFactory,
            bookData: YLBookData
        ): ViewModelProvider.Factory {
            // Each request builds the view model through the assisted factory with the captured
            // book data. The key, the class and the saved-state handle are not used.
            return object : AbstractSavedStateViewModelFactory(owner, null) {
                /**
                 * The cast is unchecked because the factory always returns BookReaderViewModel,
                 * whatever class is asked for.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    return assistedFactory.create(bookData) as T
                }
            }
        }
    }

    /**
     * The state starts as Prepared, moves to Loading with a progress value, and ends in Loaded or
     * Error. Loaded is later replaced by copies when the screen type or the grid count changes.
     */
    sealed class State {
        data class Loading(val progress: Int) : State()

        data class Loaded(
            val pageData: BookPagesData,
            val lastSavedPosition: Int,
            val firstImageAspectRatio: Float,
            val listGridCount: Int,
            val screenType: BookReaderScreenType
        ) : State()

        data class Error(val error: FragmentErrorViewErrorType) : State()
        data object Prepared : State()
    }

    /*
     * private parameters
     */

    private val stateFlow: MutableStateFlow<State> = MutableStateFlow(State.Prepared)
    private val progressFlow = MutableSharedFlow<Int>()
    /**
     * Tracks only downloadFileToLocal. It starts as Initial and goes back to Initial only through
     * resetDownloadState.
     */
    private val mutableDownloadState = MutableStateFlow<DataLoadingState<Unit>>(DataLoadingState.Initial)

    /**
     * Picks how many thumbnails fit in a row from the orientation and whether the first page is
     * wider than tall. A ratio of exactly 1 counts as not wider.
     */
    private fun listGridCount(isLandscape: Boolean, firstImageAspectRatio: Float): Int {
        return if (isLandscape) {
            // Pages with a ratio of 1 or less (square or portrait) fit more per row. A 600x800
            // page (ratio 0.75) gets 6 in landscape or 4 in portrait. A 1600x900 page (about
            // 1.78) gets 4 or 2.
            if (firstImageAspectRatio <= 1f) 6
            else 4
        } else {
            if (firstImageAspectRatio <= 1f) 4
            else 2
        }
    }

    private fun precalculateImageRatio(data: BookImageListPagesData.PageData): Float {
        // A zero height would make the division give infinity or NaN, so it is rejected. The
        // exception reaches loadData's catch, which only logs it, so the state stays at its last
        // Loading value.
        if (data.height == 0) {
            throw IllegalArgumentException("precalculateImageRatio: height is 0")
        }
        return data.width.toFloat() / data.height.toFloat()
    }

    private fun precalculatePdfRatio(data: Bitmap): Float {
        // The same rule applies to a rendered PDF page. The ratio is width over height, so a
        // 70x100 bitmap gives 0.7.
        if (data.height == 0) {
            throw IllegalArgumentException("precalculatePdfRatio: height is 0")
        }
        return data.width.toFloat() / data.height.toFloat()
    }

    /**
     * サムネイルのバインディングデータ
     */
    private val thumbnailData = MutableStateFlow<ThumbnailViewData?>(null)

    /*
     * public parameters
     */

    val state: StateFlow<State> get() = stateFlow
    val progress: SharedFlow<Int> get() = progressFlow
    val downloadState: StateFlow<DataLoadingState<Unit>> = mutableDownloadState

    /**
     * サムネイルのバインディングデータ、composeで描画時に参照される
     */
    val thumbnailViewData: StateFlow<ThumbnailViewData?> get() = thumbnailData

    /**
     * Set when a PDF book finishes loading and left null for image books. Only this class can
     * assign it.
     */
    var listPdfPages: PdfPages? = null
        private set
    /**
     * Both hold the values from the latest updateScreenSettings call, so loadData can build
     * thumbnails if the settings arrived first. They are null until then.
     */
    private var isLandscape: Boolean? = null
    private var screenWidth: Int? = null

    /**
     * An 80 dp size converted to pixels once, at construction, and passed as the normal thumbnail
     * height.
     */
    private val thumbnailWidthPx =
        Dp(80f).toPixel(application.resources)
    /**
     * A 4 dp gap converted to pixels and passed as the padding between thumbnail contents.
     */
    private val thumbnailSpacingPx =
        Dp(4f).toPixel(application.resources)

    /*
     * private functions
     */
    private suspend fun updateThumbnail(loaded: State.Loaded, isLandscape: Boolean, screenWidth: Int) {
        val pageData = loaded.pageData
        // Any failure while building thumbnail data is logged and swallowed. The thumbnail flow
        // keeps its previous value and the Loaded state is not touched.
        try {
            // The PDF path renders its last page through a suspend call, while the image path
            // reads the stored page sizes.
            when (pageData) {
                is BookPdfPagesData -> updatePdfThumbnail(
                    loaded.firstImageAspectRatio,
                    pageData,
                    screenWidth,
                    isLandscape
                )

                is BookImageListPagesData -> publishImageThumbnail(
                    pageData,
                    screenWidth,
                    isLandscape
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            e.printStackTrace()
        }
    }

    private fun publishImageThumbnail(
        data: BookImageListPagesData,
        screenWidth: Int,
        isLandscape: Boolean
    ) {
        // Ratios come from the stored width and height of the first and last pages. An empty page
        // list makes first() throw, and updateThumbnail catches that.
        val thumbnailViewData = ThumbnailViewData(
            parentWidthPx = screenWidth,
            thumbnailNormalHeightPx = thumbnailWidthPx,
            firstContentRatio = (data.pageData.first().width.toFloat() / data.pageData.first().height.toFloat()),
            lastContentRatio = (data.pageData.last().width.toFloat() / data.pageData.last().height.toFloat()),
            contentsPaddingPx = thumbnailSpacingPx,
            landscape = isLandscape,
            pdfPages = null
        )
        this.thumbnailData.value = thumbnailViewData
    }

    private suspend fun updatePdfThumbnail(
        startAspectRatio: Float, // TODO startとendは同一では？
        pdfPageData: BookPdfPagesData,
        screenWidth: Int,
        isLandscape: Boolean
    ) {
        // Index pageCount minus 1 is the last page, so pages count from zero, and loadData
        // rendered the first page with index 0. The bitmap is rendered only to read its
        // proportions.
        val endBitmap = pdfPageData.getPageBitmap(pdfPageData.pageCount - 1, 100, 100)
        val endAspectRatio = endBitmap.width.toFloat() / endBitmap.height.toFloat()

        val thumbnailViewData = ThumbnailViewData(
            parentWidthPx = screenWidth,
            thumbnailNormalHeightPx = thumbnailWidthPx,
            firstContentRatio = startAspectRatio,
            lastContentRatio = endAspectRatio,
            contentsPaddingPx = thumbnailSpacingPx,
            landscape = isLandscape,
            pdfPages = PdfPages(
                pageCount = pdfPageData.pageCount,
                getPageBitmap = pdfPageData::getPageBitmap,
                pageData = pdfPageData.pageData,
                width = GRID_WIDTH // TODO why 100?
            )
        )
        this.thumbnailData.value = thumbnailViewData
    }

    /*
     * public functions
     */

    /**
     * 書籍のデータを読み込む
     * [BookReaderUseCase] から Flow を受け取り、
     * 書籍のダウンロード中に [stateFlow] を Loading でエミッションする。
     * 書籍のデータの取得に失敗した場合には [stateFlow] を Error でエミッションする。
     * 取得した書籍のデータは Loaded に保持し、[stateFlow] をエミッションする。
     */
    fun loadData() {
        // ダウンロードの開始（Loadingの表示）
        stateFlow.value = State.Loading(0)
        // The work runs on the IO dispatcher. MutableStateFlow accepts value writes from any
        // thread, so collectors still see each update.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // onEach forwards the progress of each Loading status. first stops collecting at
                // the first Loaded or Error status and cancels the upstream flow. If the flow ends
                // without either one, first throws, and the catch below logs it.
                useCase.requestBookPages(bookData).onEach { status ->
                    // ダウンロード中はダウンロードの進捗を stateFlow にエミッションする
                    if (status is BookDataLoadingState.Loading) {
                        stateFlow.value = State.Loading(status.progress)
                    }
                }.first { // ダウンロード完了か失敗の状態を受け取る
                    it is BookDataLoadingState.Loaded || it is BookDataLoadingState.Error
                }.also { status ->
                    // ダウンロード完了の場合
                    if (status is BookDataLoadingState.Loaded) {
                        val pagesData = status.data
                        if (pagesData is BookPdfPagesData) {
                            // This is assigned before Loaded is published, so a reader that sees
                            // Loaded for a PDF book finds listPdfPages already set.
                            listPdfPages = PdfPages(
                                pageCount = pagesData.pageCount,
                                getPageBitmap = pagesData::getPageBitmap,
                                pageData = pagesData.pageData,
                                width = LIST_WIDTH
                            )
                        }
                        // The saved reading position is read through the use case before
                        // publishing, so every Loaded state carries one.
                        val savedPosition = useCase.getInitialPosition(pagesData)
                        // A PDF's first page is rendered to a bitmap to measure it, while an image
                        // list uses the stored size of its first page.
                        val firstImageAspectRatio = when (pagesData) {
                            is BookPdfPagesData -> precalculatePdfRatio(
                                pagesData.getPageBitmap(
                                    0,
                                    GRID_WIDTH,
                                    GRID_WIDTH
                                )
                            )

                            is BookImageListPagesData -> precalculateImageRatio(pagesData.pageData.first())
                        }
                        // If updateScreenSettings has not been called yet, isLandscape is null
                        // and the portrait count is used. A later call recomputes the count from the
                        // stored ratio.
                        val listGridCount = listGridCount(isLandscape ?: false, firstImageAspectRatio)
                        // Each load starts on the READER screen. updateScreen changes it later
                        // through a copy.
                        val loadedState = State.Loaded(
                            pageData = pagesData,
                            lastSavedPosition = savedPosition,
                            firstImageAspectRatio = firstImageAspectRatio,
                            listGridCount = listGridCount,
                            screenType = BookReaderScreenType.READER // TODO ここにハードコードする必要はない
                        )
                        stateFlow.value = loadedState
                        // The orientation and screen width may arrive before loading finishes,
                        // so they are kept in fields and applied here once the Loaded state
                        // exists. If neither has been set yet, no thumbnail is published.
                        val landscape = isLandscape
                        val width = screenWidth
                        if (landscape != null && width != null) {
                            updateThumbnail(loadedState, landscape, width)
                        }
                        // view tracking
                        AnalyticsManager.sendScreenTrackingForBookReader(
                            application,
                            title = pagesData.title,
                            contentId = pagesData.id
                        )
                    }
                    // ダウンロード失敗の場合
                    else if (status is BookDataLoadingState.Error) {
                        Log.e(TAG, status.message, status.throwable)
                        // An IOException counts as a network error. Any other failure counts as a
                        // server error when the device is online and as a network error when it is
                        // offline.
                        val errorType =
                            if (status.throwable is IOException) FragmentErrorViewErrorType.NetworkError
                            else if (YLNetworkUtil.isOnline(application.applicationContext)) FragmentErrorViewErrorType.ServerError
                            else FragmentErrorViewErrorType.NetworkError
                        stateFlow.value = State.Error(errorType)
                    }
                }
            } catch (e: Exception) {
                // Failures from the flow, the ratio checks or a flow that ends early are only
                // logged here. No Error state is published for them.
                Log.e(TAG, e.message, e)
            }
        }
    }

    fun downloadFileToLocal() {
        viewModelScope.launch {
            // Nothing happens until a book is loaded. The page data is read once, so later state
            // changes do not affect a download already running.
            val pageData = (stateFlow.value as? State.Loaded)?.pageData
                ?: return@launch
            try {
                // viewModelScope runs on the main dispatcher unless told otherwise. Any suspension
                // therefore comes from the use case flow itself.
                mutableDownloadState.emit(DataLoadingState.Loading())
                // 書籍のダウンロード
                useCase.downloadBook(pageData).first { // ダウンロード完了か失敗の状態を受け取る
                    it is BookDataLoadingState.Loaded || it is BookDataLoadingState.Error
                }.also { status ->
                    // ダウンロード完了の場合
                    if (status is BookDataLoadingState.Loaded) {
                        mutableDownloadState.emit(
                            DataLoadingState.Loaded(data = Unit)
                        )
                    }
                    // ダウンロード失敗の場合
                    else if (status is BookDataLoadingState.Error) {
                        // Rethrowing sends the failure to the same catch as other exceptions, so
                        // every failure ends as DataLoadingState.Error holding the exception.
                        throw status.throwable
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, e.message, e)
                mutableDownloadState.value = DataLoadingState.Error(e)
            }
        }
    }

    /**
     * This is the only way out of the Loaded or Error download states. Until it is called, a new
     * collector sees the last result again.
     */
    fun resetDownloadState() {
        mutableDownloadState.value = DataLoadingState.Initial
    }

    /**
     * The call does nothing before loading finishes. Otherwise it suspends while the use case
     * stores the position for the loaded book.
     */
    suspend fun savePosition(position: Int) {
        val pageData = (stateFlow.value as? State.Loaded)?.pageData
            ?: return
        useCase.savePosition(pageData, position)
    }

    /**
     * The call is ignored unless the state is Loaded, and only the screen type changes in the
     * copy.
     */
    fun updateScreen(screenType: BookReaderScreenType) {
        val loadedState = state.value as? State.Loaded ?: return
        stateFlow.value = loadedState.copy(screenType = screenType)
    }

    fun updateScreenSettings(isLandscape: Boolean, screenWidth: Int) {
        // The fields are stored even before loading ends, and loadData reads them after publishing
        // Loaded.
        this.isLandscape = isLandscape
        this.screenWidth = screenWidth
        val loaded = state.value as? State.Loaded ?: return
        // The thumbnail is rebuilt in a coroutine because the PDF path suspends to render a
        // bitmap. The grid count below is updated at once and does not wait for it.
        viewModelScope.launch {
            updateThumbnail(loaded, isLandscape, screenWidth)
        }
        val listGridCount = listGridCount(isLandscape, loaded.firstImageAspectRatio)
        // A first page with ratio 0.75 moving from portrait to landscape changes the count from 4
        // to 6, and every other field of the Loaded state stays the same.
        stateFlow.value = loaded.copy(listGridCount = listGridCount)
    }

    /** The reader is gone: a PDF book's file is closed. */
    override fun onCleared() {
        ((stateFlow.value as? State.Loaded)?.pageData as? BookPdfPagesData)?.pageData?.close()
    }
}
