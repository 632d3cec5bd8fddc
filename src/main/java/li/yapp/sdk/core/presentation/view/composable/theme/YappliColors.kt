package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.ui.graphics.Color

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * デザイン設定値で設定されたアプリ共通色
 */
class YappliColors(applicationDesignSettings: ApplicationDesignSettings) {

    /**
     * リストセル背景色
     */
    val listCellBackground = Color(applicationDesignSettings.list.backgroundColor)

    /**
     * リストアイコン
     */
    val listCellIcon = Color(applicationDesignSettings.list.bodyTextColor)

    /**
     * リスト区切り線
     */
    val listDividerColor = Color(applicationDesignSettings.list.dividerColor)
}
