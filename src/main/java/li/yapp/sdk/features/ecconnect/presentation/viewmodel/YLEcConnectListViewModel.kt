/*
 * Backs a paged product list screen. It loads the list appearance, the first product page and the
 * favorite ids in parallel, then merges favorite flags into the cells and appends later pages on
 * request. Results reach the view through LiveData and a StateFlow, while navigation, snackbars
 * and the refresh state go out through Callback. reloadData fetches query parameter info once,
 * seeds default toggles and sort into the current SearchParam, then calls loadProductList. Work
 * runs in a lazily created scope that onCleared cancels, and the last resumed instance is kept so
 * the companion can push new search parameters into it.
 */
package li.yapp.sdk.features.ecconnect.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import li.yapp.sdk.features.ecconnect.domain.entity.SearchInfo
import li.yapp.sdk.features.ecconnect.domain.entity.SearchParam
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.Appearance
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.DetailViewAppearance
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.ListAppearance
import li.yapp.sdk.features.ecconnect.domain.entity.components.FreeWordSearchInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.ecconnect.domain.usecase.GetEcConnectAppearanceUseCase
import li.yapp.sdk.features.ecconnect.domain.usecase.YLEcConnectListUseCase
import li.yapp.sdk.features.ecconnect.presentation.model.YLEcConnectCell
import li.yapp.sdk.features.ecconnect.presentation.model.YLEcConnectListData
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase

