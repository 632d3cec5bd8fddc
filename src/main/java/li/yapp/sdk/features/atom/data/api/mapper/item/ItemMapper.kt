/*
 * Turns one layout item from the atom JSON into a flow of Result-wrapped, Cacheable lists of
 * domain Item values, picking the item kind from the item's type string. For a known type,
 * mapToItems looks up the block's and the item's property maps and builds a typed appearance
 * through LayoutAppearanceMapper. If createItem is set it also builds a blank default item, then
 * passes the appearance, the default and a per-kind factory to mapDataSource. mapDataSource takes
 * records from one source in a fixed order: remote URL, embedded record list, single embedded map,
 * or none. It runs the factory on each record. Every factory is given this ItemMapper and can
 * reach its public members.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.AccessoryMapper
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.ImageAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.TextAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalDItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalEItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.CardAItem
import li.yapp.sdk.features.atom.domain.entity.item.CardBItem
import li.yapp.sdk.features.atom.domain.entity.item.CardCItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalAItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalBItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalCItem
import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalAItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalBItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalCItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalDItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalEItem
import li.yapp.sdk.features.atom.domain.entity.item.VideoAItem

/**
 * Keeps four collaborators and no mutable state, so one instance can map any number of items.
 * appearanceMapper and dataRemoteDataSource are private and are used only by mapToItems and
 * mapDataSource. accessoryMapper and actionMapper are public, and each factory gets this instance
 * through this@ItemMapper; from outside the class a factory can reach only public members.
 */
class ItemMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    val accessoryMapper: AccessoryMapper,
    val actionMapper: ActionMapper,
    private val dataRemoteDataSource: AtomDataRemoteDataSource
) {

    /**
     * Returns a cold flow for one layout item. Unknown types skip the data source entirely.
     * createItem only decides whether a blank default item is built and forwarded. Several
     * failures are thrown from this call itself rather than emitted as Result.failure, because
     * those steps run before any flow is collected: a failing appearance cast, the requireNotNull
     * in video_a, and a factory exception on embedded data.
     */
    fun mapToItems(
        pageId: String,
        blockId: String,
        item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
        dataSource: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
        propertyMap: Map<String, AtomPropertyJSON.Property>,
        runtimeParameters: Flow<Set<RuntimeParameter>>,
        createItem: Boolean
    ): Flow<Result<Cacheable<List<Item>>>> {
        // A missing block entry gives null here, and the safe calls on the next line then fall
        // back to a default instead of failing.
        val blockProperty = propertyMap[blockId]
        // Reads the block-level limit as text. For example, "20" gives 20, while a missing key, a
        // missing block property or a non-numeric value such as "ten" all give 0. Every item kind
        // forwards this value, but only the URL path in mapDataSource uses it, as loadData's
        // maxLength.
        val blockDataMaxLength = blockProperty?.appearance?.get("dataMaxLength")?.toIntOrNull() ?: 0
        // Item settings are keyed by the item's own id, not by blockId, so each item in a block
        // has its own property entry.
        val itemProperty = propertyMap[item.id]
        // An item with no property entry is mapped with an empty map, so every appearance value
        // comes from whatever LayoutAppearanceMapper produces for absent keys.
        val itemAppearance = itemProperty?.appearance ?: emptyMap()

        // Matching uses exact string equality, so it is case-sensitive. "Card_A", for example,
        // falls to the else branch, which returns a single UnknownItem without calling
        // mapDataSource or the appearance mapper.
        return when (item.type) {
            "card_a" -> {
                // The generic mapper result is cast to the requested class, and any other returned
                // type throws ClassCastException out of mapToItems. Only the item's map is passed,
                // so block appearance settings do not affect this kind.
                val appearance =
                    appearanceMapper.mapToAppearance(arrayOf(itemAppearance), CardAItemAppearance::class) as CardAItemAppearance
                // The default is built by calling copy positionally. Slot 1 becomes Background(0,
                // Uri.EMPTY), slot 2 the border with its first value set to 0, slots 3 to 5 are
                // kept through componentN, slot 6 becomes 0.dp and slot 7 the adjusted image.
                // Reordering the appearance constructor would silently change what these positions
                // mean.
                mapDataSource(
                    dataSource = dataSource,
                    dataMaxLength = blockDataMaxLength,
                    runtimeParameters = runtimeParameters,
                    default = if (createItem) {
                        // create card a item with default value
                        CardAItem(
                            id = item.id,
                            appearance = appearance.copy(
                                Background(0, Uri.EMPTY),
                                appearance.border.copy(0),
                                appearance.component3(),
                                appearance.component4(),
                                appearance.component5(),
                                0.dp,
                                if (appearance.image.aspectRatio == Ratio.AUTO) {
                                    // An AUTO aspect ratio is replaced by the fixed Ratio(1.0f,
                                    // 1.0f), so the placeholder image always has a definite 1:1
                                    // ratio. errorContent is also set to Image.ErrorContent.Space.
                                    appearance.image.copy(
                                        aspectRatio = Ratio(1.0f, 1.0f),
                                        errorContent = Image.ErrorContent.Space
                                    )
                                } else {
                                    // Any ratio other than AUTO, for example 16:9, is kept as
                                    // configured; only errorContent changes to Space.
                                    appearance.image.copy(
                                        errorContent = Image.ErrorContent.Space
                                    )
                                }
                            ),
                            imageUrl = Uri.EMPTY,
                            contentText = "",
                            items = emptyList(),
                            fallbackItems = emptyList(),
                            actions = Action.EMPTY,
                            analytics = EventAnalytics("", "")
                        )
                    } else {
                        // When createItem is false, loadData receives null as createDefaultItem.
                        // The embedded branches of mapDataSource ignore this value either way.
                        null
                    },
                    factory = CardAItemFactory(
                        item = item,
                        appearance = appearance,
                        itemMapper = this@ItemMapper,
                        params = itemAppearance,
                        category = pageId,
                        name = blockId
                    )
                )
            }

            "card_b" -> {
                // Same appearance pattern as card_a, resolved to CardBItemAppearance. Again only
                // the item's own map is used, and a wrong returned type makes the cast throw.
                val appearance =
                    appearanceMapper.mapToAppearance(arrayOf(itemAppearance), CardBItemAppearance::class) as CardBItemAppearance
                // The default uses the same seven positional copy slots as card_a: background and
                // border reset, slots 3 to 5 kept, 0.dp, then the adjusted image. CardBItem adds
                // an empty subText to the card_a fields.
                mapDataSource(
                    dataSource = dataSource,
                    dataMaxLength = blockDataMaxLength,
                    runtimeParameters = runtimeParameters,
                    default = if (createItem) {
                        // create card b item with default value
                        CardBItem(
                            id = item.id,
                            appearance = appearance.copy(
                                Background(0, Uri.EMPTY),
                                appearance.border.copy(0),
                                appearance.component3(),
                                appearance.component4(),
                                appearance.component5(),
                                0.dp,
                                if (appearance.image.aspectRatio == Ratio.AUTO) {
                                    // AUTO becomes the fixed 1:1 ratio, so the placeholder's
                                    // proportions do not depend on loaded content.
                                    appearance.image.copy(
                                        aspectRatio = Ratio(1.0f, 1.0f),
                                        errorContent = Image.ErrorContent.Space
                                    )
                                } else {
                                    // A configured non-AUTO ratio survives unchanged in the
                                    // placeholder, with errorContent set to Space.
                                    appearance.image.copy(
                                        errorContent = Image.ErrorContent.Space
                                    )
                                }
                            ),
                            imageUrl = Uri.EMPTY,
                            contentText = "",
                            subText = "",
                            items = emptyList(),
                            fallbackItems = emptyList(),
                            actions = Action.EMPTY,
                            analytics = EventAnalytics("", "")
                        )
                    } else {
                        // No default is forwarded; only a URL data source could have used one.
                        null
                    },
                    factory = CardBItemFactory(
                        item = item,
                        appearance = appearance,
                        itemMapper = this@ItemMapper,
                        params = itemAppearance,
                        category = pageId,
                        name = blockId
                    )
                )
            }

            "card_c" -> {
                // Resolves a CardCItemAppearance from the item's map alone, with the same cast
                // rule as the other card kinds.
                val appearance =
                    appearanceMapper.mapToAppearance(arrayOf(itemAppearance), CardCItemAppearance::class) as CardCItemAppearance
                // Same positional copy as card_a. CardCItem carries three empty text fields
                // (containerText, text, subText) alongside the empty item lists, empty actions and
                // empty analytics.
                mapDataSource(
                    dataSource = dataSource,
                    dataMaxLength = blockDataMaxLength,
                    runtimeParameters = runtimeParameters,
                    default = if (createItem) {
                        // create card c item with default value
                        CardCItem(
                            id = item.id,
                            appearance = appearance.copy(
                                Background(0, Uri.EMPTY),
                                appearance.border.copy(0),
                                appearance.component3(),
                                appearance.component4(),
                                appearance.component5(),
                                0.dp,
                                if (appearance.image.aspectRatio == Ratio.AUTO) {
                                    // AUTO is pinned to Ratio(1.0f, 1.0f) in the placeholder copy.
                                    appearance.image.copy(
                                        aspectRatio = Ratio(1.0f, 1.0f),
                                        errorContent = Image.ErrorContent.Space
                                    )
                                } else {
                                    // Keeps the configured ratio and only switches errorContent to
                                    // Space.
                                    appearance.image.copy(
                                        errorContent = Image.ErrorContent.Space
                                    )
                                }
                            ),
                            imageUrl = Uri.EMPTY,
                            containerText = "",
                            text = "",
                            subText = "",
                            items = emptyList(),
                            fallbackItems = emptyList(),
                            actions = Action.EMPTY,
                            analytics = EventAnalytics("", "")
                        )
                    } else {
                        // createItem false means createDefaultItem is null on the URL path.
                        null
                    },
                    factory = CardCItemFactory(
                        item = item,
                        appearance = appearance,
                        itemMapper = this@ItemMapper,
                        params = itemAppearance,
                        category = pageId,
                        name = blockId
                    )
                )
            }

            "vertical_a" -> {
                // Resolves a VerticalAItemAppearance; a mismatched type from the mapper throws at
                // the cast.
                val appearance =
                    appearanceMapper.mapToAppearance(arrayOf(itemAppearance), VerticalAItemAppearance::class) as VerticalAItemAppearance
                // The default uses the same seven-slot copy as the card kinds. The factory here is
                // VerticalAItemMapper2, which takes the same six inputs under other names: this
                // instance as mapper, the item map as parameters, pageId as atomName and blockId
                // as blockName.
                mapDataSource(
                    dataSource = dataSource,
                    dataMaxLength = blockDataMaxLength,
                    runtimeParameters = runtimeParameters,
                    default = if (createItem) {
                        // create vertical a item with default value
                        VerticalAItem(
                            id = item.id,
                            appearance = appearance.copy(
                                Background(0, Uri.EMPTY),
                                appearance.border.copy(0),
                                appearance.component3(),
                                appearance.component4(),
                                appearance.component5(),
                                0.dp,
                                if (appearance.image.aspectRatio == Ratio.AUTO) {
                                    // Substitutes a square ratio for AUTO so the placeholder is
                                    // never left with AUTO.
                                    appearance.image.copy(
                                        aspectRatio = Ratio(1.0f, 1.0f),
                                        errorContent = Image.ErrorContent.Space
                                    )
                                } else {
                                    // Non-AUTO ratios pass through; errorContent becomes Space.
                                    appearance.image.copy(
                                        errorContent = Image.ErrorContent.Space
                                    )
                                }
                            ),
                            imageUrl = Uri.EMPTY,
                            text = "",
                            items = emptyList(),
                            itemsSP = emptyList(),
                            itemsTB = emptyList(),
                            actions = Action.EMPTY,
                            analytics = EventAnalytics("", "")
                        )
                    } else {
                        // No default item when createItem is false.
                        null
                    },
                    factory = VerticalAItemMapper2(
                        item = item,
                        appearance = appearance,
                        mapper = this@ItemMapper,
                        parameters = itemAppearance,
                        atomName = pageId,
                        blockName = blockId
                    )
                )
            }

            "vertical_b" -> {
                // Resolves a VerticalBItemAppearance from the item's map only.
                val appearance =
                    appearanceMapper.mapToAppearance(arrayOf(itemAppearance), VerticalBItemAppearance::class) as VerticalBItemAppearance
                // The default keeps the card-style positional copy, with emphasisText and subText
                // empty and the three item lists items, itemsSP and itemsTB empty. As with
                // vertical_a, pageId and blockId reach the factory as atomName and blockName.
                mapDataSource(
                    dataSource = dataSource,
                    dataMaxLength = blockDataMaxLength,
                    runtimeParameters = runtimeParameters,
                    default = if (createItem) {
                        // create vertical b item with default value
                        VerticalBItem(
                            id = item.id,
                            appearance = appearance.copy(
                                Background(0, Uri.EMPTY),
                                appearance.border.copy(0),
                                appearance.component3(),
                                appearance.component4(),
                                appearance.component5(),
                                0.dp,
                                if (appearance.image.aspectRatio == Ratio.AUTO) {
                                    // AUTO becomes Ratio(1.0f, 1.0f) for the placeholder.
                                    appearance.image.copy(
                                        aspectRatio = Ratio(1.0f, 1.0f),
                                        errorContent = Image.ErrorContent.Space
                                    )
                                } else {
                                    // A fixed configured ratio is kept; only errorContent changes.
                                    appearance.image.copy(
                                        errorContent = Image.ErrorContent.Space
                                    )
                                }
                            ),
                            imageUrl = Uri.EMPTY,
                            emphasisText = "",
                            subText = "",
                            items = emptyList(),
                            itemsSP = emptyList(),
                            itemsTB = emptyList(),
                            actions = Action.EMPTY,
                            analytics = EventAnalytics("", "")
                        )
                    } else {
                        // null default: nothing is forwarded for the URL path to use.
                        null
                    },
                    factory = VerticalBItemMapper2(
                        item = item,
                        appearance = appearance,
                        mapper = this@ItemMapper,
                        parameters = itemAppearance,
                        atomName = pageId,
                        blockName = blockId
                    )
                )
            }

            "vertical_c" -> {
                // Resolves a VerticalCItemAppearance; the cast throws if the mapper returns
                // another class.
                val appearance =
                    appearanceMapper.mapToAppearance(arrayOf(itemAppearance), VerticalCItemAppearance::class) as VerticalCItemAppearance
                // Same seven-slot copy for the default. The placeholder's containerText, text and
                // subText are empty, and the three lists items, itemsSP and itemsTB are empty.
                mapDataSource(
                    dataSource = dataSource,
                    dataMaxLength = blockDataMaxLength,
                    runtimeParameters = runtimeParameters,
                    default = if (createItem) {
                        // create vertical c item with default value
                        VerticalCItem(
                            id = item.id,
                            appearance = appearance.copy(
                                Background(0, Uri.EMPTY),
                                appearance.border.copy(0),
                                appearance.component3(),
                                appearance.component4(),
                                appearance.component5(),
                                0.dp,
                                if (appearance.image.aspectRatio == Ratio.AUTO) {
                                    // Replaces AUTO with the 1:1 ratio.
                                    appearance.image.copy(
                                        aspectRatio = Ratio(1.0f, 1.0f),
                                        errorContent = Image.ErrorContent.Space
                                    )
                                } else {
                                    // Keeps any non-AUTO ratio; errorContent is set to Space.
                                    appearance.image.copy(
                                        errorContent = Image.ErrorContent.Space
                                    )
                                }
                            ),
                            imageUrl = Uri.EMPTY,
                            containerText = "",
                            text = "",
                            subText = "",
                            itemsSP = emptyList(),
                            items = emptyList(),
                            itemsTB = emptyList(),
                            actions = Action.EMPTY,
                            analytics = EventAnalytics("", "")
                        )
                    } else {
                        // No default when createItem is false.
                        null
                    },
                    factory = VerticalCItemMapper2(
                        item = item,
                        appearance = appearance,
                        mapper = this@ItemMapper,
                        parameters = itemAppearance,
                        atomName = pageId,
                        blockName = blockId
                    )
                )
            }

            "vertical_d" -> {
                // Resolves a VerticalDItemAppearance from the item's map alone.
                val appearance =
                    appearanceMapper.mapToAppearance(arrayOf(itemAppearance), VerticalDItemAppearance::class) as VerticalDItemAppearance
                // Unlike the kinds above, the default reuses the mapped appearance as is.
                // Background, border, the 0.dp slot and the image ratio are not reset, so the
                // placeholder looks exactly as configured.
                mapDataSource(
                    dataSource = dataSource,
                    dataMaxLength = blockDataMaxLength,
                    runtimeParameters = runtimeParameters,
                    default = if (createItem) {
                        // create vertical d item with default value
                        VerticalDItem(
                            id = item.id,
                            appearance = appearance,
                            text = "",
                            subText = "",
                            items = emptyList(),
                            itemsSP = emptyList(),
                            actions = Action.EMPTY,
                            analytics = EventAnalytics("", "")
                        )
                    } else {
                        // With createItem false, null is forwarded as the default.
                        null
                    },
                    factory = VerticalDItemMapper2(
                        item = item,
                        appearance = appearance,
                        mapper = this@ItemMapper,
                        parameters = itemAppearance,
                        atomName = pageId,
                        blockName = blockId
                    )
                )
            }

            "vertical_e" -> {
                // Resolves a VerticalEItemAppearance; a mismatched result throws at the cast.
                val appearance =
                    appearanceMapper.mapToAppearance(arrayOf(itemAppearance), VerticalEItemAppearance::class) as VerticalEItemAppearance
                // As with vertical_d, the default keeps the mapped appearance unchanged. It adds
                // an empty nextButton to the empty text, subText, items and itemsSP.
                mapDataSource(
                    dataSource = dataSource,
                    dataMaxLength = blockDataMaxLength,
                    runtimeParameters = runtimeParameters,
                    default = if (createItem) {
                        // create vertical e item with default value
                        VerticalEItem(
                            id = item.id,
                            appearance = appearance,
                            text = "",
                            subText = "",
                            nextButton = "",
                            items = emptyList(),
                            itemsSP = emptyList(),
                            actions = Action.EMPTY,
                            analytics = EventAnalytics("", "")
                        )
                    } else {
                        // No default item when createItem is false.
                        null
                    },
                    factory = VerticalEItemMapper2(
                        item = item,
                        appearance = appearance,
                        mapper = this@ItemMapper,
                        parameters = itemAppearance,
                        atomName = pageId,
                        blockName = blockId
                    )
                )
            }

            "horizontal_a" -> {
                // Resolves a HorizontalAItemAppearance from the item's map only.
                val appearance =
                    appearanceMapper.mapToAppearance(arrayOf(itemAppearance), HorizontalAItemAppearance::class) as HorizontalAItemAppearance
                // The default uses the seven-slot positional copy. Here the factory takes the
                // card-style parameter names: pageId as category and blockId as name.
                mapDataSource(
                    dataSource = dataSource,
                    dataMaxLength = blockDataMaxLength,
                    runtimeParameters = runtimeParameters,
                    default = if (createItem) {
                        // create horizontal a item with default value
                        HorizontalAItem(
                            id = item.id,
                            appearance = appearance.copy(
                                Background(0, Uri.EMPTY),
                                appearance.border.copy(0),
                                appearance.component3(),
                                appearance.component4(),
                                appearance.component5(),
                                0.dp,
                                if (appearance.image.aspectRatio == Ratio.AUTO) {
                                    // AUTO is replaced by Ratio(1.0f, 1.0f) so the placeholder has
                                    // a definite ratio.
                                    appearance.image.copy(
                                        aspectRatio = Ratio(1.0f, 1.0f),
                                        errorContent = Image.ErrorContent.Space
                                    )
                                } else {
                                    // Any configured ratio other than AUTO is kept; errorContent
                                    // becomes Space.
                                    appearance.image.copy(
                                        errorContent = Image.ErrorContent.Space
                                    )
                                }
                            ),
                            imageUrl = Uri.EMPTY,
                            text = "",
                            items = emptyList(),
                            itemsSP = emptyList(),
                            itemsTB = emptyList(),
                            actions = Action.EMPTY,
                            analytics = EventAnalytics("", "")
                        )
                    } else {
                        // No default forwarded when createItem is false.
                        null
                    },
                    factory = HorizontalAItemFactory(
                        item = item,
                        appearance = appearance,
                        itemMapper = this@ItemMapper,
                        params = itemAppearance,
                        category = pageId,
                        name = blockId
                    )
                )
            }

            "horizontal_b" -> {
                // Resolves a HorizontalBItemAppearance; a wrong returned type throws at the cast.
                val appearance =
                    appearanceMapper.mapToAppearance(arrayOf(itemAppearance), HorizontalBItemAppearance::class) as HorizontalBItemAppearance
                // Same seven-slot copy as horizontal_a. Note that this item's field is spelled
                // subtext, not subText as in the card and vertical kinds.
                mapDataSource(
                    dataSource = dataSource,
                    dataMaxLength = blockDataMaxLength,
                    runtimeParameters = runtimeParameters,
                    default = if (createItem) {
                        // create horizontal b item with default value
                        HorizontalBItem(
                            id = item.id,
                            appearance = appearance.copy(
                                Background(0, Uri.EMPTY),
                                appearance.border.copy(0),
                                appearance.component3(),
                                appearance.component4(),
                                appearance.component5(),
                                0.dp,
                                if (appearance.image.aspectRatio == Ratio.AUTO) {
                                    // Placeholder ratio AUTO becomes the 1:1 ratio.
                                    appearance.image.copy(
                                        aspectRatio = Ratio(1.0f, 1.0f),
                                        errorContent = Image.ErrorContent.Space
                                    )
                                } else {
                                    // Non-AUTO ratio kept; errorContent set to Space.
                                    appearance.image.copy(
                                        errorContent = Image.ErrorContent.Space
                                    )
                                }
                            ),
                            imageUrl = Uri.EMPTY,
                            text = "",
                            subtext = "",
                            items = emptyList(),
                            itemsSP = emptyList(),
                            itemsTB = emptyList(),
                            actions = Action.EMPTY,
                            analytics = EventAnalytics("", "")
                        )
                    } else {
                        // null default when createItem is false.
                        null
                    },
                    factory = HorizontalBItemFactory(
                        item = item,
                        appearance = appearance,
                        itemMapper = this@ItemMapper,
                        params = itemAppearance,
                        category = pageId,
                        name = blockId
                    )
                )
            }

            "horizontal_c" -> {
                // Resolves a HorizontalCItemAppearance from the item's map alone.
                val appearance =
                    appearanceMapper.mapToAppearance(arrayOf(itemAppearance), HorizontalCItemAppearance::class) as HorizontalCItemAppearance
                // Same seven-slot positional copy. The factory is HorizontalCItemMapper2, which
                // takes atomName and blockName rather than the category and name used by the other
                // horizontal kinds.
                mapDataSource(
                    dataSource = dataSource,
                    dataMaxLength = blockDataMaxLength,
                    runtimeParameters = runtimeParameters,
                    default = if (createItem) {
                        // create horizontal c item with default value
                        HorizontalCItem(
                            id = item.id,
                            appearance = appearance.copy(
                                Background(0, Uri.EMPTY),
                                appearance.border.copy(0),
                                appearance.component3(),
                                appearance.component4(),
                                appearance.component5(),
                                0.dp,
                                if (appearance.image.aspectRatio == Ratio.AUTO) {
                                    // Swaps AUTO for Ratio(1.0f, 1.0f) in the placeholder image.
                                    appearance.image.copy(
                                        aspectRatio = Ratio(1.0f, 1.0f),
                                        errorContent = Image.ErrorContent.Space
                                    )
                                } else {
                                    // Keeps the configured ratio and only changes errorContent.
                                    appearance.image.copy(
                                        errorContent = Image.ErrorContent.Space
                                    )
                                }
                            ),
                            imageUrl = Uri.EMPTY,
                            containerText = "",
                            text = "",
                            subtext = "",
                            itemsSP = emptyList(),
                            items = emptyList(),
                            itemsTB = emptyList(),
                            actions = Action.EMPTY,
                            analytics = EventAnalytics("", "")
                        )
                    } else {
                        // No default forwarded when createItem is false.
                        null
                    },
                    factory = HorizontalCItemMapper2(
                        item = item,
                        appearance = appearance,
                        mapper = this@ItemMapper,
                        parameters = itemAppearance,
                        atomName = pageId,
                        blockName = blockId
                    )
                )
            }

            "image_a" -> {
                // Resolves an ImageAItemAppearance; the cast throws if another class comes back.
                val appearance =
                    appearanceMapper.mapToAppearance(arrayOf(itemAppearance), ImageAItemAppearance::class) as ImageAItemAppearance
                // ImageAItemFactory takes a third naming scheme: itemJSON, parent, itemAppearance,
                // pageId and blockId.
                mapDataSource(
                    dataSource = dataSource,
                    dataMaxLength = blockDataMaxLength,
                    runtimeParameters = runtimeParameters,
                    default = if (createItem) {
                        // This appearance has one slot fewer before the image. The copy keeps
                        // slots 3 and 4, puts 0.dp in slot 5 and the adjusted image in slot 6, so
                        // the positions differ from the seven-slot kinds.
                        ImageAItem(
                            id = item.id,
                            appearance = appearance.copy(
                                Background(0, Uri.EMPTY),
                                appearance.border.copy(0),
                                appearance.component3(),
                                appearance.component4(),
                                0.dp,
                                if (appearance.image.aspectRatio == Ratio.AUTO) {
                                    // AUTO is fixed to Ratio(1.0f, 1.0f) for the placeholder.
                                    appearance.image.copy(
                                        aspectRatio = Ratio(1.0f, 1.0f),
                                        errorContent = Image.ErrorContent.Space
                                    )
                                } else {
                                    // Non-AUTO ratios are kept; errorContent becomes Space.
                                    appearance.image.copy(
                                        errorContent = Image.ErrorContent.Space
                                    )
                                }
                            ),
                            imageUrl = Uri.EMPTY,
                            items = emptyList(),
                            actions = Action.EMPTY,
                            analytics = EventAnalytics("", "")
                        )
                    } else {
                        // No default item when createItem is false.
                        null
                    },
                    factory = ImageAItemFactory(
                        itemJSON = item,
                        appearance = appearance,
                        parent = this@ItemMapper,
                        itemAppearance = itemAppearance,
                        pageId = pageId,
                        blockId = blockId
                    )
                )
            }

            "video_a" -> {
                // This is the only kind that passes two maps: the block's appearance first, then
                // the item's. requireNotNull throws IllegalArgumentException out of mapToItems
                // when the block has no property entry or that entry has no appearance, although
                // blockDataMaxLength tolerated the same absence. How the two maps are combined is
                // decided by mapToAppearance.
                val appearance = appearanceMapper.mapToAppearance(
                    arrayOf(requireNotNull(propertyMap[blockId]?.appearance), itemAppearance),
                    VideoAItemAppearance::class
                ) as VideoAItemAppearance
                // VideoAItemFactory gets no item appearance map and no params argument, unlike
                // every other factory here.
                mapDataSource(
                    dataSource = dataSource,
                    dataMaxLength = blockDataMaxLength,
                    runtimeParameters = runtimeParameters,
                    default = if (createItem) {
                        // The default copy resets slots 1 and 2, keeps 3 and 4 and sets slot 5 to
                        // 0.dp. There is no image ratio step, and both videoUrl and placeholderUrl
                        // are Uri.EMPTY.
                        VideoAItem(
                            id = item.id,
                            appearance = appearance.copy(
                                Background(0, Uri.EMPTY),
                                appearance.border.copy(0),
                                appearance.component3(),
                                appearance.component4(),
                                0.dp
                            ),
                            videoUrl = Uri.EMPTY,
                            placeholderUrl = Uri.EMPTY,
                            actions = Action.EMPTY,
                            analytics = EventAnalytics("", "")
                        )
                    } else {
                        // With createItem false, null is forwarded as the default.
                        null
                    },
                    factory = VideoAItemFactory(
                        item = item,
                        appearance = appearance,
                        itemMapper = this@ItemMapper,
                        category = pageId,
                        name = blockId
                    )
                )
            }

            "text_a" -> {
                // Resolves a TextAItemAppearance from the item's map only.
                val appearance =
                    appearanceMapper.mapToAppearance(arrayOf(itemAppearance), TextAItemAppearance::class) as TextAItemAppearance
                // The default copy resets slots 1 and 2, keeps 3 to 5 and sets slot 6 to 0.dp.
                // There is no image, so there is no ratio step, and the placeholder text is empty.
                mapDataSource(
                    dataSource = dataSource,
                    dataMaxLength = blockDataMaxLength,
                    runtimeParameters = runtimeParameters,
                    default = if (createItem) {
                        // create text a item with default value
                        TextAItem(
                            id = item.id,
                            appearance = appearance.copy(
                                Background(0, Uri.EMPTY),
                                appearance.border.copy(0),
                                appearance.component3(),
                                appearance.component4(),
                                appearance.component5(),
                                0.dp
                            ),
                            text = "",
                            items = emptyList(),
                            actions = Action.EMPTY,
                            analytics = EventAnalytics("", "")
                        )
                    } else {
                        // No default item when createItem is false.
                        null
                    },
                    factory = TextAItemFactory(
                        item = item,
                        appearance = appearance,
                        itemMapper = this@ItemMapper,
                        params = itemAppearance,
                        category = pageId,
                        name = blockId
                    )
                )
            }

            else -> flowOf(
                Result.success(
                    Cacheable.valueOf(
                        listOf(
                            UnknownItem
                        )
                    )
                )
            )
        }
    }

    /**
     * @param dataSource 変換するdataSource
     * @param default デフォルト値の [Item]、配列ではないのは注意
     * @param factory JSONを[Item]に変換する関数
     */
    private fun mapDataSource(
        dataSource: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
        dataMaxLength: Int,
        runtimeParameters: Flow<Set<RuntimeParameter>>,
        default: Item?,
        factory: (Map<String, String>, Int) -> Item
    ): Flow<Result<Cacheable<List<Item>>>> = when {
        // Branches are tried in order, so a non-empty url wins even when embedded records or an
        // embedded map are also set. For example, an empty url with two embeddedRecords and a
        // non-empty embedded map yields two items and ignores embedded.
        dataSource.url.isNotEmpty() -> {
            // The flow builder defers loadData until collection. Each new collector runs this
            // block again, so each collection makes its own loadData call with the same arguments.
            flow {
                // Every value of loadData's flow is re-emitted unchanged. Cache expiry, asset,
                // timeout, length limit, runtime parameters, default item and factory are all
                // handed through, so how records are fetched and cached is decided by loadData.
                emitAll(
                    dataRemoteDataSource.loadData(
                        url = dataSource.url,
                        cacheExpireAt = dataSource.cacheExpireAt,
                        asset = dataSource.asset,
                        loadTimeoutMillis = dataSource.loadTimeoutMillis,
                        maxLength = dataMaxLength,
                        runtimeParameters = runtimeParameters,
                        createDefaultItem = default,
                        factory = factory
                    )
                )
            }
        }

        // Records are mapped eagerly, at the call to mapDataSource rather than on collection. A
        // factory exception therefore escapes from the call instead of becoming Result.failure.
        dataSource.embeddedRecords.isNotEmpty() -> {
            // Each record's item map is paired with its position, so three records produce items
            // built with indices 0, 1 and 2, kept in order. The whole list is emitted once as a
            // single success.
            flowOf(
                Result.success(
                    Cacheable.valueOf(
                        dataSource.embeddedRecords
                            .mapIndexed { index, record -> factory.invoke(record.item, index) }
                    )
                )
            )
        }

        // A lone embedded map yields a one-element list built with index 0, the same index the
        // first record would get.
        dataSource.embedded.isNotEmpty() -> {
            // Neither this branch nor the records branch uses the default item, so createItem has
            // no effect on embedded data.
            flowOf(
                Result.success(
                    Cacheable.valueOf(
                        listOf(factory.invoke(dataSource.embedded, 0))
                    )
                )
            )
        }

        else -> {
            // With an empty url, no records and an empty embedded map, the result is a successful
            // empty list rather than a failure, and the default item is not used.
            flowOf(
                Result.success(
                    Cacheable.valueOf(
                        emptyList()
                    )
                )
            )
        }
    }

    /**
     * The companion object declares no members.
     */
    companion object
}
