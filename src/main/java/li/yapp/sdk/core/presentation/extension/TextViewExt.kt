package li.yapp.sdk.core.presentation.extension

import android.widget.TextView
import kotlin.math.ceil

/**
 * textSizeが設定された状態で1行あたりの文字列の高さを取得します
 * @return Float : 高さ(0以上)
 */
val TextView.fontHeight: Float
    get() = ceil((paint.fontMetrics.descent - paint.fontMetrics.ascent).toDouble()).toFloat()