internal class YLEcConnectListViewModel @AssistedInject constructor(
    @Assisted tabBarEntryUri: Uri,
    @Assisted private val contentName: String,
    @Assisted private val callback: Callback,
    private val listUseCase: YLEcConnectListUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    private val getAppearanceUseCase: GetEcConnectAppearanceUseCase
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * loadProductList and the failure path of addProductList switch to Dispatchers.Main before
     * calling these methods.
     */
    interface Callback {
        fun sendScreen(title: String, screenNameId: String)
        fun openEcConnectDetail(productId: String, detailViewAppearance: DetailViewAppearance)
        fun openEcConnectLiteDetail(url: String)
        fun openCartWeb(url: String)
        fun showErrorSnackbar()
        fun closeRefreshIcon()
        fun controlViewEnable(enable: Boolean)
        fun scrollToTop(smoothScroll: Boolean)
        fun showFavoriteErrorSnackbar()
        fun openEcConnectFilter(searchInfo: SearchInfo)
        fun openEcConnectSearch(freeWordSearchInfo: FreeWordSearchInfo, selectedPosition: Int)
    }

    @AssistedFactory
    interface Factory {
        fun create(tabBarEntryUri: Uri, contentName: String, callback: Callback): YLEcConnectListViewModel
    }

    companion object {
        /**
         * Set in onResume. It is null before any resume, and the referent may be cleared, so
         * updateSearchParam can reach no instance.
         */
        private var lastInstance: SoftReference<YLEcConnectListViewModel>? = null

        /**
         * Returns copies whose isFavorite is recomputed from the set alone. For example, ids {"a"}
         * and cells with favoriteId a and b give a=true and b=false, whatever the flags were
         * before.
         */
        private fun mergeFavoriteToProductListCells(
            list: List<YLEcConnectCell>,
            favoriteIds: Set<String>
        ): List<YLEcConnectCell> = list.map { it.copy(isFavorite = favoriteIds.contains(it.favoriteId)) }

        /**
         * Ignores modelClass and always builds this view model, so the unchecked cast holds only
         * when it is requested for this class.
         */
        fun provideFactory(
            assistedFactory: Factory,
            tabBarEntryUri: Uri,
            contentName: String,
            callback: Callback
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(tabBarEntryUri, contentName, callback) as T
        }

        /**
         * Only replaces the value. Unlike the instance updateSearchParam, it starts no reload.
         */
        fun updateSearchParam(newSearchParam: SearchParam) {
            lastInstance?.get()?.nowSearchParam?.value = newSearchParam
        }
    }

    /** フィルタ・ソート・フリーワード機能の有無情報 */
    private val _appearance = MutableStateFlow<ListAppearance?>(null)

    /**
     * Stays null until a loadProductList succeeds, then holds the fetched appearance's listView.
     */
    val appearance: Flow<ListAppearance?> = _appearance.asStateFlow()

    /** カテゴリに紐づく商品情報 */
    private val _productListData = MutableLiveData<YLEcConnectListData>()
    /**
     * Carries the header data only; loadProductList stores it with an empty itemList, and the
     * cells live in productListCells.
     */
    val productListData: LiveData<YLEcConnectListData> get() = _productListData

    /** TODO productListDataに保持しているtotalCountTextと何が違うのか要調査 */
    val totalCountView = MutableLiveData<String>()

    /** カテゴリに紐づく商品一覧情報 */
    private val _productListCells = MutableLiveData<List<YLEcConnectCell>>()
    /**
     * Replaced by loadProductList and appended to by addProductList.
     */
    val productListCells: LiveData<List<YLEcConnectCell>> get() = _productListCells

    //region dataBinding
    val refreshListener: SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener { reloadData() }
    //endregion


    private val contentBaseUrl: String = tabBarEntryUri.buildUpon().path("").query("").build().toString()

    /**
     * This is the fifth path segment. A path /a/b/c/d/e gives "e", and a path with fewer segments
     * throws at construction.
     */
    private val tabBarId: String = tabBarEntryUri.pathSegments[4]

    /**
     * Parsed from the entry URI. reloadData later mutates toggles and sort on this same object in
     * place.
     */
    private val nowSearchParam: MutableStateFlow<SearchParam> = MutableStateFlow(SearchParam.getSearchParamFromUri(tabBarEntryUri))
    /**
     * Replaced when loadProductList fetches ids, even if the other requests fail. onChangeFavorite
     * edits it afterwards.
     */
    private var favoriteIds: MutableSet<String> = mutableSetOf()
    /**
     * Empty until the first successful load; onClickCart passes whatever value is current.
     */
    private var cartUrl: String = ""

    /**
     * Page number of the last requested page, starting at 1.
     */
    private var page: Long = 1L
    /**
     * Created on demand by getScope and set to null in onCleared.
     */
    private var coroutineScope: CoroutineScope? = null

    /**
     * Cached after the first successful load, so later loads skip the appearance request.
     */
    private var ecConnectAppearance: Appearance? = null
    /**
     * Cached by reloadData. onClickFilter does nothing while it is null.
     */
    private var queryParamInfo: QueryParamInfo? = null
    /**
     * Each read builds a new LiveData from the flow, and a null freeWord becomes "".
     */
    val freeWord: LiveData<String>
        get() = nowSearchParam.map { it.freeWord ?: "" }.asLiveData()

    //2重読み込み防止のためのフラグ
    private var isLoading = false

    //商品をタップした時の振り分け
    private val cellCallback = object : YLEcConnectCell.Callback {
        //通常のWebViewで遷移
        override fun openEcConnectDetail(productId: String) {
            // Taps are dropped while the appearance is not loaded or has no detailView.
            ecConnectAppearance?.detailView?.let { callback.openEcConnectDetail(productId, it) }
        }

        //簡易ブラウザを出して遷移
        override fun openEcConnectLiteDetail(url: String) {
            callback.openEcConnectLiteDetail(url)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Each resume replaces the reference, so the companion targets the latest resumed
        // instance.
        lastInstance = SoftReference(this)
    }

    /**
     * Requests the next page and appends it to the cells.
     */
    fun addProductList() {
        //読み込み中の場合、代わりの処理をしない
        if (isLoading) return

        isLoading = true
        // Incremented before the request and decremented on failure. From page 1 it requests
        // page=2 and falls back to 1 on error.
        page++
        getScope().launch(Dispatchers.Default) {
            // An empty getStringParam result is filtered out, leaving just "page=2" instead of a
            // leading "&".
            val searchParam = listOf(nowSearchParam.value.getStringParam(), "page=$page")
                .filter { it.isNotEmpty() }
                .joinToString("&")

            //検索した結果をProductListCellsに保持
            listUseCase.addSearchGoodsList(contentBaseUrl, tabBarId, searchParam, cellCallback)
                .onSuccess {
                    // The new page follows the cells already shown. Only this page gets favorite
                    // flags merged in here; existing cells keep the flags they already had.
                    _productListCells.postValue((productListCells.value ?: listOf()) + mergeFavoriteToProductListCells(it, favoriteIds))
                    isLoading = false
                }
                .onFailure {
                    page--
                    isLoading = false
                    // The coroutine runs on Default, so the snackbar is shown on Main.
                    withContext(Dispatchers.Main) { callback.showErrorSnackbar() }
                }
        }
    }

    /** FIXME: CoroutineScope依存を消す */
    fun getScope() = coroutineScope
        ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { coroutineScope = it }

    fun changeFavoriteStatus(favoriteId: String, isFavorite: Boolean, onFailed: () -> Unit) {
        // No dispatcher is given, so this runs on the scope's Main.immediate, which
        // onChangeFavorite needs because it sets LiveData values directly.
        getScope().launch {
            favoriteUseCase.setFavorite(favoriteId, isFavorite)
                .onSuccess {
                    onChangeFavorite(favoriteId, isFavorite)
                }
                .onFailure {
                    // onFailed runs before the snackbar is shown.
                    onFailed()
                    callback.showFavoriteErrorSnackbar()
                }
        }
    }

    /**
     * Unlike addProductList, this ignores isLoading and always restarts from page 1.
     */
    fun loadProductList() {
        //読み込み中に再度読み込み指示があった場合、代わりの処理をしない
        isLoading = true

        page = 1L

        //コルーチン開始
        getScope().launch(Dispatchers.Default) {
            val pageNum = 1
            val searchParam = listOf(nowSearchParam.value.getStringParam(), "page=$pageNum")
                .filter { it.isNotEmpty() }
                .joinToString("&")

            // A cached appearance is wrapped as a success so both branches yield a Result.
            val appearanceDeferred = async { ecConnectAppearance?.let { Result.success(it) } ?: getAppearanceUseCase.get(contentBaseUrl, tabBarId) }
            //ListViewに表示されるツールバーの情報と商品情報を取得
            val productInfoDeferred = async {
                listUseCase.searchGoodsList(
                    contentBaseUrl,
                    tabBarId,
                    searchParam,
                    cellCallback
                )
            }
            val favoriteIdDeferred = async { favoriteUseCase.getFavoriteIds() }

            // All three are awaited before any result is checked, so one failure still waits for
            // the others.
            val appearanceResult = appearanceDeferred.await()
            val productInfoResult = productInfoDeferred.await()
            val favoriteIdResult = favoriteIdDeferred.await()

            val fetchedAppearance = appearanceResult.getOrNull()

            //コンテンツの商品情報を取得して保存
            val searchedProductListData = productInfoResult.getOrNull()
            val fetchedFavoriteIds = favoriteIdResult.getOrNull()?.toMutableSet()
            if (fetchedFavoriteIds != null) {
                favoriteIds = fetchedFavoriteIds
            }
            // If any request failed, the shown list, header and cart URL stay unchanged.
            if (fetchedAppearance == null || searchedProductListData == null || fetchedFavoriteIds == null) {
                isLoading = false
                withContext(Dispatchers.Main) {
                    callback.showErrorSnackbar()
                }
            } else {
                isLoading = false
                ecConnectAppearance = fetchedAppearance
                // The appearance is emitted only on success, from the Default dispatcher.
                _appearance.emit(fetchedAppearance.listView)
                //商品一覧表示用のLiveDataに値をセットする
                // FIXME: 実際の表示(callback経由)でのみ必要なViewModel内のLiveData終了
                // この配下で行っているcallback処理に関しては注意
                withContext(Dispatchers.Main) {
                    // The screen title is contentName followed by the current parameters rendered
                    // through getStringParam(",", false).
                    callback.sendScreen(contentName + "-（${nowSearchParam.value.getStringParam(",", false)}）", searchedProductListData.screenNameId)

                    _productListData.value = searchedProductListData.copy(itemList = listOf())
                    totalCountView.value = searchedProductListData.countText
                    cartUrl = searchedProductListData.cartUrl
                    // Replaces the cells instead of appending, which discards pages added earlier.
                    _productListCells.value = mergeFavoriteToProductListCells(searchedProductListData.itemList, favoriteIds)
                    callback.scrollToTop(false)
                }
            }

            // Runs after both the success and the failure branch.
            withContext(Dispatchers.Main) {
                //リストのリロードが完了したのでリロード完了にセットする
                callback.closeRefreshIcon()
            }
        }
    }

    /**
     * Updates the set, then re-merges every loaded cell. Unfavoriting "a" turns every cell with
     * favoriteId a to false.
     */
    fun onChangeFavorite(id: String, isFavorite: Boolean) {
        if (isFavorite) {
            favoriteIds.add(id)
        } else {
            favoriteIds.remove(id)
        }
        productListCells.value?.let {
            _productListCells.value = mergeFavoriteToProductListCells(
                it,
                favoriteIds
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // If no scope exists yet, getScope creates one and it is cancelled at once.
        getScope().cancel()
        coroutineScope = null
    }

    //region view event
    fun onClickCart() {
        callback.openCartWeb(cartUrl)
    }

    // FIXME: Binding経由でのみ処理確認可能な為、IDからリスナーを紐づけ、バインディングを外す
    fun onClickFilter() {
        // The filter opens only after reloadData cached query params and a load cached an
        // appearance with a searchView.
        val queryParamInfo = queryParamInfo ?: return
        val appearance = ecConnectAppearance ?: return
        val searchView = appearance.searchView ?: return
        callback.openEcConnectFilter(
            SearchInfo(
                contentBaseUrl = contentBaseUrl,
                tabBarId = tabBarId,
                queryParamInfo = queryParamInfo,
                searchParam = nowSearchParam.value,
                searchViewAppearance = searchView
            )
        )
    }

    // FIXME: Binding経由でのみ処理確認可能な為、IDからリスナーを紐づけ、バインディングを外す
    fun onClickSearch(selectedPosition: Int) {
        // Search does nothing until an appearance has been loaded.
        val appearance = ecConnectAppearance ?: return
        callback.openEcConnectSearch(
            FreeWordSearchInfo(nowSearchParam.value, appearance.freeWordSearchView),
            selectedPosition
        )
    }

    // FIXME: Binding経由でのみ処理確認可能な為、IDからリスナーを紐づけ、バインディングを外す
    // 本ボタンの押下で使わないスクロール向き検知とFABステータス管理のリスナーを紐づけ、ボタン自体は消す
    fun onClickUpwardArrow() {
        callback.scrollToTop(true)

    }
    //endregion

    fun reloadData() {
        isLoading = true
        getScope().launch(Dispatchers.Default) {
            // Query params are fetched only on the first call that succeeds; later calls reuse the
            // cache.
            val fetchedQueryParamInfo = queryParamInfo?.let { Result.success(it) }
                ?: listUseCase.getQueryParams(contentBaseUrl, tabBarId)

            // On failure no defaults are applied and views are not enabled, but loadProductList
            // still runs.
            fetchedQueryParamInfo.onSuccess { params ->
                isLoading = false
                queryParamInfo = params

                withContext(Dispatchers.Main) {
                    // 一番初回思考を想定した値セット
                    nowSearchParam.value.let {
                        // Fills toggles only when they are null or empty, using copies of the
                        // fetched toggles.
                        if (it.toggles.isNullOrEmpty()) {
                            it.toggles = params.toggles.map { toggle -> toggle.copy() }
                        }
                        if (it.sort == null) {
                            // The default sort is the first entry with defaultFlg; it stays null
                            // if there is none.
                            it.sort = params.sorts.find { sort -> sort.defaultFlg }?.value
                        }
                    }
                    callback.controlViewEnable(true)
                }
            }
            // Called after the Main block, so the seeded toggles and sort are in the parameters
            // used by the load.
            loadProductList()
        }
    }

    /**
     * Replaces the parameters and reloads from page 1.
     */
    fun updateSearchParam(param: SearchParam) {
        nowSearchParam.value = param
        loadProductList()
    }

}
