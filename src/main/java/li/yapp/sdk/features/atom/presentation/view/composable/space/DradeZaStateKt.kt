package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.runtime.Composable
import bi.h_2

@Composable
fun rememberDradeZaState(): DradeZaState {
    // The saver restores a new DradeZaState, so the scroll position is not kept across
    // recreation.
    return (h_2.w(saver = DradeZaState.saver) {
        DradeZaState()
    })
}
