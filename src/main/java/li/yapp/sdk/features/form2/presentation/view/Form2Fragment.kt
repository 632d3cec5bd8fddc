/*
 * Acts as the container for a multi-screen form. It resolves a form ID from its arguments and
 * hands it to the view model in onCreate. It also registers a back handler that sends back presses
 * to the view model. After the view is created, it binds the layout, sets up the blurred progress
 * indicator, and observes appearance, state and screen. The screen observer swaps child fragments
 * in the container, popping the child back stack where an earlier screen already sits. The binding
 * exists only between onViewCreated and onDestroyView, and other classes in the package read it
 * through the public getter.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.form2.callbacks.BackStackChangeListener
import app.form2.callbacks.Form2AppearanceObserver
import callbacks.Form2ExitCallback
import callbacks.Form2StateObserver
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.MaterialFade
import eightbitlab.com.blurview.RenderScriptBlur
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.util.binding.setTintColor
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.FragmentForm2Binding
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import li.yapp.sdk.model.gson.YLLink

/**
 * Form2機能のメインフラグメント
 *
 * Form2は、複数画面にまたがる入力フォームを提供する機能です。
 * このフラグメントは、フォーム全体のコンテナとして機能し、以下の役割を担います：
 *
 * 1. **画面遷移管理**: ViewModelが発行する[Form2ViewModel.Screen]に基づいて、
 *    子フラグメント（入力画面、確認画面、完了画面など）の表示を制御
 *
 * 2. **戻るボタン処理**: 子フラグメントのバックスタックがある間は、
 *    戻る操作で前の画面へ戻す
 *
 * 3. **プログレス表示**: ローディング表示のぼかしと色を設定
 */
class Form2Fragment : Hilt_Form2Fragment(R.layout.fragment_form2) {
    /** フラグメント引数からフォームIDを読み取るための遅延プロパティ */
    private val formIdLazy = lazy {
        // The "id" argument wins. Otherwise "link" is parsed as a JSON YLLink and the last path
        // segment of its href is used, so an href path ending in "forms/42" yields "42". If
        // neither gives a value, an IllegalStateException is thrown.
        arguments?.getString("id")
            ?: arguments?.getString("link")?.let { link ->
                val yLLink = YLGsonUtil.gson().fromJson(link, YLLink::class.java)
                val uri = yLLink?.href?.let { Uri.parse(it) }

                uri?.lastPathSegment
            }
            ?: throw IllegalStateException()
    }

    /** ViewModelの遅延初期化 */
    private val viewModelLazy = this.viewModels<Form2ViewModel>()

    /** ViewModelへの外部からのアクセス用プロパティ */
    val viewModel by viewModelLazy

    /** ViewBinding（ライフサイクルに合わせて適切に管理） */
    var binding: FragmentForm2Binding? = null
        /**
         * Only this fragment assigns the binding, so outside readers such as BackgroundImageTarget
         * must treat null as meaning no view exists.
         */
        private set

    /**
     * フラグメント生成時の初期化処理
     *
     * 1. フォームIDの設定
     * 2. 戻るボタンコールバックの設定
     *
     * @param savedInstanceState フラグメントの復元時に使用される状態データ
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy value here makes missing arguments fail when the fragment is created.
        // It also gives the view model its ID before any observer is registered.
        viewModel.formId = formIdLazy.value

        // 戻るボタン処理の設定
        // 子フラグメントのバックスタックがある場合に、戻る操作で前の画面へ戻す。
        activity?.onBackPressedDispatcher?.let{
            val fragmentManager = childFragmentManager

            // FragmentManagerのバックスタック変更を監視するリスナーを登録する
            val onBackPressedCallback = object : OnBackPressedCallback(fragmentManager.backStackEntryCount > 0){
                init {
                    // The listener receives both this callback and the fragment, and it fires on
                    // every change to the child back stack.
                    fragmentManager.addOnBackStackChangedListener(BackStackChangeListener(this, this@Form2Fragment))
                }

                override fun handleOnBackPressed() {
                    // The press is turned into a view model request instead of a direct pop. The
                    // screen observer then performs the actual pop or replacement.
                    viewModel.moveToPrevScreen(false)
                }
            }
            // Passing the fragment as lifecycle owner means the callback is active only while the
            // fragment is started, and it is removed when the fragment is destroyed.
            it.addCallback(this, onBackPressedCallback)
        }
    }

    /**
     * View破棄時の処理
     *
     * Viewのライフサイクルに合わせて、バインディングへの参照を解放する。
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * View生成完了後の初期化処理
     *
     * 1. ViewBindingの設定
     * 2. オブザーバーの登録
     *
     * @param view フラグメントのルートView
     * @param savedInstanceState フラグメントの復元時に使用される状態データ
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated from the constructor's layout ID, so it is bound to the
        // existing root view instead of being inflated again.
        binding = FragmentForm2Binding.bind(requireView()).apply {
            // ViewBindingのライフサイクル管理を有効化。LiveDataの自動更新に必要。
            lifecycleOwner = viewLifecycleOwner
            // BindingにViewModelを設定
            viewModel = this@Form2Fragment.viewModel

            // プログレスバーのぼかし効果をセットアップ
            progressBlur.setupWith(view as ViewGroup).apply {
                setBlurAlgorithm(RenderScriptBlur(context))
                setBlurRadius(3f)
                setHasFixedTransformationMatrix(true)
            }

            // The tint falls back to white when there is no application or no configured color for
            // this key.
            val blurColor = BaseApplication.getApplication()?.getColor("tableviewcell-text-color") ?: Color.WHITE
            progressBarBlur.setTintColor(blurColor)
            progressBar.setTintColor(blurColor)
        }

        // Appearanceの変更を監視してFragmentの見た目を更新
        viewModel.appearance.observe(viewLifecycleOwner, Form2AppearanceObserver(binding!!, this@Form2Fragment)) // Appearanceの初期値および変更を取得

        // The state observer needs both the binding and the root view, so it is registered only
        // when both exist.
        binding?.let { binding ->
            this@Form2Fragment.view?.let { view ->
                viewModel.state.observe(viewLifecycleOwner, Form2StateObserver(binding, this@Form2Fragment, view))
            }
        }

        // Screen変更のオブザーバーを登録
        binding?.let { binding ->
            viewModel.screen.observe(viewLifecycleOwner, object : Observer<Form2ViewModel.Screen> {
                // 現在表示されている画面の状態を追跡
                private var lastScreen = viewModel.screen.value

                /**
                 * フラグメントの差し替え処理
                 *
                 * @param fragment 表示するフラグメント
                 * @param transition 画面遷移時のアニメーション
                 * @return コミット用のFragmentTransaction
                 */
                private fun changeFragment(fragment: Fragment, transition: Any): FragmentTransaction {
                    // トランジションアニメーションを設定
                    fragment.enterTransition = transition
                    // The transaction is returned uncommitted, so the Input case can add it to the
                    // back stack before committing.
                    return childFragmentManager.beginTransaction().apply {
                        replace(binding.fragmentContainer.id, fragment)
                    }
                }

