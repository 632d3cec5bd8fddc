/*
 * Builds the filter screen in code from the SearchInfo extra. A working copy of the query
 * parameters takes the list's current toggles and sort. The sale and sort items edit that copy,
 * and Apply writes it back into the list's SearchParam and returns it. Without the extra the
 * activity finishes at once.
 */
package li.yapp.sdk.features.ecconnect.presentation.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import li.yapp.sdk.R
import li.yapp.sdk.features.ecconnect.domain.entity.SearchInfo
import li.yapp.sdk.features.ecconnect.presentation.view.item.SearchSaleItem
import li.yapp.sdk.features.ecconnect.presentation.view.item.SearchSortItem

/**
 * The shop's filter screen: the sale toggles and the sorts, set from the list's conditions; Apply
 * finishes with the new conditions (`KEY_MODIFIED_SEARCH_PARAM`).
 */
class YLEcConnectSearchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val info = intent.getSerializableExtra(EXTRA_INFO) as? SearchInfo ?: return finish()
        // The chosen sort is the list's current one; failing that, the value of the first sort
        // flagged default; failing that, null.
        val sort = info.searchParam.sort ?: info.queryParamInfo.sorts.find { it.defaultFlg }?.value
        // Toggles are copied one by one, and each sort's defaultFlg is reset so that only the
        // chosen sort is flagged. For example, with sort "price", only the sort whose value is
        // "price" stays flagged.
        val params = info.queryParamInfo.copy(
            toggles = (info.searchParam.toggles ?: info.queryParamInfo.toggles).map { it.copy() },
            sorts = info.queryParamInfo.sorts.map { it.copy(defaultFlg = it.value == sort) },
        )
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Padding is in pixels, not dp.
            setPadding(32, 32, 32, 32)
            setBackgroundColor(getColor(info.searchViewAppearance.backgroundColor, Color.WHITE))
            // The sale item hands back its whole toggle list, which replaces params.toggles.
            addView(SearchSaleItem(params) { params.toggles = it }.createView(context))
            addView(SearchSortItem(params).createView(context))
            addView(Button(context).apply {
                setText(R.string.ec_connect_apply)
                setOnClickListener {
                    val param = info.searchParam.copy(
                        toggles = params.toggles,
                        sort = params.sorts.find { it.defaultFlg }?.value ?: sort,
                    )
                    setResult(RESULT_OK, Intent().putExtra("KEY_MODIFIED_SEARCH_PARAM", param))
                    finish()
                }
            })
        }
        setContentView(content)
    }

    companion object {
        private const val EXTRA_INFO = "EXTRA_INFO"

        fun intent(context: Context, info: SearchInfo): Intent =
            Intent(context, YLEcConnectSearchActivity::class.java).putExtra(EXTRA_INFO, info)
    }
}
