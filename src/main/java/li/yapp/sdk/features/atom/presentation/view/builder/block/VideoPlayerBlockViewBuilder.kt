/*
 * Draws a video blueprint with the VideoPlayer composable, giving it the incoming modifier, the
 * atom interface and the ExoPlayer instance pool this builder receives through its constructor.
 * Because the builder holds the pool, every video block drawn by one instance is given the same
 * pool.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.VideoPlayer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/** Draws a video block, with a player of the app's pool. */
class VideoPlayerBlockViewBuilder(private val exoPlayerInstancePool: ExoPlayerInstancePool) : ComposableBuilder {
    @Composable
    override fun Build(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface, child: @Composable (ViewBlueprint, Modifier) -> Unit) {
        VideoPlayer(modifier, blueprint as VideoPlayerBlockViewBlueprint, exoPlayerInstancePool, atomInterface)
    }
}