                /**
                 * Screen変更の監視とフラグメント表示
                 *
                 * @param newScreen 新しく表示すべき画面の状態
                 */
                override fun onChanged(newScreen: Form2ViewModel.Screen) {
                    // 同じクラスのScreenへの遷移は無視（パラメータだけの変更）
                    if (lastScreen?.let{ it::class } == newScreen::class) return
                    // 入力画面からの遷移時は、フォーカスをクリアする
                    if (lastScreen is Form2ViewModel.Screen.Input) {
                        // Focus inside the input pages is dropped before they are replaced by
                        // another screen.
                        val currentFocus = this@Form2Fragment.view?.findFocus()
                        currentFocus?.clearFocus()
                    }

                    when (newScreen) {
                        is Form2ViewModel.Screen.Exit -> {
                            // For Exit, the form closes in this order: pop the enclosing
                            // YLRootFragment's stack if it has entries, else pop this fragment's
                            // own stack, else finish the activity unless it is a YLMainActivity.
                            val rootFragment = (parentFragment as? YLRootFragment)

                            if (rootFragment != null && rootFragment.parentFragmentManager.backStackEntryCount > 0) {
                                rootFragment.parentFragmentManager.popBackStack()
                            } else if(parentFragmentManager.backStackEntryCount > 0) {
                                parentFragmentManager.popBackStack()
                            } else if(activity !is YLMainActivity) {
                                activity?.finish()
                            }
                            // 次画面のURLがある場合はメインActivityで処理を実行
                            if (newScreen.nextScreenUrl.isNotEmpty()) {
                                // A non-empty next screen URL is handed to the main activity after
                                // the form has started closing.
                                BaseApplication.getApplication()?.runOnMainActivity(Form2ExitCallback(newScreen))
                            }
                        }

                        is Form2ViewModel.Screen.Input -> {
                            // An input screen reached from another screen is pushed onto the child
                            // back stack, so a later back press can pop to the earlier screen. The
                            // first input screen is not pushed.
                            changeFragment(Form2InputPagerFragment.newInstance(newScreen.appearance), MaterialFadeThrough()).apply {
                                if (newScreen.from != null) {
                                    addToBackStack(null)
                                }
                            }.commit()
                        }

                        is Form2ViewModel.Screen.List -> {
                            // 既にバックスタックが存在する場合は、
                            // 新しい画面を追加する代わりに戻るだけ
                            if (childFragmentManager.backStackEntryCount > 0) {
                                // An existing back stack entry means the list is already
                                // underneath, so popping shows it again instead of building a new
                                // list fragment.
                                childFragmentManager.popBackStack()
                            } else {
                                changeFragment(Form2ListFragment.newInstance(Form2ListFragment.Mode.List, newScreen.appearance), MaterialFadeThrough()).commit()
                            }
                        }
                        is Form2ViewModel.Screen.Complete -> {
                            // 送信完了画面を表示
                            changeFragment(Form2CompleteFragment.newInstance(newScreen.page, newScreen.appearance), MaterialFade())
                                .commit()
                        }
                        is Form2ViewModel.Screen.Confirm -> {
                            // バックスタックが1つ以上の場合は、戻るを実行
                            if (childFragmentManager.backStackEntryCount >= 1) {
                                // Confirm reuses the list fragment in Confirm mode, and likewise
                                // pops when a back stack entry exists instead of creating a new
                                // one.
                                childFragmentManager.popBackStack()
                            } else {
                                changeFragment(Form2ListFragment.newInstance(Form2ListFragment.Mode.Confirm, newScreen.appearance), MaterialFadeThrough()).commit()
                            }
                        }
                    }

                    // lastScreen starts as the screen value held when observing began. Because of
                    // that, the first delivery of that same value is skipped and the child
                    // fragments already in the container stay as they are.
                    lastScreen = newScreen
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(id: String): Form2Fragment {
            return Form2Fragment().apply {
                arguments = Bundle().apply {
                    // The ID is stored under "id", the key that formIdLazy checks first.
                    putString("id", id)
                }
            }
        }
    }
}
