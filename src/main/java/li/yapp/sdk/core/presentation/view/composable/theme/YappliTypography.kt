package li.yapp.sdk.core.presentation.view.composable.theme

import a3.x_2

import bi.h_2

import e2.w_2

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * デザイン設定値で設定された共通テキストスタイル
 */
class YappliTypography(applicationDesignSettings: ApplicationDesignSettings, defaultTextStyle: x_2) {

    /**
     * リストセルタイトル
     */
    val listCellTitle: x_2 = x_2.a(
        0,
        16777212,
        w_2.b(applicationDesignSettings.list.titleColor),
        h_2.p(18),
        0L,
        0L,
        null,
        defaultTextStyle,
        null,
        null,
        null
    )
}
