/*
 * Each timer tick posts the fragment's showNext to its handler, off the timer thread.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import java.util.TimerTask

internal class ReloadTimerTask(private val fragment: YLHomeVerticalFragment) : TimerTask() {

    override fun run() {
        fragment.handler?.post {
            fragment.showNext()
        }

    }
}
