package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * デザイン設定値で設定された共通テキストスタイル
 */
class YappliTypography(applicationDesignSettings: ApplicationDesignSettings, defaultTextStyle: TextStyle) {

    /**
     * リストセルタイトル
     */
    val listCellTitle: TextStyle = defaultTextStyle.copy(
        color = Color(applicationDesignSettings.list.titleColor),
        fontSize = 18.sp,
    )
}
