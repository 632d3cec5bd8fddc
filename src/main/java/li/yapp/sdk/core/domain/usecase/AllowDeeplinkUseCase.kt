/*
 * Decides whether a deep link URL may open: every URL passes while the allow list is off;
 * otherwise the URL must be a Yappli URL or start with an allowed prefix.
 */
package li.yapp.sdk.core.domain.usecase

import android.content.Context
import li.yapp.sdk.core.data.DeeplinkAllowListRepository
import li.yapp.sdk.core.util.YLUri

class AllowDeeplinkUseCase(
    private val deeplinkAllowListRepository: DeeplinkAllowListRepository,
    private val context: Context
) {
    /**
     * ホワイトリスト isEnabled -> Yapp内部URL(isYappli) or 許可URLの前方一致(DeepLinkAllowUrlList)
     * @param url 判定したいURL
     */
    fun isDeeplinkAllowed(url: String): Boolean {
        if (!deeplinkAllowListRepository.isDeepLinkAllowListEnabled()) return true

        val isYappliUrl = YLUri(context, url).isYappli()
        if (isYappliUrl) return true
        val isForwardMatchAllowed = deeplinkAllowListRepository
            .getDeepLinkAllowUrlList()
            .any {
                // Case-sensitive prefix test: entry "abc" admits "abcd" but not "xabc", and an
                // empty list admits nothing here.
                url.startsWith(it)
            }
        return isForwardMatchAllowed
    }
}
