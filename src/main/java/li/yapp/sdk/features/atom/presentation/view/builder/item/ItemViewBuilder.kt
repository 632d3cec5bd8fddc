package li.yapp.sdk.features.atom.presentation.view.builder.item

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/** Draws an item: its image above or beside its texts and accessories; a tap opens its action. */
class ItemViewBuilder : ComposableBuilder {
    @Composable
    override fun Build(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface, child: @Composable (ViewBlueprint, Modifier) -> Unit) {
        val item = blueprint as ItemViewBlueprint
        val itemModifier = modifier
            .background(Color(item.backgroundColor))
            .clickable { atomInterface.event(AtomInterface.Event.LinkAction(item.action, item.analytics)) }
        val texts = @Composable { textModifier: Modifier ->
            Column(textModifier.padding(4.dp)) {
                item.texts.forEach { AtomText(Modifier, it, item.textColor, 0f) }
                item.accessories.forEach { AtomText(Modifier, it, item.textColor, 11f) }
            }
        }
        if (item.imageBeside) {
            Row(itemModifier) {
                if (item.imageUrl != Uri.EMPTY) AtomImage(Modifier.size(72.dp), item.imageUrl)
                texts(Modifier.weight(1f))
            }
        } else {
            Column(itemModifier) {
                if (item.imageUrl != Uri.EMPTY) AtomImage(Modifier.fillMaxWidth().aspectRatio(1f), item.imageUrl)
                texts(Modifier)
            }
        }
    }
}
