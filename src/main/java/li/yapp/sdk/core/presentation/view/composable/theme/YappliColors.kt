package li.yapp.sdk.core.presentation.view.composable.theme

import e2.w_2

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * デザイン設定値で設定されたアプリ共通色
 */
class YappliColors(applicationDesignSettings: ApplicationDesignSettings) {

    /**
     * リストセル背景色
     */
    val listCellBackground = w_2.b(applicationDesignSettings.list.backgroundColor)

    /**
     * リストアイコン
     */
    val listCellIcon = w_2.b(applicationDesignSettings.list.bodyTextColor)

    /**
     * リスト区切り線
     */
    val listDividerColor = w_2.b(applicationDesignSettings.list.dividerColor)
}
