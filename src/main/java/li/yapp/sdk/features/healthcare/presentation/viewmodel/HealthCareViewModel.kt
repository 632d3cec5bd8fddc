/*
 * Loads one health-care screen, chosen by its id, and exposes its state as a single flow for the
 * UI. The flow runs reloadData → SDK status → layout request → screen analytics → local step data
 * → data-log analytics → graph and progress values. The result ends up in loadingState as Loaded,
 * or as Error if the layout request or the local step read fails. loadingState and sdkState are
 * combined into healthCareState. dataSourceType is the only state that targetStepViewClicked
 * changes before it starts a reload.
 */
package li.yapp.sdk.features.healthcare.presentation.viewmodel

import android.health.connect.HealthConnectException
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.NewRelic
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.healthcare.domain.entity.DataSourceType
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase
import li.yapp.sdk.features.healthcare.presentation.entity.ErrorType
import li.yapp.sdk.features.healthcare.presentation.entity.LoadingState
import li.yapp.sdk.features.introduction.presentation.model.GraphData
import li.yapp.sdk.support.HealthCare

/**
 * The id is supplied at creation through the assisted factory. The application and use case are
 * injected.
 */
internal class HealthCareViewModel @AssistedInject constructor(
    @Assisted private val id: String,
    private val application: BaseApplication,
    private val useCase: HealthCareUseCase,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(id: String) : HealthCareViewModel
    }

    companion object {
        const val MAX_STEP_VALUE = 99999

        /**
         * Every ViewModel the provider asks for is created through the assisted factory with this
         * id. modelClass is ignored, so this factory should only be used for HealthCareViewModel.
         */
        fun provideFactory(
            id: String,
            assistedFactory: Factory
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(id) as T
            }
        }
    }

    private var coroutineScope: CoroutineScope? = null
    /**
     * The scope is created on first use and reused after that. The stateIn call below uses it
     * during construction, so it always exists before any reload. onCleared cancels it, which
     * stops running loads and the shared state flow.
     */
    fun getCoroutineScope(): CoroutineScope {
        if (coroutineScope == null) {
            coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        }
        return coroutineScope!!
    }

    override fun onCleared() {
        coroutineScope?.cancel()
        super.onCleared()
    }

    // タップで切り替える表示用データの種類
    private var dataSourceType: DataSourceType = DataSourceType.StaticDataHalfProgress

    /**
     * The SDK status is read once at construction. reloadData reads it again.
     */
    private val sdkState = MutableStateFlow(useCase.getSdkStatus())
    private val loadingState = MutableStateFlow<LoadingState>(LoadingState.Initial)
    /**
     * A new HealthCareState is emitted whenever either flow changes. The upstream stays active for
     * 3 seconds after the last collector leaves, so short gaps in collection do not restart it.
     */
    val healthCareState = combine(
        loadingState,
        sdkState,
    ) { loading, sdkStatus ->
        HealthCareState(
            loadingState = loading,
            sdkState = sdkStatus,
        )
    }.stateIn(
        getCoroutineScope(),
        SharingStarted.WhileSubscribed(3_000L),
        HealthCareState(
            loadingState = LoadingState.Initial,
        )
    )

    fun reloadData() {
        // This skips a reload while one is running. On Dispatchers.Main.immediate, a call made
        // from the main thread sets Loading before launch returns, so a second call made right
        // away is already blocked.
        if (loadingState.value == LoadingState.Loading) {
            return
        }
        getCoroutineScope().launch {
            loadingState.update { LoadingState.Loading }
            val sdkStatus = useCase.getSdkStatus()
            sdkState.update { sdkStatus }// UI表示時にSDKの状態が変わることはないはずだが呼び出し時に再度状態を取得する

            // If the layout request fails, the screen shows a generic error and nothing after this
            // point runs, including the analytics.
            val health = useCase.requestLayout(id).getOrElse { e ->
                loadingState.update { LoadingState.Error(errorType = ErrorType.Other) }
                return@launch
            }

            AnalyticsManager.sendScreenTrackingForHealthCare(
                context = application.applicationContext,
                healthCareId = health.id,
                healthCareTitle = health.title,
            )

            val targetStep = health.target.stepCount

            // The currently selected dataSourceType decides which local data is returned, so a
            // toggle takes effect here.
            val result = useCase.fetchLocalData(
                type = dataSourceType,
                goalSteps = targetStep,
            )

            // ローカルデータ取得エラー
            if (result.isFailure) {
                val e = result.exceptionOrNull() ?: return@launch
                // The exception is reported before it is classified, so every local-data failure
                // is recorded.
                NewRelic.recordHandledException(e)
                // API の割り当て超過（HealthConnectException のエラーコード 7）かどうか
                val isApiQuotaExceeded =
                    e is IllegalStateException &&
                            Build.VERSION.SDK_INT >= 34 &&
                            e.cause.let { cause ->
                                cause is HealthConnectException &&
                                        cause.errorCode == 7
                            }
                loadingState.update {
                    LoadingState.Error(
                        errorType = if (isApiQuotaExceeded) {
                            ErrorType.ApiQuotaExceeded
                        } else {
                            ErrorType.Other
                        }
                    )
                }
                return@launch
            }
            val stepsPerDate = result.getOrElse { return@launch }

            // 歩数データのロギングイベントの送信
            val formattedHealthDataLogString = stepsPerDate.run {
                // Example: with title T, id x, target 8000 and two days of 1200 and 900 steps, the
                // log string is "T:x,8000,<yyyy-MM-dd>:1200,<yyyy-MM-dd>:900".
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                return@run joinToString(",") {
                    "${it.localDate.format(formatter)}:${it.steps}"
                }
            }
            val logString = "${health.title}:${health.id},${targetStep},${formattedHealthDataLogString}"
            AnalyticsManager.sendScreenTrackingForHealthCareData(
                healthCareDataText = logString,
            )

            // グラフ表示用のデータ生成
            val today = LocalDate.now()
            // Only today's entry is used. If there is none, the value is 0. Example: 120000 steps
            // are shown as 99999.
            val currentStep = (stepsPerDate.find { it.localDate == today }?.steps ?: 0)
                .coerceAtMost(MAX_STEP_VALUE)//表示上は上限を超えないようにする
            // The graph is capped at the same maximum as the current step value.
            val graphDataList = GraphData.getList(
                stepsPerDateList = stepsPerDate,
                maxValue = MAX_STEP_VALUE,
            )

            val viewData = ViewData(
                label = "${health.title}:${health.id}",
                currentStep = currentStep,
                targetStep = targetStep,
                progress = if (targetStep <= 0) {
                    0f
                } else {
                    (currentStep.toFloat() / targetStep.toFloat()).coerceAtMost(1f)
                },
                graphDataList = graphDataList,
                incentive = health.incentive,
                appearance = health.appearance,
            )

            loadingState.update { LoadingState.Loaded(viewData) }
        }
    }

    fun targetStepViewClicked() {
        // ヘルスケア実装が無効な場合のみ、タップで表示用データを切り替える
        if (!HealthCare.isHealthCareImplNotEnable()) {
            return
        }
        // Each tap alternates between the two static sources.
        this@HealthCareViewModel.dataSourceType = when (this@HealthCareViewModel.dataSourceType) {
            DataSourceType.StaticDataHalfProgress -> DataSourceType.StaticDataMaxSteps
            DataSourceType.StaticDataMaxSteps -> DataSourceType.StaticDataHalfProgress
        }
        // If a load is already running, this reload is skipped. The new source is then used on the
        // next reload.
        reloadData()
    }
}
