/*
 * Gson model of the layout tree, nested so that each level's type is named by its path: Layout,
 * Page, Space, Group, Block, then DataSource and Record. From Block down, every field has a
 * default, so Gson can build those classes through a no-argument constructor and a missing field
 * keeps its default; the levels above Block have no defaults. Record is also the row type of the
 * data url response, AtomDataJSON, and of the rows that the remote data source caches. The ids
 * name layout elements, the same kind of id that AtomPropertyJSON's properties are keyed by.
 */
package li.yapp.sdk.features.atom.data.api

/**
 * The atom layout response: pages, their spaces, groups, blocks and items.
 */
data class AtomLayoutJSON(val layout: Layout) {
    /** The pages of the layout; the app shows the first. */
    data class Layout(val pages: List<Page>) {
        /**
         * Example path to one shown text:
         * layout.pages[0].spaces[0].groups[0].blocks[0].dataSource.embeddedRecords[0].item["mainText"].
         */
        data class Page(val id: String, val spaces: List<Space>) {
            /**
             * A space has no type of its own; how its blocks are arranged is decided one level
             * down, by each Group's type, where "wrap" wraps them and anything else, including an
             * unknown type, stacks them.
             */
            data class Space(val id: String, val groups: List<Group>) {
                /** A group of blocks; type "wrap" wraps them, any other stacks them vertically. */
                data class Group(val id: String, val type: String, val blocks: List<Block>) {
                    /**
                     * A block: its type ("title", "title_button", "button", "grid",
                     * "horizontal_scroll"), the item templates its data rows are shown with, and its
                     * data source; the texts and action of the other blocks are the data source's
                     * embedded row ("mainText", "buttonText", "action.url").
                     */
                    data class Block(
                        val id: String = "",
                        val type: String = "",
                        val items: List<Item> = emptyList(),
                        val dataSource: DataSource = DataSource(),
                    ) {
                        /** One item of a block: its id and its type, such as "card_a" or "vertical_b". */
                        data class Item(
                            val id: String = "",
                            val type: String = "",
                        )

                        /**
                         * Where a block's item data comes from. A non-empty url is loaded from the
                         * server; otherwise embeddedRecords, or else the single embedded row, is used.
                         * A field missing from the JSON keeps its default (every field has one, so
                         * Gson builds it through the no-argument constructor).
                         *
                         * @property cacheExpireAt when a loaded response stops being reused, in epoch
                         * seconds; 0 or a past time keeps nothing
                         * @property asset sent with the request as the "asset" query parameter when
                         * not empty
                         * @property loadTimeoutMillis how long a load may take before it fails
                         * @property useGeolocation whether requests carry the current location
                         */
                        data class DataSource(
                            val url: String = "",
                            val cacheExpireAt: Long = 0,
                            val asset: String = "",
                            val loadTimeoutMillis: Long = 0,
                            val embeddedRecords: List<Record> = emptyList(),
                            val embedded: Map<String, String> = emptyMap(),
                            val useGeolocation: Boolean = false,
                        ) {
                            /** One data row: keys such as "mainText", "mainImage" or "action.url". */
                            data class Record(
                                val item: Map<String, String> = emptyMap(),
                            )
                        }
                    }
                }
            }
        }
    }
}
