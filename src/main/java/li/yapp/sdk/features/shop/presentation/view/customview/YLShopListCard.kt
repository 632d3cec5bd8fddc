/*
 * Shows one shop entry as a card, inflating card_shop_list through data binding with a
 * YLShopListCardViewModel built from the application config. Construction only inflates and binds;
 * the public init must be called afterwards to attach the lifecycle owner, data, favorite toggle
 * and click handlers. A favorite click flips the view model's state and reports the new value to
 * the callback, along with tracking category and label. setFavorite lets outside code bring the
 * heart switch and view model into line without calling the callback.
 */
package li.yapp.sdk.features.shop.presentation.view.customview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.databinding.CardShopListBinding
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListCardViewModel

class YLShopListCard : RelativeLayout {
    interface CallBack {
        /**
         * @brief カードをクリックした際に呼ばれるコールバック
         *
         */
        fun onCardClick()
        /**
         * @brief お気に入りボタンをクリックした際に呼ばれるコールバック
         *
         */
        fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String, label: String)
    }

    companion object {
    }

    private val binding : CardShopListBinding
    val viewModel: YLShopListCardViewModel
    private val config: Map<String, String>
    var callBack: CallBack? = null

    init {
        // The config is empty when the context is not an Activity or its application is not a
        // BaseApplication, so the view model then gets an empty map.
        config = ((context as? Activity)?.application as? BaseApplication)?.config?: emptyMap()
        // attachToParent is true, so the layout is inflated directly into this RelativeLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_shop_list,  this, true, null)
        viewModel = YLShopListCardViewModel(config = config)
        binding.viewModel = viewModel
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * When data is null, viewModel.cell keeps its previous value, and favorite clicks do nothing
     * until a cell is set.
     */
    fun init(fragment: YLShopMapFragment, data: YLShopDetailData?, callBack: CallBack) {
        this.callBack = callBack

        binding.lifecycleOwner = fragment
        data?.let {
            viewModel.cell = it
        }

        binding.favoriteImage.setLottieAnimationAssets("lottie_heart_on.json", "lottie_heart_off.json")
        // The initial heart state comes from the view model, so it matches the cell assigned just
        // above.
        binding.favoriteImage.changeSwitchStatus(viewModel.isFavorite)
        binding.favoriteImage.setOnClickListener {
            viewModel.cell?.let {
                // The state is flipped first, so favoriteClick receives the new value; for
                // example, true becomes false and false is reported.
                viewModel.isFavorite = !viewModel.isFavorite

                this@YLShopListCard.callBack?.favoriteClick(it.favoriteId, viewModel.isFavorite, viewModel.trackCategory, viewModel.trackLabel)
            }
        }

        binding.card.setOnClickListener {
            this@YLShopListCard.callBack?.onCardClick()
        }
    }

    /**
     * The switch is changed only when it differs, which avoids replaying the animation; the view
     * model is always updated, and no callback is made.
     */
    fun setFavorite(isFavorite: Boolean){
        if (binding.favoriteImage.isSwitchOn != isFavorite) {
            binding.favoriteImage.changeSwitchStatus(isFavorite)
        }
        viewModel.isFavorite = isFavorite
    }
}
